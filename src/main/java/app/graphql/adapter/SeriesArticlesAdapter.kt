/*
 * Converts SeriesArticlesQuery.Data, which has two nullable objects: "seriesArticles" through
 * ArticleStatusAdapter and "seriesArticlesTeaser" through TypenameAndIdAdapter. accept writes them
 * in that order, while resolve takes them in any order and leaves whichever is missing as null.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SeriesArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object SeriesArticlesAdapter : Resolver<SeriesArticlesQuery.Data> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SeriesArticlesQuery.Data) {
    writer.name("seriesArticles")
    Adapters.nullable(Adapters.obj(ArticleStatusAdapter)).accept(writer, customScalarAdapters,
        value.seriesArticles)
    writer.name("seriesArticlesTeaser")
    Adapters.nullable(Adapters.obj(TypenameAndIdAdapter, true)).accept(writer,
        customScalarAdapters, value.seriesArticlesTeaser)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeriesArticlesQuery.Data {
    var seriesArticles: SeriesArticlesQuery.SeriesArticles? = null
    var seriesArticlesTeaser: SeriesArticlesQuery.SeriesArticlesTeaser? = null
    var index: Int
    while (true) {
      // The index is a position in OPTIONS, so the name order in OPTIONS must match the 0 and 1
      // branches. Swapping the names would send each value to the other field's adapter. Any other
      // result ends the loop.
      index = reader.selectName(OPTIONS)
      when (index) {
        0 -> seriesArticles = Adapters.nullable(Adapters.obj(ArticleStatusAdapter)).resolve(reader, customScalarAdapters)
        1 -> seriesArticlesTeaser = Adapters.nullable(Adapters.obj(TypenameAndIdAdapter,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked, so a response with one key or none still builds Data.
    return SeriesArticlesQuery.Data(
        seriesArticles = seriesArticles,
        seriesArticlesTeaser = seriesArticlesTeaser
    )
  }

  private val OPTIONS = AbstractQueueBase.of("seriesArticles", "seriesArticlesTeaser")
}
