/*
 * Holds a financial result with a required stock fragment and an optional ETF fragment, with value
 * equality over __typename and both fragments.
 */
package app.feed12

class FinancialsStockFragment(
  val __typename: String,
  val onFinancialsETF: OnFinancialsPreviousClose.OnFinancialsETF?,
  val onFinancialsStock: OnFinancialsPreviousClose.OnFinancialsStock
) : OnFinancialsPreviousClose {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FinancialsStockFragment) return false
    if (__typename != other.__typename) return false
    if (onFinancialsETF != other.onFinancialsETF) return false
    if (onFinancialsStock != other.onFinancialsStock) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    // An absent ETF fragment adds 0, so an instance without it still hashes from typename and
    // stock alone.
    result = 31 * result + (onFinancialsETF?.hashCode() ?: 0)
    result = 31 * result + onFinancialsStock.hashCode()
    return result
  }

  override fun toString(): String =
      "FinancialsStockFinancialsFragment(__typename=$__typename, onFinancialsETF=$onFinancialsETF, onFinancialsStock=$onFinancialsStock)"
}
