/*
 * Reads and writes the single required count integer of PageWithPeopleQuery.AdminAnalysts as a
 * field of the current JSON object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.graphql3.PageWithPeopleQuery

object CountAdapter14: Adapter<PageWithPeopleQuery.AdminAnalysts> {

    private val RESPONSE_NAMES = listOf("count")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageWithPeopleQuery.AdminAnalysts {
        var count: Int? = null
        // selectName yields 0 only for count; any other value, such as the end of the object,
        // stops the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If no count was seen, missingField throws rather than defaulting to zero.
        return PageWithPeopleQuery.AdminAnalysts(count = count ?: missingField(reader, "count"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageWithPeopleQuery.AdminAnalysts) {
        writer.name("count")
        IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
}
