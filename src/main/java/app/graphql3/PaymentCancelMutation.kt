/*
 * Describes the PaymentCancel GraphQL mutation, built from one payment id. Its overrides return
 * companion values shared by all instances: request options from PaymentCancelAdapter, a root
 * field derived from the mutation type, and the operation text. The id goes out as $id through
 * IdOnlyInputAdapter. The reply fills Payment_cancel with the payment's id and its PaymentStatus.
 */
package app.graphql3

import app.graphql.adapter.IdOnlyInputAdapter
import app.graphql.adapter.PaymentCancelAdapter
import app.schema.Columns
import app.schema.PaymentStatus
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

class PaymentCancelMutation(
  val id: String
) : r0_2<PaymentCancelMutation.Data> {
  override fun a(): a_2<Data> = requestOptions

  override fun b(): String =
      "2ddaa2c7a320846144208a297cf3a2dd50f20b397aa272e3278b42a58b0a27b8"

  override fun c(): String = text

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean
  ) {
    IdOnlyInputAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): r_2 = rootField

  override fun name(): String = "PaymentCancel"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PaymentCancelMutation) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String = "PaymentCancelMutation(id=$id)"

  /**
   * payment_cancel is non-null, so Data always holds a payment id and status, matching the two
   * fields the text selects.
   */
  data class Data(
    val payment_cancel: Payment_cancel
  ) : r0_2.a_2

  data class Payment_cancel(
    val id: String,
    val status: PaymentStatus
  )

  companion object {
    private val requestOptions: a_2<Data> = PaymentCancelAdapter.let {
        return@let b_2.d(it, false, 1, null)
      }

    /**
     * This value is computed once, when the companion is first used, and every instance then
     * returns it from e().
     */
    private val rootField: r_2 = Columns.accessors.mutationType.let {
        return@let r_2.a_2("data", it).e(
        app.graphql2.PaymentCancelMutation.INSTANCE.selections).c()
      }

    val text: String get() =
        "mutation PaymentCancel(\$id: ID!) { payment_cancel(id: \$id) { id status } }"
  }
}
