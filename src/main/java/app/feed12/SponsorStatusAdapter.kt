/*
 * Converts ReviewedSponsorFragment to and from a JSON object with two required keys. The first is
 * status, read through SlotIdAdapter.fromJson and written through SlotIdAdapter.writeValue. The
 * second is sponsor_purchase, handled by SponsoredItemAdapter wrapped in obj(). fromJson collects
 * both keys in a loop and then validates them, while toJson delegates to write.
 */
package app.feed12

import app.feed12.ReviewedSponsorFragment.SponsorPurchase
import app.adapter2.SlotIdAdapter
import app.schema.SponsorReviewStatusEnum
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object SponsorStatusAdapter : Adapter<ReviewedSponsorFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("status", "sponsor_purchase")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewedSponsorFragment,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReviewedSponsorFragment {
    var status: SponsorReviewStatusEnum? = null
    var sponsor_purchase: SponsorPurchase? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> status = SlotIdAdapter.fromJson(reader, customScalarAdapters)
        // obj() without true does not buffer, so SponsoredItemAdapter reads the nested object
        // straight from the stream.
        1 -> sponsor_purchase = SponsoredItemAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // status is checked first, so when both keys are absent the error names status; a present
    // status with an absent sponsor_purchase names sponsor_purchase.
    if (status == null) missingField(reader, "status")
    if (sponsor_purchase == null) missingField(reader, "sponsor_purchase")
    return ReviewedSponsorFragment(
      status = status,
      sponsor_purchase = sponsor_purchase
    )
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReviewedSponsorFragment,
  ) {
    writer.name("status")
    SlotIdAdapter.writeValue(writer, customScalarAdapters, `value`.status)
    writer.name("sponsor_purchase")
    SponsoredItemAdapter.obj().toJson(writer, customScalarAdapters,
        `value`.sponsor_purchase)
  }
}
