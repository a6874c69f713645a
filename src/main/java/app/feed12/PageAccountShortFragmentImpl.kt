/*
 * Holds an Owner built from a typename, a required onPage part and an optional onUser part, with
 * value-based equality, hashing and a readable toString.
 */
package app.feed12

class PageAccountShortFragmentImpl(
        val typename: String,
        override val onPage: Owner.OnPage,
        override val onUser: Owner.OnUser?
) : Owner {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another PageAccountShortFragmentImpl can be equal, so a different Owner
        // implementation with the same parts is not.
        if (other !is PageAccountShortFragmentImpl) return false
        if (typename != other.typename) return false
        if (onPage != other.onPage) return false
        if (onUser != other.onUser) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are mixed with the multiplier 31 in the same order equals checks them. A null
        // onUser adds 0, so in that case hash = (typename.hashCode() * 31 + onPage.hashCode()) *
        // 31.
        var result = this.typename.hashCode()
        result = result * 31 + onPage.hashCode()
        result = result * 31 + (onUser?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label reads PageAccountShortFragment and __typename, not the class or property name.
        return "PageAccountShortFragment(__typename=" + typename + ", onPage=" + onPage + ", " +
                "onUser=" + onUser + ")"
    }
}
