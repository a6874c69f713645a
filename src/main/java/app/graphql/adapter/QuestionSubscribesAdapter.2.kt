package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionSubscribesQuery
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object QuestionSubscribesAdapter : Resolver<QuestionSubscribesQuery.QuestionSubscribes> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("range")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionSubscribesQuery.QuestionSubscribes) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Reads only "range", through BeforeDataAdapter12. Any other selectName result ends the loop.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionSubscribesQuery.QuestionSubscribes {
    var range: QuestionSubscribesQuery.Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(BeforeDataAdapter12).resolve(reader, customScalarAdapters)
        else -> break
      }
    }


    // range is required. A missing key fails with "range" instead of building the object.
    if(range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return QuestionSubscribesQuery.QuestionSubscribes(
        range = range
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionSubscribesQuery.QuestionSubscribes) {
    // Uses the same adapter as resolve, so a written range has the shape resolve expects.
    writer.name("range")
    Adapters.obj(BeforeDataAdapter12).accept(writer, customScalarAdapters, value.range)

  }
}
