/*
 * Reads and writes NavigationHeaderProfileWatcherQuery.Range, a wrapper around one required data
 * list. IdTotalAdapter3 handles each list element as a full object. resolve reports a missing data
 * key by name before it builds the Range.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.NavigationHeaderProfileWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DataListAdapter14 : Resolver<NavigationHeaderProfileWatcherQuery.Range> {
  private val responseNames = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NavigationHeaderProfileWatcherQuery.Range {
    var data: List<NavigationHeaderProfileWatcherQuery.Data1>? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // Elements are not wrapped in Adapters.nullable here, so the element type is Data1 and not
        // Data1?, unlike a list whose entries may be null.
        0 -> data = Adapters.list(Adapters.obj(IdTotalAdapter3)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return NavigationHeaderProfileWatcherQuery.Range(
        data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NavigationHeaderProfileWatcherQuery.Range) {
    writer.name("data")
    Adapters.list(Adapters.obj(IdTotalAdapter3)).accept(writer, customScalarAdapters, value.data)
  }
}
