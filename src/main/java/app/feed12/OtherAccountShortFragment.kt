/*
 * Implements Owner with a __typename and two nullable parts, onPage and onUser, and compares,
 * hashes and prints by all three.
 */
package app.feed12

class OtherAccountShortFragment(val __typename: String,override val onPage: Owner.OnPage?,override val onUser: Owner.OnUser?): Owner {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OtherAccountShortFragment) return false
    if (__typename != other.__typename) return false
    if (onPage != other.onPage) return false
    if (onUser != other.onUser) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // A missing page or user adds 0, so with both null the hash is __typename.hashCode() * 961.
    result = 31 * result + (onPage?.hashCode() ?: 0)
    result = 31 * result + (onUser?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "OtherAccountShortFragment(__typename=$__typename, onPage=$onPage, onUser=$onUser)"
  }
}
