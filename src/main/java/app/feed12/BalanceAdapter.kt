/*
 * Converts a PaymentFragment to and from the JSON of one response object. fromJson stores each key
 * it recognizes in a local, requires five of them and then builds the fragment; toJson writes all
 * eight keys back in one fixed order. Nested objects go through CouponAdapter,
 * PaymentMethodsAdapter and PaymentFragment_PaymentPayForFragmentAdapter, and modified_time goes
 * through the scalar adapter looked up for DateType.type. Neither method opens or closes the JSON
 * object itself, so the caller must already be positioned inside it.
 */
package app.feed12

import app.feed12.PaymentFragment.Deduct_from as DeductFrom
import app.feed12.PaymentFragment.Pay_for as PayFor
import app.feed12.PaymentFragment.Receive_from as ReceiveFrom
import app.feed12.CouponAdapter as PaymentFragment_CouponAdapter
import app.feed12.PaymentMethodsAdapter as PaymentFragment_PaymentMethodsAdapter
import app.schema.DateType
import app.adapter2.LocaleEnumAdapter
import app.schema.PaymentStatus
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Calendar

object BalanceAdapter : Adapter<PaymentFragment> {
  /**
   * selectName returns a position in this list, so the when branches below must follow the same
   * order; for example, a "modified_time" key yields 3 and lands in modified_time.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "amount", "status", "modified_time",
      "deduct_from", "pay_for", "receive_from", "net_balance")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentFragment {
    var id: String? = null
    var amount: Double? = null
    var status: PaymentStatus? = null
    var modified_time: Calendar? = null
    var deduct_from: DeductFrom? = null
    var pay_for: PayFor? = null
    var receive_from: ReceiveFrom? = null
    var net_balance: Double? = null
    // The loop stops on any selectName result other than 0 to 7, so keys may come in any order,
    // and a key that is matched twice keeps its later value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)

        2 -> status = LocaleEnumAdapter.fromJson(reader, customScalarAdapters)

        3 -> modified_time =
            customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader,
            customScalarAdapters)

        // nullable() turns a JSON null into a Kotlin null, and the three nested objects are never
        // checked afterwards, so each stays null when it is absent or null.
        4 -> deduct_from = PaymentFragment_CouponAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)

        // The true argument makes obj buffer this nested object before decoding it, which lets a
        // decoder that rewinds read the object more than once.
        5 -> pay_for = PaymentFragment_PaymentPayForFragmentAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)

        6 -> receive_from = PaymentFragment_PaymentMethodsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)

        7 -> net_balance = DoubleAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // missingField throws, so these checks run in order and only the first absent field is
    // reported; a response missing both amount and status fails on amount.
    if (id == null) {
      missingField(reader, "id")
    }
    if (amount == null) {
      missingField(reader, "amount")
    }
    if (status == null) {
      missingField(reader, "status")
    }
    if (modified_time == null) {
      missingField(reader, "modified_time")
    }
    if (net_balance == null) {
      missingField(reader, "net_balance")
    }
    return PaymentFragment(
      id = id,
      amount = amount,
      status = status,
      modified_time = modified_time,
      deduct_from = deduct_from,
      pay_for = pay_for,
      receive_from = receive_from,
      net_balance = net_balance
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentFragment,
  ) {
    // Every key is written, including the three optional objects, which nullable() emits as JSON
    // null when they are unset.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)

    writer.name("status")
    LocaleEnumAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("modified_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer,
        customScalarAdapters, value.modified_time)

    writer.name("deduct_from")
    PaymentFragment_CouponAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.deduct_from)

    writer.name("pay_for")
    PaymentFragment_PaymentPayForFragmentAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.pay_for)

    writer.name("receive_from")
    PaymentFragment_PaymentMethodsAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.receive_from)

    writer.name("net_balance")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.net_balance)
  }
}
