/*
 * Converts SponsorInvoiceItemFragment.Sponsor to and from JSON. fromJson scans id, slots and
 * format into local variables, checks each one for presence and builds the value. toJson forwards
 * to writeValue, which writes the same three names in the same order.
 */
package app.feed12

import app.adapter2.ChannelEnumAdapter
import app.adapter2.TypeIdAdapter
import app.schema.SponsorFormat
import app.schema.SponsorSlot
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.missingField

/**
 * Maps SponsorInvoiceItemFragment.Sponsor to the fields of an object that its caller opens and closes. All
 * three fields are required, and no default is supplied for any of them.
 */
object SlotAdapter : Adapter<SponsorInvoiceItemFragment.Sponsor> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "slots", "format")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorInvoiceItemFragment.Sponsor) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorInvoiceItemFragment.Sponsor {
    var id: String? = null
    var slots: List<SponsorSlot>? = null
    var format: SponsorFormat? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // The list() wrapper reads a JSON array and converts each element with TypeIdAdapter. An
        // empty array gives an empty list, which passes the slots check below.
        1 -> slots = TypeIdAdapter.list().fromJson(reader, customScalarAdapters)
        2 -> format = ChannelEnumAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run in list order, so when several fields are absent the error names the first of
    // id, slots and format. Each missingField call throws, so the constructor only ever receives
    // non-null values.
    if (id == null) {
      missingField(reader, "id")
    }

    if (slots == null) {
      missingField(reader, "slots")
    }

    if (format == null) {
      missingField(reader, "format")
    }

    return SponsorInvoiceItemFragment.Sponsor(
        id = id,
        slots = slots,
        format = format
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorInvoiceItemFragment.Sponsor
  ) {
    writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("slots")
      TypeIdAdapter.list().toJson(writer, customScalarAdapters, value.slots)

    writer.name("format")
      ChannelEnumAdapter.toJson(writer, customScalarAdapters, value.format)

  }
}
