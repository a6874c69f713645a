/*
 * Maps a NorroVexFragment2.OnNorroVexQuestion to and from JSON. Its only field, question, is a
 * required nested object handled by FeedItemWrapperAdapter. resolve and write build the same
 * wrapped adapter, so both directions agree on that object's shape.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object QuestionAdapter5 : Resolver<NorroVexFragment2.OnNorroVexQuestion> {
  private val RESPONSE_NAMES =
      AbstractQueueBase.listOfSingle(
          "question"
      )

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): NorroVexFragment2.OnNorroVexQuestion {
    var question: NorroVexFragment2.Question? = null
    // Stops once selectName reports no more listed names; a repeated question keeps its last
    // value.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> question = Adapters.obj(FeedItemWrapperAdapter, true).resolve(reader, customScalarAdapters)

        else -> break
      }
    }
    // There is no null path here: an object without question is routed to CoroutineFailures.fail
    // with that field name.
    return NorroVexFragment2.OnNorroVexQuestion(
          question = question ?: CoroutineFailures.fail(reader, "question")
        )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorroVexFragment2.OnNorroVexQuestion) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NorroVexFragment2.OnNorroVexQuestion,
  ) {
    // writer.name returns the writer, and apply runs its block afterwards, so the name is emitted
    // before the nested object.
    writer.name("question")
      .apply { Adapters.obj(FeedItemWrapperAdapter, true).write(writer, customScalarAdapters, value.question) }
  }
}
