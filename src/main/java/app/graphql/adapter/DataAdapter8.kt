/*
 * Maps InvestFeedWatcherQuery.Range to and from JSON and hands each list element to IdAdapter6.
 * resolve collects the data key and reports it through CoroutineFailures.fail when it is absent,
 * then builds the Range. accept writes the list back under the same key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.InvestFeedWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * InvestFeedWatcherQuery.Range holds one required list, data.
 */
object DataAdapter8 : Resolver<InvestFeedWatcherQuery.Range> {
  private val responseNames = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InvestFeedWatcherQuery.Range {
    var data: List<InvestFeedWatcherQuery.Data1?>? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // The outer list is required, but each element may be null, so an input such as [{...},
        // null] keeps its null entry as a null Data1 in the list.
        0 -> data = Adapters.list(Adapters.nullable(Adapters.obj(IdAdapter6))).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return InvestFeedWatcherQuery.Range(
        data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InvestFeedWatcherQuery.Range) {
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.obj(IdAdapter6))).accept(writer, customScalarAdapters, value.data)
  }
}
