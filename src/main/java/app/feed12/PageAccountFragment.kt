/*
 * Models account data in which the page part is required and the user part is optional, with
 * hand-written equality and hashing over typename, onPage and onUser; a null onUser hashes as 0.
 */
package app.feed12

class PageAccountFragment(
  val typename: String,
  override val onPage: AccountData.OnPage,
  val onUser: AccountData.OnUser?,
) : AccountData {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageAccountFragment) return false

    if (typename != other.typename) return false
    if (onPage != other.onPage) return false
    if (onUser != other.onUser) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + (onPage.hashCode())
    result = 31 * result + (onUser?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "PageAccountFragment(__typename=$typename, onPage=$onPage, onUser=$onUser)"
  }
}
