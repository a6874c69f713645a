/*
 * Reads and writes the Topics object of ArticleAttachCoverMutation, which carries one required
 * integer, count. fromJson fails through missingField when count never appeared. toJson writes the
 * same key with IntAdapter.
 */
package app.graphql.adapter

import app.graphql3.ArticleAttachCoverMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

public object CountAdapter24 : Adapter<ArticleAttachCoverMutation.Topics> {
    override public fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAttachCoverMutation.Topics {
        var count: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // IntAdapter reads a non-null integer, so count stays null only when the key is
                // absent.
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ArticleAttachCoverMutation.Topics(
            count = count ?: missingField(reader, "count")
        )
    }

    override public fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleAttachCoverMutation.Topics,
    ) {
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    /**
     * This list has a single entry, so selectName yields 0 for count and any other result ends the
     * loop.
     */
    private val RESPONSE_NAMES: List<String> = listOf("count")
}
