/*
 * Converts ExploreMenuQuery.Range to and from JSON as an object with a nullable before string and
 * a required data list. Each list element is handled by TypenameProfileAdapter through wrap with
 * true inside Adapters.list. The same composed adapter is built in both writeValue and resolve, so
 * the two must be changed together.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.ExploreMenuQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageAdapter8 : Resolver<ExploreMenuQuery.Range> {
  private val RESPONSE_NAMES: List<String> = listOf("before", "data")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExploreMenuQuery.Range,
  ) {
    writer.name("before")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    writer.name("data")
    // The whole list goes to the list adapter, which produces the array. The before key above is
    // written even when its value is null.
    Adapters.list(Adapters.wrap(TypenameProfileAdapter, true)).accept(writer, customScalarAdapters, value.data)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ExploreMenuQuery.Range,
  ) {
    writeValue(writer, customScalarAdapters, value as ExploreMenuQuery.Range)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ExploreMenuQuery.Range {
    var before: String? = null
    var data: List<ExploreMenuQuery.Data>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before = NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.wrap(TypenameProfileAdapter, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only data is required. A missing before leaves it null, while a missing data list, or one
    // resolved to null, goes to fail. An empty list is not null and so passes.
    if (data == null) {
      fail(reader, "data")
    }
    return ExploreMenuQuery.Range(
      before = before,
      data = data
    )
  }
}
