/*
 * Pairs a voucher string with the quantity of it to purchase.
 */
package app.schema

data class VoucherPurchaseInput(
  val `voucher`: String,
  val quantity: Int,
)
