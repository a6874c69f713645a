/*
 * Converts a NotificationQuestionAnswerFragment by passing the nested object under its article key
 * to QuestionAdapter4, in both directions.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a NotificationQuestionAnswerFragment, whose only field is article.
 */
object QuestionAnswerFragmentAdapter : Resolver<NotificationQuestionAnswerFragment> {
  private val RESPONSE_NAMES = listOf("article")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationQuestionAnswerFragment {
    var article: NotificationQuestionAnswerFragment.Article? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> article = Adapters.obj(QuestionAdapter4).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The required check happens after the loop and names the field article; a repeated article
    // key keeps the last value read.
    if (article == null) CoroutineFailures.fail(reader, "article")
    return NotificationQuestionAnswerFragment(article = article)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQuestionAnswerFragment) {
    writer.name("article")
    // The article key is written unconditionally, and QuestionAdapter4 is wrapped with
    // Adapters.obj on both sides, so the read and write shapes match.
    Adapters.obj(QuestionAdapter4).accept(writer, customScalarAdapters, value.article)
  }
}
