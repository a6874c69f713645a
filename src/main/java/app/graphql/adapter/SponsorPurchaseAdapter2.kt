/*
 * Decodes the top-level Data of SponsorPurchaseDetailWatcherQuery. Its single required
 * "sponsor_purchase" object is read and written by TypenameValueAdapter5, wrapped by obj with true
 * as the second argument.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.obj
import app.graphql3.SponsorPurchaseDetailWatcherQuery.Data
import app.graphql3.SponsorPurchaseDetailWatcherQuery.Sponsor_purchase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorPurchaseAdapter2 : Resolver<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("sponsor_purchase")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var sponsorPurchase: Sponsor_purchase? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The same obj(TypenameValueAdapter5, true) call appears in accept, so change both
        // together to keep the written form matching what resolve expects.
        0 -> sponsorPurchase = obj(TypenameValueAdapter5, true)
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // This is reported under the JSON name "sponsor_purchase", which differs from the Kotlin name
    // sponsorPurchase.
    if (sponsorPurchase == null) CoroutineFailures.fail(reader, "sponsor_purchase")
    return Data(
      sponsor_purchase = sponsorPurchase
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    writer.name("sponsor_purchase")
    obj(TypenameValueAdapter5, true).accept(writer, customScalarAdapters,
        `value`.sponsor_purchase)
  }
}
