/*
 * Reads and writes SearchItemQuestionFragment as a Resolver. resolve starts with every field null
 * and takes __typename, id and stat_target from the stream. It then always reads the question part
 * through SearchItemQuestionFragmentOnQuestionAdapter. All three strings are required and are
 * checked only after the question part is read. accept writes them in the same order, followed by
 * the question part.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatTargetItemAdapter : Resolver<SearchItemQuestionFragment> {
  private val NAMES = listOf<String>("__typename", "id", "stat_target")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SearchItemQuestionFragment {
    var __typename: String? = null
    var id: String? = null
    // Holds the stat_target value; the constructor receives it third, and accept writes it back
    // from value.stat_target.
    var typename: String? = null
    while (true) {
      when (reader.a1(NAMES)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        2 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // The question part is read whether or not the required strings were found.
    reader.m()
    val onSearchItemQuestion = SearchItemQuestionFragmentOnQuestionAdapter.resolve(reader, customScalarAdapters)

    // Checks run in field order, so when several fields are missing, the first
    // CoroutineFailures.fail call names __typename.
    if (__typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (typename == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    return SearchItemQuestionFragment(__typename, id, typename, onSearchItemQuestion)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: SearchItemQuestionFragment) {
    writer.p0("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.p0("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // Written last, with no null check, matching resolve, which always supplies the question part.
    SearchItemQuestionFragmentOnQuestionAdapter.accept(writer, customScalarAdapters, value.onSearchItemQuestion)
  }
}
