/*
 * Converts the Payment object of VoucherInvoiceCreateMutation, made of a required string id and a
 * required PaymentStatus. The status is read with LocaleEnumAdapter.resolve and written with
 * LocaleEnumAdapter.encode, while id uses the standard string adapter. Both fields are checked
 * after the read loop, and only then is the Payment built.
 */
package app.graphql.adapter

import app.adapter2.LocaleEnumAdapter
import app.graphql3.VoucherInvoiceCreateMutation
import app.schema.PaymentStatus
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object IdStatusAdapter4: Adapter<VoucherInvoiceCreateMutation.Payment> {
  private val RESPONSE_NAMES = listOf("id", "status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherInvoiceCreateMutation.Payment {
    var id: String? = null
    var status: PaymentStatus? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // status stays null until this key is matched, and the check below rejects the object if
        // it is still null.
        1 -> status = LocaleEnumAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) {
      missingField(reader, RESPONSE_NAMES[0])
    }

    // id is checked first, so an object lacking both fields is reported as missing id.
    if (status == null) {
      missingField(reader, RESPONSE_NAMES[1])
    }

    return VoucherInvoiceCreateMutation.Payment(
      id = id,
      status = status
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherInvoiceCreateMutation.Payment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("status")
    LocaleEnumAdapter.encode(writer, customScalarAdapters, value.status)
  }
}
