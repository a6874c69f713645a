/*
 * Converts ShareArticlesQuery.Origin, which holds one nullable "stat" object handled by
 * ClickHolderAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ShareArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

internal object StatAdapter2 : Resolver<ShareArticlesQuery.Origin> {
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ShareArticlesQuery.Origin) {
    writer.name("stat")
    Adapters.nullable(Adapters.obj(ClickHolderAdapter)).accept(writer, customScalarAdapters,
        value.stat)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ShareArticlesQuery.Origin {
    var stat: ShareArticlesQuery.Stat? = null
    // Only a key at index 0 of OPTIONS, "stat", is read, and the loop ends on any other result. An
    // absent "stat" gives an Origin whose stat is null.
    while(reader.selectName(OPTIONS) == 0) {
      stat = Adapters.nullable(Adapters.obj(ClickHolderAdapter)).resolve(reader,
          customScalarAdapters)
    }

    return ShareArticlesQuery.Origin(
        stat = stat
    )
  }

  private val OPTIONS = AbstractQueueBase.of("stat")
}
