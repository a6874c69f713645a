/*
 * Maps the Data root of SponsorPurchaseStatSponsorByPeriodQuery to and from JSON. resolve scans
 * keys until selectName returns something other than 0, stores the nested object, and uses
 * CoroutineFailures.fail when none was seen; write emits the key and passes the object to the same
 * Adapters.obj wrapper, built with true here.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorPurchaseStatSponsorByPeriodQuery.Sponsor_purchase
import app.graphql3.SponsorPurchaseStatSponsorByPeriodQuery.Data
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * Data wraps one required object under "sponsor_purchase", read and written through
 * TypedObjectAdapter6.
 */
object SponsorPurchaseAdapter4 : Resolver<Data> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("sponsor_purchase")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) = write(writer, customScalarAdapters, value as Data)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Data {
    // A missing "sponsor_purchase" key leaves this null, and the constructor argument then comes
    // from CoroutineFailures.fail with that key name.
    var sponsorPurchase_: Sponsor_purchase? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sponsorPurchase_ = Adapters.obj(TypedObjectAdapter6, true).resolve(reader,
            customScalarAdapters) as Sponsor_purchase
        else -> break
      }
    }
    return Data(
      sponsor_purchase = sponsorPurchase_ ?: CoroutineFailures.fail(reader, "sponsor_purchase")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Data,
  ) {
    writer.name("sponsor_purchase")
    // Same adapter and flag as in resolve, so the shape written here is the one resolve reads.
    Adapters.obj(TypedObjectAdapter6,
        true).accept(writer, customScalarAdapters, value.sponsor_purchase)
  }
}
