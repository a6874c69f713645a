/*
 * Reads and writes the Range of LocationCategoriesQuery: an optional before cursor string plus a
 * required list whose entries may each be null. resolve collects both keys through selectName,
 * then builds Range. write always emits before first and data second, each through the same
 * adapter resolve uses, so the written JSON has the shape resolve expects.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.LocationCategoriesQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataFirstAdapter : Resolver<LocationCategoriesQuery.Range> {
  /**
   * Position in this list decides the index seen in resolve: "before" is 0 and "data" is 1, so
   * reordering it means swapping the branches.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.of("before", "data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoriesQuery.Range) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationCategoriesQuery.Range {
    var _before: String? = null
    var _data: List<LocationCategoriesQuery.Data1?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _before = NullableStringAdapter.resolve(reader, customScalarAdapters)
        // Each element goes through TypenamePayloadAdapter, and the nullable wrapper lets an
        // element be null without ending the read.
        1 -> _data = list(nullable(obj(TypenamePayloadAdapter, true))).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the data key never matched, _data is still null and fail is called with "data"; a missing
    // before just stays null.
    return LocationCategoriesQuery.Range(
        before = _before,
        data = _data ?: fail(reader, "data")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoriesQuery.Range) {
    writer.name("before")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    list(nullable(obj(TypenamePayloadAdapter, true))).write(writer, customScalarAdapters, value.data)
  }
}
