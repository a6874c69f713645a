/*
 * Converts the Range of LocationQuestionsQuery between JSON and objects: an optional before string
 * and a required list of Data1. resolve stores each key it recognises and stops at the first
 * selectName result that is neither 0 nor 1. write emits both keys in a fixed order through the
 * same adapters.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.obj
import app.graphql3.LocationQuestionsQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataSecondAdapter : Resolver<LocationQuestionsQuery.Range> {
  /**
   * Indexes 0 and 1 here match the two branches in resolve.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.of("before", "data")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationQuestionsQuery.Range) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationQuestionsQuery.Range {
    var _before: String? = null
    var _data: List<LocationQuestionsQuery.Data1>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _before = NullableStringAdapter.resolve(reader, customScalarAdapters)
        // Unlike the list in BeforeDataFirstAdapter, the elements here are not wrapped in
        // nullable, so each entry is an object handled by TypenameOnlyAdapter4.
        1 -> _data = list(obj(TypenameOnlyAdapter4, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only data is checked; a missing before leaves the field null rather than failing.
    return LocationQuestionsQuery.Range(
        before = _before,
        data = _data ?: fail(reader, "data")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationQuestionsQuery.Range) {
    writer.name("before")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    list(obj(TypenameOnlyAdapter4, true)).write(writer, customScalarAdapters, value.data)
  }
}
