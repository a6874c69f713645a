/*
 * Maps a location's id and its questions object to and from LocationQuestionsQuery.Location. The
 * nested questions go to RangeWrapperAdapter13, wrapped by obj() so that adapter sees the inside
 * of that object. Both fields are required when reading.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj
import app.graphql3.LocationQuestionsQuery

object QuestionsDataAdapter: Adapter<LocationQuestionsQuery.Location> {

    private val RESPONSE_NAMES = listOf("id", "questions")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationQuestionsQuery.Location {
        var id: String? = null
        var questions: LocationQuestionsQuery.Questions? = null
        // Fields may arrive in any order; each lands in its slot by its index in RESPONSE_NAMES,
        // for example questions at 1. A field seen twice keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    questions = RangeWrapperAdapter13.obj().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        return LocationQuestionsQuery.Location(id = id ?: missingField(reader, "id"), questions = questions ?: missingField(reader, "questions"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationQuestionsQuery.Location) {
        // Writing always emits id before questions.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("questions")
        RangeWrapperAdapter13.obj().toJson(writer, customScalarAdapters, value.questions)
    }
}
