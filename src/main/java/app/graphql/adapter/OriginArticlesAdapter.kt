/*
 * Reads and writes ShareSeriesQuery's Data. "origin" is optional and goes through StatAdapter
 * wrapped in nullable(obj(...)), while "articles" is required and goes through
 * RangeWithValueAdapter wrapped in obj.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.ShareSeriesQuery.Articles
import app.graphql3.ShareSeriesQuery.Data
import app.graphql3.ShareSeriesQuery.Origin
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object OriginArticlesAdapter : Resolver<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("origin", "articles")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var origin: Origin? = null
    var articles: Articles? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Origin has no check after the loop, so an absent "origin" simply stays null. "articles"
        // has no nullable wrapper and is checked below.
        0 -> origin = nullable(obj(StatAdapter))
            .resolve(reader, customScalarAdapters)
        1 -> articles = obj(RangeWithValueAdapter)
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (articles == null) CoroutineFailures.fail(reader, "articles")
    return Data(
      origin = origin,
      articles = articles
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data,
  ) {
    // The "origin" key is named on every call, whether or not the value is null.
    writer.name("origin")
    nullable(obj(StatAdapter)).accept(writer, customScalarAdapters, `value`.origin)
    writer.name("articles")
    obj(RangeWithValueAdapter).accept(writer, customScalarAdapters, `value`.articles)
  }
}
