/*
 * Reads a sponsor-purchase object by first picking out its __typename and then letting
 * SponsorCardAdapter parse the whole object as a fragment. The two results are combined into
 * Sponsor_purchase. Writing reverses this by emitting __typename followed by the fragment's own
 * fields into the same object.
 */
package app.feed12

import app.feed12.FeedQueryData.Sponsor_purchase
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameFragmentAdapter16 : Adapter<Sponsor_purchase> {
  private val SELECTION_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): Sponsor_purchase {
    var __typename = null as String?
    loop@ while (true) {
      when (reader.selectName(SELECTION_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    val feedSponsorPurchaseFeedCtaFragment = SponsorCardAdapter.fromJson(reader, customScalarAdapters)

    // __typename is checked only after the fragment has parsed, so a missing name still fails here
    // through missingField.
    return Sponsor_purchase(__typename ?: missingField(reader, "__typename"), feedSponsorPurchaseFeedCtaFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Sponsor_purchase
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields go into the same object right after __typename, with no nested object
    // of their own.
    SponsorCardAdapter.toJson(writer, customScalarAdapters, value.sponsorPurchaseFeedCtaFragment)
  }
}
