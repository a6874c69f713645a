/*
 * Holds a sponsor invoice's id, status, amount and creation time, plus an optional payment
 * wrapping PaymentFragment.
 */
package app.feed12

import app.schema.SponsorInvoiceStatus
import java.util.Calendar

data class SponsorInvoiceFragment(
  val id: String,
  val status: SponsorInvoiceStatus,
  val amount: Double,
  val created_time: Calendar,
  val payment: Payment?
) : n4.n0_2.a_2 {
  data class Payment(
    val __typename: String,
    val paymentFragment: PaymentFragment
  )
}
