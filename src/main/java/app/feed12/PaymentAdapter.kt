/*
 * Turns a JSON payment object into PaymentHistoryFragment and back, one key per property. Plain
 * values go through Apollo's String and Double adapters, and status goes through
 * LocaleEnumAdapter. modified_time uses the adapter customScalarAdapters holds for DateType, and
 * pay_for uses NodeAdapter inside a buffered, nullable object wrapper. fromJson gathers values in
 * any key order, then requires every key except pay_for, so only pay_for may be missing or null.
 */
package app.feed12

import app.adapter2.LocaleEnumAdapter
import app.schema.DateType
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

object PaymentAdapter : Adapter<PaymentHistoryFragment> {
  /**
   * The order fixes the integers selectName returns and must match the six when branches.
   */
  private val RESPONSE_NAMES = listOf("id", "amount", "status", "modified_time",
      "pay_for", "net_balance")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentHistoryFragment,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
       PaymentHistoryFragment {
    var id: String? = null
    var amount: Double? = null
    var status: PaymentStatus? = null
    var modified_time: Calendar? = null
    var pay_for: PaymentHistoryFragment.Pay_for? = null
    var net_balance: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> status = LocaleEnumAdapter.fromJson(reader, customScalarAdapters)
        // The Calendar adapter is looked up at call time from customScalarAdapters by
        // DateType.type. Parsing and writing of this field therefore depend on what the caller
        // registered for that scalar.
        3 -> modified_time =
            customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader,
            customScalarAdapters)
        // obj(true) buffers the object before NodeAdapter reads it, and nullable() lets a JSON
        // null give a null pay_for.
        4 -> pay_for = NodeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        5 -> net_balance = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // pay_for has no check and stays null when its key is absent. Checks run in declaration order:
    // with amount and status both absent, the error reports amount.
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
    return PaymentHistoryFragment(
        id = id,
        amount = amount,
        status = status,
        modified_time = modified_time,
        pay_for = pay_for,
        net_balance = net_balance
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PaymentHistoryFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
    writer.name("status")
    LocaleEnumAdapter.encode(writer, customScalarAdapters, value.status)
    writer.name("modified_time")
    // The same DateType lookup is used for writing, so the written form of modified_time is
    // whatever that registered adapter produces.
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters,
        value.modified_time)
    writer.name("pay_for")
    NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.pay_for)
    writer.name("net_balance")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.net_balance)
  }
}
