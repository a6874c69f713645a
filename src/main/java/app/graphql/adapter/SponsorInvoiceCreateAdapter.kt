/*
 * Converts the sponsor invoice create mutation data to and from JSON; its only field is a nullable
 * object that IdPaymentAdapter reads and writes.
 */
package app.graphql.adapter

import app.graphql3.SponsorInvoiceCreateMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SponsorInvoiceCreateAdapter : Adapter<SponsorInvoiceCreateMutation.Data> {

  private val RESPONSE_NAMES = listOf(
      "sponsor_invoice_create",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorInvoiceCreateMutation.Data {
    // Starts as null, so a missing or JSON-null sponsor_invoice_create yields Data with a null
    // result rather than an error.
    var sponsorInvoiceCreate: SponsorInvoiceCreateMutation.SponsorInvoiceCreate? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sponsorInvoiceCreate = IdPaymentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SponsorInvoiceCreateMutation.Data(
      sponsorInvoiceCreate = sponsorInvoiceCreate
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorInvoiceCreateMutation.Data,
  ) {
    writer.name("sponsor_invoice_create")
    // The key written here must match the one in RESPONSE_NAMES so that fromJson can read back
    // what toJson produced.
    IdPaymentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sponsorInvoiceCreate)
  }
}
