/*
 * Reads and writes the SponsorInvoiceCreate result: a required id string and an optional payment
 * object handled by IdStatusAdapter2. resolve accepts the two keys in any order and stops at the
 * first result that is neither 0 nor 1. writeValue always writes id and then payment, and it
 * writes the payment key even when the payment is null.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.nullable
import app.coroutine.context.withNullability
import app.graphql3.SponsorInvoiceCreateMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdPaymentAdapter : Resolver<SponsorInvoiceCreateMutation.SponsorInvoiceCreate> {

  private val RESPONSE_NAMES = listOf("id", "payment")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorInvoiceCreateMutation.SponsorInvoiceCreate) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorInvoiceCreateMutation.SponsorInvoiceCreate {
    var id: String? = null
    // payment has no presence check, so a missing key and an explicit null both leave it null.
    var payment: SponsorInvoiceCreateMutation.Payment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> payment = IdStatusAdapter2.withNullability().resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only id is required; if it was never read, the failure names the id field.
    if (id == null) reader.fail("id")
    return SponsorInvoiceCreateMutation.SponsorInvoiceCreate(id, payment)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorInvoiceCreateMutation.SponsorInvoiceCreate) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("payment")
    IdStatusAdapter2.withNullability().accept(writer, customScalarAdapters, value.payment)
  }
}
