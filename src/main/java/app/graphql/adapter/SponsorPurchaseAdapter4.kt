package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorPurchaseStatSponsorByPeriodQuery.SponsorPurchase
import app.graphql3.SponsorPurchaseStatSponsorByPeriodQuery.SponsorPurchaseData
import app.json.JsonReader
import app.json.JsonWriter
import app.util.AbstractQueueBase

/**
 * SponsorPurchaseData wraps one required object under "sponsor_purchase", read and written through
 * SponsorPurchaseAdapter5.
 */
object SponsorPurchaseAdapter4 : Resolver<SponsorPurchaseData> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("sponsor_purchase")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseData,
  ) = write(writer, customScalarAdapters, value as SponsorPurchaseData)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorPurchaseData {
    var sponsorPurchase_: SponsorPurchase? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A null at this key fails the non-null cast here instead of reaching the fallback below.
        0 -> sponsorPurchase_ = Adapters.obj(SponsorPurchaseAdapter5, true).resolve(reader,
            customScalarAdapters) as SponsorPurchase
        else -> break
      }
    }
    // The fallback covers only a missing key, which is reported as "sponsor_purchase".
    return SponsorPurchaseData(
      sponsorPurchase = sponsorPurchase_ ?: CoroutineFailures.fail(reader, "sponsor_purchase")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorPurchaseData,
  ) {
    writer.name("sponsor_purchase")
    // The flag given to obj matches resolve, so the output reads back.
    Adapters.obj(SponsorPurchaseAdapter5,
        true).accept(writer, customScalarAdapters, value.sponsorPurchase)
  }
}
