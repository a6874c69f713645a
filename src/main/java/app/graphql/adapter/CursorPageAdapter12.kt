/*
 * Converts the page-hides range of CurrentUserPageHidesQuery, made of an optional before cursor
 * and a required data list, between JSON and CurrentUserPageHidesQuery.Range. resolve reads both
 * fields in any order, and accept writes before and then data with the same adapters.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserPageHidesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CursorPageAdapter12 : Resolver<CurrentUserPageHidesQuery.Range> {
  private val FIELD_NAMES: List<String> = listOf("before", "data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserPageHidesQuery.Range {
    var before: String? = null
    var data: List<CurrentUserPageHidesQuery.PageHidesDataItem>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> before = Adapters.nullableStringAdapter.resolve(reader, customScalarAdapters)
        // The element type PageHidesDataItem is non-null, matching the nonNullable wrapper around
        // TypedRefAdapter6.
        1 -> data = Adapters.list(Adapters.nonNullable(TypedRefAdapter6, true)).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing data key sends the null local to CoroutineFailures.missingField, while a missing
    // before simply stays null.
    return CurrentUserPageHidesQuery.Range(
      before = before,
      data = data ?: CoroutineFailures.missingField(reader, "data")
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserPageHidesQuery.Range,
  ) {
    writer.name("before")
    Adapters.nullableStringAdapter.accept(writer, customScalarAdapters, value.before)

    writer.name("data")
    Adapters.list(Adapters.nonNullable(TypedRefAdapter6, true)).accept(writer, customScalarAdapters, value.data)

  }
}
