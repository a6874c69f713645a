/*
 * Converts SponsorPurchaseWatcherQuery.Data, whose only field is sponsor_purchase, to and from
 * JSON. resolve reads that field through TopicFragmentAdapter wrapped as an object adapter, ends
 * the key loop on any index other than 0, and calls CoroutineFailures.fail if the field was never
 * read. write emits the same key with the same adapter and flag, so the two directions stay
 * symmetric.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorPurchaseWatcherQuery
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
public object SponsorPurchaseAdapter : Resolver<SponsorPurchaseWatcherQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("sponsor_purchase")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseWatcherQuery.Data {
    var sponsorPurchase: SponsorPurchaseWatcherQuery.SponsorPurchase? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> sponsorPurchase =
          Adapters.objectAdapter(TopicFragmentAdapter, true).resolve(reader, customScalarAdapters) as
          SponsorPurchaseWatcherQuery.SponsorPurchase
        else -> break
      }
    }
    if (sponsorPurchase == null) {
      CoroutineFailures.fail(reader, "sponsor_purchase")
    }
    // The Data property keeps the JSON spelling sponsor_purchase, and write reads it back under
    // that name.
    return SponsorPurchaseWatcherQuery.Data(
      sponsor_purchase = sponsorPurchase as SponsorPurchaseWatcherQuery.SponsorPurchase
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchaseWatcherQuery.Data,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SponsorPurchaseWatcherQuery.Data,
  ) {
    writer.name("sponsor_purchase")
    Adapters.objectAdapter(TopicFragmentAdapter, true).accept(writer, customScalarAdapters,
        `value`.sponsor_purchase)
  }
}
