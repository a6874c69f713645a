/*
 * Converts the user object of FeedQuestionQuery to and from JSON, holding a required id string and
 * a nullable count stored under question_subscribe_unacknowledged_count. accept delegates to
 * writeValue, which writes id and then the count. resolve fills its locals from whichever keys
 * arrive before building the user.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.graphql3.FeedQuestionQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionSubscribeCountAdapter : Resolver<FeedQuestionQuery.User> {
  /**
   * resolve matches the index returned by selectName against this list, so 0 selects id and 1
   * selects the count. Reordering it would swap which adapter reads which value.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id",
      "question_subscribe_unacknowledged_count")

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQuestionQuery.User,
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("question_subscribe_unacknowledged_count")
    // The key is always written, and a null count is passed to NullableIntAdapter rather than left
    // out.
    NullableIntAdapter.accept(writer, customScalarAdapters,
        value.questionSubscribeUnacknowledgedCount)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQuestionQuery.User,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQuestionQuery.User {
    var id: String? = null
    var questionSubscribeUnacknowledgedCount: Int? = null

    // Keys may come in any order, and the loop exits on the first result outside 0 and 1.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> questionSubscribeUnacknowledgedCount =
            NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id must be present. A response such as {"id": "u1"} with no count key still yields a
    // user, with questionSubscribeUnacknowledgedCount null.
    if (id == null) {
      fail(reader, "id")
    }
    return FeedQuestionQuery.User(
      id = id,
      questionSubscribeUnacknowledgedCount = questionSubscribeUnacknowledgedCount
    )
  }
}
