/*
 * Converts a SponsorInvoiceItemFragment.Click to and from JSON. __typename is handled here, and
 * the rest of the same JSON object is passed to NotificationCountsAdapter in both directions.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object FeedItemBillboardArticleFragmentAdapter : Adapter<SponsorInvoiceItemFragment.Click> {
  private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorInvoiceItemFragment.Click {
    var __typename: String? = null
    while (true) {
      // The loop runs until selectName returns anything other than 0, so this pass reads only
      // __typename.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's own fields
    reader.rewind()
    val statSponsorClick = NotificationCountsAdapter.fromJson(reader, customScalarAdapters)
    // If __typename is absent, it is reported through missingField instead of building a Click
    // with null.
    return SponsorInvoiceItemFragment.Click(__typename ?: missingField(reader, "__typename"), statSponsorClick)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorInvoiceItemFragment.Click) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Writes into the object the caller already opened, right after __typename; this method
    // neither begins nor ends an object.
    NotificationCountsAdapter.toJson(writer, customScalarAdapters, value.statSponsorClickFragment)
  }
}
