/*
 * Holds a type name, an ETF view and an optional stock view, and implements
 * OnFinancialsPreviousClose.
 */
package app.feed12

data class FinancialsETFFinancialsFragment(
  val __typename: String,

  val onFinancialsETF: app.feed12.OnFinancialsPreviousClose.OnFinancialsETF,

  val onFinancialsStock: app.feed12.OnFinancialsPreviousClose.OnFinancialsStock?
) : app.feed12.OnFinancialsPreviousClose
