/*
 * Converts FeedItemData.Sponsor_purchase, a wrapper holding one optional sponsor, to and from
 * JSON. The sponsor object itself is handled by SponsorItemAdapter4 through obj and nullable.
 */
package app.feed12

import app.feed12.ReviewedSponsorFragment.Sponsor

import app.feed12.FeedItemData.Sponsor_purchase as SponsorPurchase
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.Adapters.nullable
import app.coroutine.context.Adapters.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorFieldAdapter : Resolver<SponsorPurchase> {
  private val RESPONSE_NAMES = listOf(
      "sponsor"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchase {
    var _sponsor: Sponsor? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing sponsor key leaves the field null instead of failing, so an empty object
        // yields a purchase with no sponsor.
        0 -> _sponsor = nullable(obj(SponsorItemAdapter4)).resolve(reader, customScalarAdapters)

        else -> break
      }
    }

    return SponsorPurchase(sponsor = _sponsor)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchase,
  ) {
    // The sponsor key is written even when its value is null.
    writer.name("sponsor")
    nullable(obj(SponsorItemAdapter4)).accept(writer, customScalarAdapters, value.sponsor)
  }
}
