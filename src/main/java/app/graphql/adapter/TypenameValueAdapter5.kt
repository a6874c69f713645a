/*
 * Converts a sponsor purchase of the detail-watcher query, its typename plus a fragment parsed by
 * CampaignAdapter2, between JSON and Kotlin. fromJson reads __typename first and then reparses the
 * same object for the fragment. toJson writes the typename key and then lets CampaignAdapter2 add
 * the fragment's keys into the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.feed12.CampaignAdapter2
import app.graphql3.SponsorPurchaseDetailWatcherQuery
import r4.JsonReader
import r4.JsonWriter

object TypenameValueAdapter5 : Adapter<SponsorPurchaseDetailWatcherQuery.Sponsor_purchase> {
  private val RESPONSE_NAMES = listOf<String>(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseDetailWatcherQuery.Sponsor_purchase {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding sends the reader back to the object's first field, so CampaignAdapter2 parses the
    // whole object, including fields that came before __typename.
    reader.rewind()
    val sponsorPurchaseDetailFragment = CampaignAdapter2.fromJson(reader, customScalarAdapters)
    return SponsorPurchaseDetailWatcherQuery.Sponsor_purchase(
      __typename = __typename ?: missingField(reader, "__typename"),
      sponsorPurchaseDetailFragment = sponsorPurchaseDetailFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseDetailWatcherQuery.Sponsor_purchase
  ) {
    writer.run {
      name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      CampaignAdapter2.toJson(writer, customScalarAdapters, value.sponsorPurchaseDetailFragment)
    }
  }
}
