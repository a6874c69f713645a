/*
 * Converts an invoice record between JSON and SponsorInvoiceFragment, imported here as
 * InvestPayment. resolve reads the five fields in whatever order they arrive, then checks the
 * required ones and builds the value. accept writes them back in a fixed order, handing each field
 * to a shared scalar, enum, custom-scalar or nested-object adapter.
 */
package app.feed12

import app.adapter2.KindEnumAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.DateType
import app.schema.SponsorInvoiceStatus
import java.util.Calendar
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.feed12.SponsorInvoiceFragment as InvestPayment
import app.feed12.TypenameWrapperAdapter5 as PaymentAdapters

object InvestPaymentAdapter : Resolver<InvestPayment> {
  /**
   * The position of each name in this list is the branch number matched in resolve, so reordering
   * the list means changing the when branches too.
   */
  private val FIELD_NAMES = listOf("id", "status", "amount", "created_time", "payment")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestPayment {
    var id: String? = null
    var status: SponsorInvoiceStatus? = null
    var amount: Double? = null
    var created_time: Calendar? = null
    var payment: InvestPayment.Payment? = null
    // Each pass handles one name. Any result outside 0..4 ends the loop, after which only the
    // fields actually seen are non-null.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> status = KindEnumAdapter.resolve(reader, customScalarAdapters)
        2 -> amount = Adapters.DoubleAdapter.resolve(reader, customScalarAdapters)
        // The Calendar conversion comes from whatever adapter customScalarAdapters holds for
        // DateType.type.
        3 -> created_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
        4 -> payment = Adapters.nullable(Adapters.obj(PaymentAdapters, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in field order, so the first missing required field is the one reported.
    // payment is never checked and stays null when absent.
    if (id == null) CoroutineFailures.fail(reader, "id")
    if (status == null) CoroutineFailures.fail(reader, "status")
    if (amount == null) CoroutineFailures.fail(reader, "amount")
    val _amount = amount
    if (created_time == null) CoroutineFailures.fail(reader, "created_time")
    val _createdTime = created_time
    return InvestPayment(id, status, _amount, _createdTime, payment)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestPayment) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("status")
    KindEnumAdapter.encode(writer, customScalarAdapters, value.status)
    writer.name("amount")
    Adapters.DoubleAdapter.accept(writer, customScalarAdapters, value.amount)
    writer.name("created_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.created_time)
    writer.name("payment")
    Adapters.nullable(Adapters.obj(PaymentAdapters, true)).accept(writer, customScalarAdapters, value.payment)
  }}
