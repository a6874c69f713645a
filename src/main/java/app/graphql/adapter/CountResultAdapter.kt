/*
 * Reads and writes the GotIdea object of LannoVelCommentArticleQuery, which carries one required
 * integer, count. The read loop keeps consuming keys while selectName matches "count" and stops on
 * anything else. The write side emits the same single key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LannoVelCommentArticleQuery.GotIdea
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.LannoVelCommentArticleQuery.GotIdea] type.
 */
internal object CountResultAdapter : Resolver<GotIdea> {
    private val RESPONSE_FIELDS = listOf("count")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GotIdea) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GotIdea {
      var count: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response lacking count, for example {}, goes to CoroutineFailures.fail with "count"
      // instead of yielding a GotIdea. {"count": 0} is accepted, since only an unset value is
      // rejected.
      val _count = count ?: CoroutineFailures.fail(reader, "count")
      return GotIdea(
            count = _count
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GotIdea
    ) {
      writer.name("count")
      Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
    }
}
