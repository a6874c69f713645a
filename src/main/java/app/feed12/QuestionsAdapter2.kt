/*
 * Converts an object with a single required "questions" array into
 * FeedQueryData.OnFeedItemQuestionPreview and back, with QuestionNodeAdapter handling each
 * element.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.nullable
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionsAdapter2 : Resolver<FeedQueryData.OnFeedItemQuestionPreview> {

  private val FIELD_NAMES = listOf("questions")

  /**
   * The loop ends as soon as selectName yields anything other than 0. Null entries inside the
   * array are allowed, but an absent "questions" key makes fail throw at the check below.
   */
  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FeedQueryData.OnFeedItemQuestionPreview {
    var questions: List<FeedQueryData.Question3?>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // QuestionNodeAdapter reads each element as an object. A repeated key replaces the earlier
        // list.
        0 -> questions = QuestionNodeAdapter.obj().nullable().list()
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (questions == null) {
      throw fail(reader, "questions")
    }
    return FeedQueryData.OnFeedItemQuestionPreview(questions)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.OnFeedItemQuestionPreview
  ) {
    // The list is written whole, null entries included, under the single "questions" key.
    writer.name("questions")
    QuestionNodeAdapter.obj().nullable().list().accept(writer, customScalarAdapters, value.questions)
  }
}
