/*
 * Converts PageProfileWatcherQuery.Data to and from JSON. Its page field is an optional object
 * parsed by TypedNodeAdapter3, wrapped in Adapters.obj and Adapters.nullable.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageProfileWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageAdapter2 : Resolver<PageProfileWatcherQuery.Data> {
  private val RESPONSE_NAMES = listOf("page")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageProfileWatcherQuery.Data {
    var page: PageProfileWatcherQuery.Page? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            // The value goes through Adapters.nullable, and the result is kept in a nullable
            // variable.
            page = Adapters.nullable(Adapters.obj(TypedNodeAdapter3, true)).resolve(reader, customScalarAdapters)
          }

        else -> break
      }
    }
    // There is no CoroutineFailures.fail here. Both a missing page key and a null result produce
    // Data with page set to null.
    return PageProfileWatcherQuery.Data(
            page = page
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageProfileWatcherQuery.Data
  ) {
    writer.name("page")
    Adapters.nullable(Adapters.obj(TypedNodeAdapter3, true)).accept(writer, customScalarAdapters, value.page)
  }
}
