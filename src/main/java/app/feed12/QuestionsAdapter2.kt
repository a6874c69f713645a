package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.list
import app.coroutine.context.obj
import json.JsonReader
import json.JsonWriter

/**
 * Maps the single "questions" key into OnFeedItemQuestionPreview.
 */
object QuestionsAdapter2 : Resolver<FeedQueryData.OnFeedItemQuestionPreview> {

  private val FIELD_NAMES = listOf("questions")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): FeedQueryData.OnFeedItemQuestionPreview {
    var questions: List<QuestionFragment>? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // QuestionAdapter6 reads each element as an object. A repeated key replaces the earlier
        // list.
        0 -> questions = QuestionAdapter6.obj().list()
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing key fails here. An empty list is accepted.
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
    writer.name("questions")
    QuestionAdapter6.obj().list().accept(writer, customScalarAdapters, value.questions)
  }
}
