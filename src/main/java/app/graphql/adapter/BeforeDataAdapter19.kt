/*
 * Maps the Range object of LocationArticlesQuery, a before cursor plus a data list, between JSON
 * and its model. resolve collects both fields in whatever order the reader presents them, checks
 * that data was seen and builds the Range. write emits before and then data. Each data element is
 * read and written through TypenameWrapperAdapter8, wrapped by Adapters.obj and Adapters.list.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationArticlesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object BeforeDataAdapter19: Resolver<LocationArticlesQuery.Range> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationArticlesQuery.Range {
    // Both fields start null so that a key absent from the JSON can be detected after the loop.
    // before is allowed to stay null.
    var before: String? = null
    var data: List<LocationArticlesQuery.Data1>? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        // If data appears more than once, the later list replaces the earlier one.
        1 -> data = Adapters.list(Adapters.obj(TypenameWrapperAdapter8, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only data is checked. A missing before simply stays null, while a missing data is passed by
    // name to CoroutineFailures.fail.
    if(data == null) {
      CoroutineFailures.fail(reader, "data")
    }

    return LocationArticlesQuery.Range(before = before, data = data)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationArticlesQuery.Range) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: LocationArticlesQuery.Range) {
    writer.name("before")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.before)
    // The list is written with the same list/obj chain used in resolve, which keeps both
    // directions in step.
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameWrapperAdapter8, true)).write(writer, customScalarAdapters,
        value.data)
  }
}
