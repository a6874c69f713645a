/*
 * Holds one account-style search result with a typename, id, stat target and three variant slots,
 * of which only the user slot is non-null. The page and page-sponsor slots are private and are
 * reached through the asOn accessor methods that SearchItem requires. equals, hashCode and
 * toString each cover all six fields in the same order, private ones included. So two items that
 * differ only in a hidden slot are unequal.
 */
package app.feed12

class SearchItemAccountFragment(
        /** string that clients can use to identify the result type */
        val typename44: String,
        override val id: String,
        private val statTarget: String,
        val onSearchItemUser: SearchItem.OnSearchItemUser,
        private val onSearchItemPage: SearchItem.OnSearchItemPage?,
        private val onSearchItemPageSponsor: SearchItem.OnSearchItemPageSponsor?,
) : SearchItem {
    override val typename: String
        get() = statTarget
    /**
     * Returns the private slot unchanged, so a stored null comes back as null.
     */
    override fun asOnSearchItemPage(): SearchItem.OnSearchItemPage? = onSearchItemPage
    override fun asOnSearchItemPageSponsor(): SearchItem.OnSearchItemPageSponsor? = onSearchItemPageSponsor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchItemAccountFragment) return false

        if (typename44 != other.typename44) return false
        if (id != other.id) return false
        if (statTarget != other.statTarget) return false
        if (onSearchItemUser != other.onSearchItemUser) return false
        if (onSearchItemPage != other.onSearchItemPage) return false
        if (onSearchItemPageSponsor != other.onSearchItemPageSponsor) return false

        return true
    }

    override
    fun hashCode(): Int {
        var result = typename44.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + statTarget.hashCode()
        result = 31 * result + onSearchItemUser.hashCode()
        // Null slots add 0, so when both are absent the last two steps only multiply the running
        // value by 31 twice, that is by 961.
        result = 31 * result + (onSearchItemPage?.hashCode() ?: 0)
        result = 31 * result + (onSearchItemPageSponsor?.hashCode() ?: 0)
        return result
    }

    override
    fun toString(): String = buildString {
        append("SearchItemUserSearchItemAccountFragment(")
        append("__typename=")
        append(typename44)
        append(", ")
        append("id=")
        append(id)
        append(", ")
        // The label reads stat_target, although the property is named statTarget.
        append("stat_target=")
        append(statTarget)
        append(", ")
        append("onSearchItemUser=")
        append(onSearchItemUser)
        append(", ")
        append("onSearchItemPage=")
        append(onSearchItemPage)
        append(", ")
        append("onSearchItemPageSponsor=")
        append(onSearchItemPageSponsor)
        append(")")
    }
}
