/*
 * Describes a search item that carries an id, a statTarget and an optional
 * OnSearchItemInvestSecurity. That optional part wraps one Invest_security, which pairs a
 * __typename with an InvestSecuritySearchFragment. Both nested classes are plain values whose
 * equals and hashCode cover every constructor field, so they can be compared and used as map keys.
 */
package app.feed12

interface SearchItemInvestSecurity : n4.n0_2.a_2 {

    val id: String

    val statTarget: String

    /**
     * Null when the item has no investment security part; when it is set, its invest_security is
     * non-null.
     */
    val onSearchItemInvestSecurity: OnSearchItemInvestSecurity?

    class Invest_security(
        val __typename: String,
        val investSecuritySearchFragment: InvestSecuritySearchFragment,
    ) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Invest_security) return false

            if (__typename != o.__typename) return false
            if (investSecuritySearchFragment != o.investSecuritySearchFragment) return false
            return true
        }

        override fun hashCode(): Int {
            // Folds __typename, then the fragment. With hashes 5 and 2 the result is 31 * 5 + 2 =
            // 157.
            var result = __typename.hashCode()
            result = 31 * result + investSecuritySearchFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Invest_security(__typename=$__typename, investSecuritySearchFragment=$investSecuritySearchFragment)"
        }
    }

    class OnSearchItemInvestSecurity(
        val invest_security: Invest_security,
    ) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is OnSearchItemInvestSecurity) return false

            if (invest_security != o.invest_security) return false
            return true
        }

        override fun hashCode(): Int {
            // With one field, the hash is that field's own hash, so a wrapper and its
            // invest_security hash alike while equals still tells them apart by type.
            return invest_security.hashCode()
        }

        override fun toString(): String {
            return "OnSearchItemInvestSecurity(invest_security=$invest_security)"
        }
    }
}
