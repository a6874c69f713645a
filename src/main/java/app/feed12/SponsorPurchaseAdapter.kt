/*
 * Converts a sponsor invoice item between JSON and SponsorInvoiceItemFragment. fromJson gathers
 * the five fields in any order. It hands created_time to whatever adapter customScalarAdapters has
 * registered for the DateType scalar, stat_sponsor to ImpressionClickAdapter and sponsor_purchase
 * to FeedCardAdapter. It then requires every field except stat_sponsor. toJson writes all five
 * names back in FIELD_NAMES order with the same delegates, so the date is written in the form the
 * matching adapter reads.
 */
package app.feed12

import app.schema.DateType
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

object SponsorPurchaseAdapter : Adapter<SponsorInvoiceItemFragment> {
  private val FIELD_NAMES: List<String> =
      listOf("id","amount","created_time","stat_sponsor","sponsor_purchase")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorInvoiceItemFragment {
    var id: String? = null
    var amount: Double? = null
    var created_time: Calendar? = null
    var stat_sponsor: SponsorInvoiceItemFragment.Stat_sponsor? = null
    var sponsor_purchase: SponsorInvoiceItemFragment.Sponsor_purchase? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> amount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // The Calendar comes from an adapter looked up at run time in customScalarAdapters, so
        // parsing depends on one being supplied for DateType.
        2 -> created_time =
            customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader,
                customScalarAdapters)
        // nullable() turns a JSON null here into a Kotlin null instead of passing it to
        // ImpressionClickAdapter.
        3 -> stat_sponsor = ImpressionClickAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> sponsor_purchase = FeedCardAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      missingField(reader, "id")
    }
    if (amount == null) {
      missingField(reader, "amount")
    }
    if (created_time == null) {
      missingField(reader, "created_time")
    }
    // stat_sponsor has no check here: whether it is absent or null in the JSON, it stays null and
    // the item is still built.
    if (sponsor_purchase == null) {
      missingField(reader, "sponsor_purchase")
    }
    return SponsorInvoiceItemFragment(
        id = id,
        amount = amount,
        created_time = created_time,
        stat_sponsor = stat_sponsor,
        sponsor_purchase = sponsor_purchase
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorInvoiceItemFragment
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("amount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.amount)

    writer.name("created_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer,
        customScalarAdapters, value.created_time)

    writer.name("stat_sponsor")
    // A null stat_sponsor is written as a JSON null, so the key is always present in the output.
    ImpressionClickAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.stat_sponsor)

    writer.name("sponsor_purchase")
    FeedCardAdapter.obj().toJson(writer, customScalarAdapters,
        value.sponsor_purchase)
  }
}
