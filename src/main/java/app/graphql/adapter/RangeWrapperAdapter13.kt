/*
 * Reads and writes LocationQuestionsQuery.Questions, whose only field is a required range object.
 * BeforeDataSecondAdapter parses and writes the range itself. This adapter just matches the range
 * key, checks that it was present, and wraps the result.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationQuestionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeWrapperAdapter13 : Resolver<LocationQuestionsQuery.Questions> {
  private val responseNames = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationQuestionsQuery.Questions {
    var range: LocationQuestionsQuery.Range? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> range = Adapters.obj(BeforeDataSecondAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return LocationQuestionsQuery.Questions(
        range = range
    )
  }

  /**
   * The key is written on every call, which mirrors resolve, where range must be present.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationQuestionsQuery.Questions) {
    writer.name("range")
    Adapters.obj(BeforeDataSecondAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
