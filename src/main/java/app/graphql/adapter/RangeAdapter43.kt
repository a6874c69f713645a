/*
 * Converts PersonalizationUserRankTopicsQuery.Rank_topics, a wrapper around one required range
 * object. PaginatedDataAdapter2 reads and writes that object inside braces supplied by obj().
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import app.graphql3.PersonalizationUserRankTopicsQuery

object RangeAdapter43: Adapter<PersonalizationUserRankTopicsQuery.Rank_topics> {

    private val RESPONSE_NAMES = listOf("range")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalizationUserRankTopicsQuery.Rank_topics {
        var range: PersonalizationUserRankTopicsQuery.Range? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // range is the only field picked out; the loop ends as soon as selectName returns
                // anything but 0.
                0 -> range = PaginatedDataAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without range fails here through missingField rather than giving a
        // Rank_topics with no range.
        return PersonalizationUserRankTopicsQuery.Rank_topics(range = range ?: missingField(reader, "range"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalizationUserRankTopicsQuery.Rank_topics) {
        writer.name("range")
        PaginatedDataAdapter2.obj().toJson(writer, customScalarAdapters, value.range)
    }
}
