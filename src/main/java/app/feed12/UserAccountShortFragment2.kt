/*
 * Implements Owner with onUser required and onPage optional; toString replaces the data-class
 * default with a fixed label.
 */
package app.feed12

data class UserAccountShortFragment2(
  val __typename: String,
  override val onPage: Owner.OnPage?,
  override val onUser: Owner.OnUser
) : Owner {
  override fun toString(): String =
      "UserAccountShortFragment(__typename=$__typename, onPage=$onPage, onUser=$onUser)"
}
