package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestFeedWatcherQuery
import json.JsonReader
import json.JsonWriter

/**
 * InvestFeedWatcherQuery.ArticleRange holds one required list, data.
 */
object DataAdapter8 : Resolver<InvestFeedWatcherQuery.ArticleRange> {
  private val responseNames = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestFeedWatcherQuery.ArticleRange {
    var data: List<Any?>? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // IdAdapter6 parses each element as an object. The list itself is not wrapped in nullable.
        0 -> data = Adapters.list(Adapters.obj(IdAdapter6)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only a missing data key is reported. The check does not look at the list's length.
    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return InvestFeedWatcherQuery.ArticleRange(
        data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestFeedWatcherQuery.ArticleRange) {
    writer.name("data")
    Adapters.list(Adapters.obj(IdAdapter6)).accept(writer, customScalarAdapters, value.data)
  }
}
