/*
 * Reads and writes the sponsor purchase object of its watcher query, which is built from
 * __typename plus a fragment parsed by FeedItemTypenameAdapter2. fromJson reads __typename first,
 * rewinds, and then lets the fragment adapter read the whole object, so the reader passed in must
 * support rewind. toJson writes __typename and then the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.feed12.FeedItemTypenameAdapter2
import app.graphql3.SponsorPurchaseWatcherQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TopicFragmentAdapter : Adapter<SponsorPurchaseWatcherQuery.SponsorPurchase> {
  private val RESPONSE_NAMES = listOf(
      "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseWatcherQuery.SponsorPurchase {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // the fragment reads the same object again from its start
    reader.rewind()
    val sponsorPurchaseFullFragment = FeedItemTypenameAdapter2.fromJson(reader, customScalarAdapters)

    // missingField is checked only after the fragment has been parsed, so a missing __typename
    // fails after the fragment read has already happened.
    return SponsorPurchaseWatcherQuery.SponsorPurchase(
      __typename = typename ?: missingField(reader, "__typename"),
      sponsorPurchaseFullFragment = sponsorPurchaseFullFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseWatcherQuery.SponsorPurchase,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before the fragment, so its fields join the same JSON object as
    // __typename instead of forming a nested one.
    FeedItemTypenameAdapter2.toJson(writer, customScalarAdapters, value.sponsorPurchaseFullFragment)
  }
}
