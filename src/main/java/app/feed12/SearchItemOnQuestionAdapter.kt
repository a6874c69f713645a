/*
 * Converts SearchItem2.OnSearchItemQuestion to and from JSON; its only field is a required nested
 * question object. That object is handled by ItemTypenameAdapter2 wrapped by obj(true) in both
 * directions.
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemOnQuestionAdapter : Resolver<SearchItem2.OnSearchItemQuestion> {
  private val RESPONSE_NAMES = listOf("question")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem2.OnSearchItemQuestion {
    var question: SearchItem2.Question? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> question = ItemTypenameAdapter2.obj(true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A JSON object without a question key, such as {}, leaves question null and passes "question"
    // to CoroutineFailures.fail.
    return SearchItem2.OnSearchItemQuestion(
      question = question ?: CoroutineFailures.fail(reader, "question")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.OnSearchItemQuestion) {
    writer.name("question")
    ItemTypenameAdapter2.obj(true).accept(writer, customScalarAdapters, value.question)
  }
}
