package app.feed12

/** InvestFinancials, as its adapter and readers name this fragment. */
typealias InvestFinancials = InvestFinancialsFragment

/** ElementFinancials, as its adapter (TypenameSubAdapter) names the fragment's financials. */
typealias ElementFinancials = InvestFinancialsFragment.Financials

/**
 * Both fields may be null, while Financials always carries __typename.
 */
data class InvestFinancialsFragment(
    val financialsUpdatedTime : java.util.Calendar?,
    val financials : Financials?
) : n4.n0_2.a_2 {
    data class Financials(
        val __typename : String,

        val financialsFragment : app.feed12.OnFinancialsPreviousClose
    )
}
