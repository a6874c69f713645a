/*
 * Converts the comments-with-count object of the comment query between JSON and its model. The
 * model has three required fields: two integers and a nested range that CursorDataAdapter handles.
 * fromJson collects the fields in any order until selectName stops matching, then insists on all
 * three. toJson writes them back in a fixed order. The JSON key count_total maps to the model
 * property countTotal in both directions.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import app.graphql3.ArticleCommentAtQuery

object CountRangeAdapter12 : Adapter<ArticleCommentAtQuery.CommentsWithCount> {
    private val RESPONSE_NAMES = listOf("count", "count_total", "range")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ArticleCommentAtQuery.CommentsWithCount {
        var count: Int? = null
        var count_total: Int? = null
        var range: ArticleCommentAtQuery.CommentsBeforeRange? = null

        // If a field appears twice, the value read last wins, because each branch simply
        // overwrites its variable.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> count_total = IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> range = CursorDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are evaluated in order, so when several fields are absent the error from
        // missingField names the first of count, count_total and range that is missing.
        return ArticleCommentAtQuery.CommentsWithCount(
            count = count ?: missingField(reader, "count"),
            countTotal = count_total ?: missingField(reader, "count_total"),
            range = range ?: missingField(reader, "range"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleCommentAtQuery.CommentsWithCount,
    ) {
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
        writer.name("count_total")
        IntAdapter.toJson(writer, customScalarAdapters, value.countTotal)
        writer.name("range")
        // obj() writes the range as a nested object, the same shape fromJson expects under
        // "range".
        CursorDataAdapter.obj().toJson(writer, customScalarAdapters, value.range)
    }
}
