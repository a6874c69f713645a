/*
 * Maps the top-level result of FeedInvestFollowSecuritiesQuery to and from JSON. resolve reads
 * feed_invest_follow_securities through RangeAdapter7 and currentuser through a nullable wrapper
 * around InvestFollowCountAdapter, stopping when selectName returns an index outside the two
 * names. Only feed_invest_follow_securities is required: its absence triggers
 * CoroutineFailures.fail, while a missing or null currentuser simply stays null. write emits the
 * two keys in the same order, using the same adapters and flags as resolve.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedInvestFollowSecuritiesQuery
import r4.JsonReader
import r4.JsonWriter

@Suppress("REDUNDANT_PROJECTION")
public object FeedInvestFollowAdapter : Resolver<FeedInvestFollowSecuritiesQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("feed_invest_follow_securities",
      "currentuser")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedInvestFollowSecuritiesQuery.Data {
    var feedInvestFollowSecurities: FeedInvestFollowSecuritiesQuery.FeedInvestFollowSecurities? =
        null
    // Starts as null and may remain null, so no failure check follows for this field.
    var currentuser: FeedInvestFollowSecuritiesQuery.Currentuser? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> feedInvestFollowSecurities =
          Adapters.objectAdapter(RangeAdapter7, false).resolve(reader, customScalarAdapters) as
          FeedInvestFollowSecuritiesQuery.FeedInvestFollowSecurities
        1 -> currentuser =
          Adapters.nullable(Adapters.objectAdapter(InvestFollowCountAdapter, false)).resolve(reader,
              customScalarAdapters) as FeedInvestFollowSecuritiesQuery.Currentuser?
        else -> break
      }
    }
    if (feedInvestFollowSecurities == null) {
      CoroutineFailures.fail(reader, "feed_invest_follow_securities")
    }
    return FeedInvestFollowSecuritiesQuery.Data(
      feedInvestFollowSecurities = feedInvestFollowSecurities as
          FeedInvestFollowSecuritiesQuery.FeedInvestFollowSecurities,
      currentuser = currentuser
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedInvestFollowSecuritiesQuery.Data,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedInvestFollowSecuritiesQuery.Data,
  ) {
    writer.name("feed_invest_follow_securities")
    Adapters.objectAdapter(RangeAdapter7, false).accept(writer, customScalarAdapters,
        `value`.feedInvestFollowSecurities)
    // The key is written even when currentuser is null; the nullable adapter then writes the null
    // value under it.
    writer.name("currentuser")
    Adapters.nullable(Adapters.objectAdapter(InvestFollowCountAdapter, false)).accept(writer,
        customScalarAdapters, `value`.currentuser)
  }
}
