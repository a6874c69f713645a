/*
 * Converts LocationCategoriesQuery.Location_categories between JSON and its model. resolve loops
 * over the keys, reports a missing range, and then builds the result. accept writes the range key
 * and hands the value back to BeforeDataFirstAdapter, so both directions agree.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationCategoriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * LocationCategoriesQuery.Location_categories holds only range, which BeforeDataFirstAdapter parses
 * as a nested object.
 */
object RangeAdapter46 : Resolver<LocationCategoriesQuery.Location_categories> {
  private val responseNames = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationCategoriesQuery.Location_categories {
    var range: LocationCategoriesQuery.Range? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> range = Adapters.obj(BeforeDataFirstAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // range has no fallback value, so a response without it is reported through
    // CoroutineFailures.fail under the key name range.
    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return LocationCategoriesQuery.Location_categories(
        range = range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationCategoriesQuery.Location_categories) {
    writer.name("range")
    Adapters.obj(BeforeDataFirstAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
