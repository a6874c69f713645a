/*
 * Converts a sponsor purchase from SponsorPurchaseStatSponsorByPeriodQuery to and from JSON,
 * pairing its __typename with a full fragment whose fields FeedItemTypenameAdapter2 reads and
 * writes. On reading, it first scans the object for __typename, then rewinds so the fragment
 * adapter can parse the same object from its start. On writing, __typename is followed by the
 * fragment's fields on the same writer.
 */
package app.graphql.adapter

import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedItemTypenameAdapter2
import app.graphql3.SponsorPurchaseStatSponsorByPeriodQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedObjectAdapter6 : Resolver<SponsorPurchaseStatSponsorByPeriodQuery.Sponsor_purchase> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseStatSponsorByPeriodQuery.Sponsor_purchase,
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    // No object is begun here, so the fragment adapter's output lands on the same writer directly
    // after __typename.
    FeedItemTypenameAdapter2.toJson(writer, customScalarAdapters, value.sponsorPurchaseFullFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseStatSponsorByPeriodQuery.Sponsor_purchase,
  ) {
    writeValue(writer, customScalarAdapters, value as SponsorPurchaseStatSponsorByPeriodQuery.Sponsor_purchase)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseStatSponsorByPeriodQuery.Sponsor_purchase {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it in full
    reader.rewind()
    // The fragment is resolved on every call, with no type condition. This happens before
    // __typename is checked, so a missing __typename is reported only after the fragment has been
    // read.
    val fullFragment = FeedItemTypenameAdapter2.resolve(reader, customScalarAdapters)
    if (typename == null) {
      fail(reader, "__typename")
    }
    return SponsorPurchaseStatSponsorByPeriodQuery.Sponsor_purchase(
      __typename = typename,
      sponsorPurchaseFullFragment = fullFragment
    )
  }
}
