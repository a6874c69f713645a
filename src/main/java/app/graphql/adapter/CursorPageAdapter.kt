/*
 * Converts a page of article topics, made of a cursor and a list of nodes, between JSON and
 * ArticleTopicsQuery.Range. Each list element goes through TypedCommentAdapter, wrapped by obj and
 * list, both when reading and when writing.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.obj
import app.graphql3.ArticleTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CursorPageAdapter : Resolver<ArticleTopicsQuery.Range> {
    /**
     * Index 0 is before and index 1 is data. Reordering this list without changing the when
     * branches would swap which adapter reads which key.
     */
    private val RESPONSE_NAMES = listOf("before", "data")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleTopicsQuery.Range {
        var before: String? = null
        var data: List<ArticleTopicsQuery.ArticleTopicsNode>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> before = NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> data = list(obj(TypedCommentAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // before may be missing and then stays null, while data is required. An empty JSON array
        // still counts as present, so [] gives an empty list and does not reach fail.
        return ArticleTopicsQuery.Range(
            before = before,
            data = data ?: fail(reader, "data")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleTopicsQuery.Range) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleTopicsQuery.Range) {
        // before is written whatever its value, so a null cursor still produces the key.
        writer.name("before")
        NullableStringAdapter.write(writer, customScalarAdapters, value.before)
        writer.name("data")
        list(obj(TypedCommentAdapter, true)).write(writer, customScalarAdapters, value.data)
    }
}
