/*
 * Holds an invest-security search result whose four fields are all non-null, three of them
 * overriding SearchItemInvestSecurity members. Equality and hashing use every field, so instances
 * with equal contents behave the same as map keys or set members.
 */
package app.feed12

class SearchItemInvestSecurityFragment(
        /** string that clients can use to identify the result type */
        val typename: String,
        override val id: String,
        override val statTarget: String,
        override val onSearchItemInvestSecurity: SearchItemInvestSecurity.OnSearchItemInvestSecurity,
) : SearchItemInvestSecurity {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchItemInvestSecurityFragment) return false

        if (typename != other.typename) return false
        if (id != other.id) return false
        if (statTarget != other.statTarget) return false
        if (onSearchItemInvestSecurity != other.onSearchItemInvestSecurity) return false

        return true
    }

    override
    fun hashCode(): Int {
        // Expands to 29791 times the typename hash, plus 961 times the id hash, plus 31 times the
        // statTarget hash, plus the nested value's hash, all in wrapping Int arithmetic.
        var result = typename.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + statTarget.hashCode()
        result = 31 * result + onSearchItemInvestSecurity.hashCode()
        return result
    }

    override
    fun toString(): String = buildString {
        append("SearchItemInvestSecuritySearchItemInvestSecurityFragment(")
        append("__typename=")
        append(typename)
        append(", ")
        append("id=")
        append(id)
        append(", ")
        append("stat_target=")
        append(statTarget)
        append(", ")
        append("onSearchItemInvestSecurity=")
        append(onSearchItemInvestSecurity)
        append(")")
    }
}
