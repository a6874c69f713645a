/*
 * Converts FeedQueryData.Question3 to and from JSON: two required strings, "id" and "stat_target",
 * and a required nested "question" object. ZalreVioEditIntroductionFragmentAdapter handles that
 * object through obj. Reading collects the keys in whatever order they appear and then checks that
 * all three were found.
 */
package app.feed12

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.Adapters.obj
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionNodeAdapter : Resolver<FeedQueryData.Question3> {
  private val RESPONSE_NAMES = listOf("id", "stat_target", "question")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Question3 {
    var id: String? = null
    var stat_target: String? = null
    var question: FeedQueryData.Question4? = null
    while (true) {
      // Indexes 0, 1 and 2 follow the order of RESPONSE_NAMES. Any other result breaks out of the
      // loop, and a repeated key keeps its last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> stat_target = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> question = obj(ZalreVioEditIntroductionFragmentAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required, so each null is reported by name, checked in the order id,
    // stat_target, question.
    if (id == null) {
      fail(reader, "id")
    }
    if (stat_target == null) {
      fail(reader, "stat_target")
    }
    if (question == null) {
      fail(reader, "question")
    }

    return FeedQueryData.Question3(
      id = id,
      stat_target = stat_target,
      question = question
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Question3) = writeValue(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Question3) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    writer.name("question")
    // The same obj wrapper with the same flag is used here and in resolve, so reading and writing
    // stay symmetric.
    obj(ZalreVioEditIntroductionFragmentAdapter, true).accept(writer, customScalarAdapters, value.question)
  }
}
