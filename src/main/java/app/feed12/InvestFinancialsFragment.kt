package app.feed12

/**
 * Both fields may be null, while Financials always carries __typename.
 */
data class InvestFinancialsFragment(
    val financials_updated_time : java.util.Calendar?,
    val financials : Financials?
) : n4.n0_2.a_2 {
    data class Financials(
        val __typename : String,

        val financialsFragment : app.feed12.OnFinancialsPreviousClose
    )
}
