/*
 * Maps a page of suggested accounts, made of a nullable "before" string and a "data" list, between
 * JSON and SuggestAccountQuery.Range. resolve fills both fields from whichever keys selectName
 * matches and then requires "data". write emits "before" and then "data" with the same adapter
 * chain, so both directions must change together when a field is added.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SuggestAccountQuery
import app.graphql3.SuggestAccountQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BeforeDataPageAdapter4 : Resolver<Range> {
  /**
   * Positions matter: selectName yields 0 for "before" and 1 for "data", matching the when
   * branches below.
   */
  private val responseNames = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
    var before: String? = null
    var data: kotlin.collections.List<SuggestAccountQuery.Item?>? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> before = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
        1 -> data = Adapters.list(Adapters.nullable(Adapters.obj(TypedRefAdapter2, true))).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only "data" is checked, so a page with no "before" key still builds, with before left null.
    if (data == null) {
        CoroutineFailures.fail(reader, "data")
    }
    return Range(
      before = before,
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
    writer.name("before")
    Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.nullable(Adapters.obj(TypedRefAdapter2, true))).write(writer, customScalarAdapters, value.data)
  }
}
