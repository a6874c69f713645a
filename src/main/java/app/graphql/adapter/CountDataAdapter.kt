/*
 * Maps the QuestionSaveCreateTopics object of QuestionSaveCreateMutation to and from JSON; it
 * holds a single required integer, count. resolve scans keys with selectName against
 * RESPONSE_FIELDS, stores count when index 0 matches, and leaves the loop on any other result.
 * writeValue emits the same key through the integer adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionSaveCreateMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.QuestionSaveCreateMutation.QuestionSaveCreateTopics] type.
 */
internal object CountDataAdapter : Resolver<QuestionSaveCreateMutation.QuestionSaveCreateTopics> {
    private val RESPONSE_FIELDS = listOf("count")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSaveCreateMutation.QuestionSaveCreateTopics) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSaveCreateMutation.QuestionSaveCreateTopics {
      var count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // count is required. For {"count": 3} this yields QuestionSaveCreateTopics(count = 3), while
      // {} reaches CoroutineFailures.fail naming "count". A repeated key simply overwrites the
      // earlier value.
      val _count = count ?: CoroutineFailures.fail(reader, "count")
      return QuestionSaveCreateMutation.QuestionSaveCreateTopics(
            count = _count
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QuestionSaveCreateMutation.QuestionSaveCreateTopics
    ) {
      writer.name("count")
      Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    }
}
