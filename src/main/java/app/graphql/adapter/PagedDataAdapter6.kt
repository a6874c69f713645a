/*
 * Reads and writes Range4 of SearchTopQuery. It holds a nullable before cursor and a required list
 * whose items each go through TypenameNodeAdapter9.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SearchTopQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PagedDataAdapter6 : Resolver<SearchTopQuery.Range4> {
  /**
   * Index 0 is before and index 1 is data; the when branches below rely on this order.
   */
  val RESPONSE_NAMES = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SearchTopQuery.Range4 {
    var before: String? = null
    var `data`: List<SearchTopQuery.Data5>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // Each array element is resolved in turn, so the list keeps the response order. An empty
        // array gives an empty list.
        1 -> `data` = Adapters.list(Adapters.obj(TypenameNodeAdapter9,
            true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A null or missing before is allowed, but a missing data goes to the fail call.
    return SearchTopQuery.Range4(
      before = before,
      `data` = `data` ?: CoroutineFailures.fail(reader, "data")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      SearchTopQuery.Range4) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameNodeAdapter9,
        true)).accept(writer, customScalarAdapters, value.`data`)
  }
}
