/*
 * Converts the current user of the navigation header query. The model has a required id and a
 * nullable count under the JSON key question_subscribe_unacknowledged_count. fromJson gathers both
 * keys in any order and demands only id. toJson writes both keys every time.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.graphql3.NavigationHeaderProfileWatcherQuery

object QuestionSubscribeAdapter3 : Adapter<NavigationHeaderProfileWatcherQuery.Currentuser> {
    private val RESPONSE_NAMES = listOf("id", "question_subscribe_unacknowledged_count")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NavigationHeaderProfileWatcherQuery.Currentuser {
        var id: String? = null
        // This local variable holds the value of the JSON key
        // question_subscribe_unacknowledged_count.
        var countUnacknowledged: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableIntAdapter accepts a JSON null, so the count may stay null even when its
                // key is present.
                1 -> countUnacknowledged = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response of {"id":"u1"} yields Currentuser(id = "u1",
        // question_subscribe_unacknowledged_count = null). A response without id raises an error
        // through missingField.
        return NavigationHeaderProfileWatcherQuery.Currentuser(
            id = id ?: missingField(reader, "id"),
            question_subscribe_unacknowledged_count = countUnacknowledged,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NavigationHeaderProfileWatcherQuery.Currentuser,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // A null count is written as an explicit null.
        writer.name("question_subscribe_unacknowledged_count")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.question_subscribe_unacknowledged_count)
    }
}
