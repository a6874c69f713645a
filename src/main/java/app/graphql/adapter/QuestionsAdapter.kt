/*
 * Parses and writes the topic object of the topic questions query, made of a string id and a
 * questions object that RangeAdapter handles.
 */
package app.graphql.adapter

import app.graphql3.TopicQuestionsQuery
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

/**
 * Topic needs both id and questions: either one missing makes missingField fail after the loop.
 */
object QuestionsAdapter : Adapter<TopicQuestionsQuery.Topic2> {
  private val RESPONSE_NAMES = listOf(
      "id",
      "questions",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TopicQuestionsQuery.Topic2 {
    var id: String? = null
    var questions: TopicQuestionsQuery.Questions? = null
    // The keys can arrive in either order, because selectName returns the index of whichever
    // listed name comes next; any other result ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If the key appears twice it is read twice, and the later value replaces the earlier one.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> questions = RangeAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TopicQuestionsQuery.Topic2(
      id = id ?: missingField(reader, "id"),
      questions = questions ?: missingField(reader, "questions")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopicQuestionsQuery.Topic2,
  ) {
    writer.name("id")
    // toJson always writes id before questions, in the order of RESPONSE_NAMES.
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("questions")
    RangeAdapter.obj().toJson(writer, customScalarAdapters, value.questions)
  }
}
