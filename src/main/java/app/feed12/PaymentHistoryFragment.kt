/*
 * A payment record with amount, status, Calendar modification time and net balance, plus an
 * optional typed pay_for target.
 */
package app.feed12

import app.schema.PaymentStatus
import com.apollographql.apollo3.api.Fragment
import java.util.Calendar

data class PaymentHistoryFragment(
  val id: String,
  val amount: Double,
  val status: PaymentStatus,
  val modified_time: Calendar,
  val pay_for: Pay_for?,
  val net_balance: Double
) : Fragment.Data {
  data class Pay_for(
    val __typename: String,
    val paymentPayForFragment: PaymentPayForFragment
  )
}
