/*
 * Maps a one-key JSON object holding market to ArticleContentFragment.OnInvestSecurityETF and
 * back, working inside an object the caller has already opened.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads the single required market field of ArticleContentFragment.OnInvestSecurityETF.
 */
object MarketAdapter : Adapter<ArticleContentFragment.OnInvestSecurityETF> {
  private val RESPONSE_NAMES: List<String> = listOf("market")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleContentFragment.OnInvestSecurityETF {
    var market: String? = null
    // Any selectName result other than 0 ends the loop, because market is the only name listed.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> market = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // missingField throws, so a market that never matched stops parsing here rather than yielding
    // a null value.
    if (market == null) {
      missingField(reader, "market")
    }
    return ArticleContentFragment.OnInvestSecurityETF(
      market = market
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleContentFragment.OnInvestSecurityETF,
  ) {
    // Only market is emitted, because it is the only value this type stores.
    writer.name("market")
    StringAdapter.toJson(writer, customScalarAdapters, value.market)
  }
}
