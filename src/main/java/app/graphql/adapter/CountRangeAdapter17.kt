/*
 * Converts the Reactions object of CommentArticleReactionQuery between JSON and its model. The
 * object holds an integer count and a range, whose parsing and writing are delegated to
 * BeforeDataAdapter23 through a fragment wrapper. Both fields are required, and writeValue emits
 * them in the same order as RESPONSE_FIELDS.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CommentArticleReactionQuery.Range
import app.graphql3.CommentArticleReactionQuery.Reactions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Helper adapter implementation for [app.graphql3.CommentArticleReactionQuery.Reactions] type.
 */
internal object CountRangeAdapter17 : Resolver<Reactions> {
    /**
     * The when branches below match positions 0 and 1 in this list, so reordering the names
     * requires reordering the branches.
     */
    private val RESPONSE_FIELDS = listOf("count", "range")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Reactions) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Reactions {
      var count: Int? = null
      var range: Range? = null
      while (true) {
        when (reader.selectName(RESPONSE_FIELDS)) {
          0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
          1 -> range = Adapters.fragment(BeforeDataAdapter23).resolve(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are checked after the loop, count first. An object carrying only a range fails
      // naming "count", and one with only count fails naming "range".
      val _count = count ?: CoroutineFailures.fail(reader, "count")
      val _range = range ?: CoroutineFailures.fail(reader, "range")
      return Reactions(
            count = _count,
            range = _range
          )
    }

    fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Reactions
    ) {
      writer.name("count")
      Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)
      writer.name("range")
      Adapters.fragment(BeforeDataAdapter23).accept(writer, customScalarAdapters, value.range)
    }
}
