package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.Resolver
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.QuestionModifiedTimeWatcherQuery
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object QuestionWrapperAdapter : Resolver<QuestionModifiedTimeWatcherQuery.Data> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("question")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionModifiedTimeWatcherQuery.Data) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * question has no required check. An absent key or a null value both build Data with question =
   * null.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionModifiedTimeWatcherQuery.Data {
    var question: QuestionModifiedTimeWatcherQuery.Question2? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unlike ArticleWrapperAdapter, obj gets no second argument here. write uses the same
        // form, so both directions match.
        0 -> question = Adapters.nullable(Adapters.obj(IdModifiedTimeAdapter)).resolve(reader,
            customScalarAdapters)
        else -> break
      }
    }


    return QuestionModifiedTimeWatcherQuery.Data(
        question = question
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionModifiedTimeWatcherQuery.Data) {
    // The key must stay "question" to match RESPONSE_NAMES.
    writer.name("question")
    Adapters.nullable(Adapters.obj(IdModifiedTimeAdapter)).accept(writer,
        customScalarAdapters, value.question)

  }
}
