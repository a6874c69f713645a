/*
 * Holds a __typename with optional ETF and stock parts; toString prints them under fixed labels.
 */
package app.feed12

data class OtherFinancialsFragment(
    val typename: String,
    val onFinancialsETF: OnFinancialsPreviousClose.OnFinancialsETF?,
    val onFinancialsStock: OnFinancialsPreviousClose.OnFinancialsStock?,
) : OnFinancialsPreviousClose {
    override fun toString(): String =
        "OtherFinancialsFragment(__typename=" + typename +
            ", onFinancialsETF=" + onFinancialsETF +
            ", onFinancialsStock=" + onFinancialsStock + ")"
}
