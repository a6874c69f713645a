/*
 * Reads and writes TopicQuestionsQuery.QuestionItem, a "__typename" plus a QuestionFragment stored
 * flat in the same JSON object. resolve collects __typename, rewinds the reader, and lets
 * SubscribableEntityAdapter parse the fragment from the object's start. write emits __typename and
 * then has SubscribableEntityAdapter.toJson append the fragment's fields, so both passes cover the
 * same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.QuestionFragment
import app.feed12.SubscribableEntityAdapter
import app.graphql3.TopicQuestionsQuery.QuestionItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameAndStatsAdapter : Resolver<QuestionItem> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("__typename")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionItem,
  ) = write(writer, customScalarAdapters, value as QuestionItem)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionItem {
    var typename_: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_ = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // Rewinding lets SubscribableEntityAdapter read from the object's start, including keys the
    // loop above moved past.
    reader.rewind()
    val questionFragment_: QuestionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)
    // QuestionFragment is parsed before this check, so a missing __typename reaches
    // CoroutineFailures.fail after SubscribableEntityAdapter has read the object.
    return QuestionItem(
      __typename = typename_ ?: CoroutineFailures.fail(reader, "__typename"),
      questionFragment = questionFragment_
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionItem) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    // No writer.name call precedes this, so the fragment's fields go into the object that already
    // holds "__typename".
    SubscribableEntityAdapter.toJson(writer, customScalarAdapters, value.questionFragment)
  }
}
