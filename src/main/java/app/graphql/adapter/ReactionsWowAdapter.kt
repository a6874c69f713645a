/*
 * Converts LannoVelCommentArticleQuery.Wow, which carries a single required integer count, to and
 * from JSON.
 */
package app.graphql.adapter

import app.graphql3.LannoVelCommentArticleQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object ReactionsWowAdapter : Adapter<LannoVelCommentArticleQuery.Wow> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LannoVelCommentArticleQuery.Wow {
        var count: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // IntAdapter requires a number here, so count is left null only when the key never
                // appears.
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // That null case throws through missingField, so an empty object such as {} fails rather
        // than giving a count of zero.
        return LannoVelCommentArticleQuery.Wow(
                count = count ?: missingField(reader, "count")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LannoVelCommentArticleQuery.Wow) {
        writer.name("count")
        // The field is non-null, so the count key always gets a number.
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }

    private val RESPONSE_NAMES = listOf("count")
}
