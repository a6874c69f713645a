/*
 * Converts SearchItemQuestionFragment.OnSearchItemQuestion to and from JSON; it holds one required
 * nested question object. Reading and writing both go through FragmentHolderAdapter wrapped by
 * obj(true).
 */
package app.feed12

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchItemQuestionFragmentOnQuestionAdapter : Resolver<SearchItemQuestionFragment.OnSearchItemQuestion> {
  private val RESPONSE_NAMES = listOf("question")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItemQuestionFragment.OnSearchItemQuestion {
    var question: SearchItemQuestionFragment.Question? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the question key, and a repeated key replaces the object read earlier.
        0 -> question = FragmentHolderAdapter.obj(true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // If no question key was seen, "question" is passed to CoroutineFailures.fail.
    return SearchItemQuestionFragment.OnSearchItemQuestion(
      question = question ?: CoroutineFailures.fail(reader, "question")
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemQuestionFragment.OnSearchItemQuestion) {
    writer.name("question")
    FragmentHolderAdapter.obj(true).accept(writer, customScalarAdapters, value.question)
  }
}
