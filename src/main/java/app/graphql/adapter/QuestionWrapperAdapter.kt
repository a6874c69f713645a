/*
 * Holds two adapters, each built around a single question field.
 * QuestionModifiedTimeWatcherDataAdapter reads and writes QuestionModifiedTimeWatcherQuery.Data,
 * nesting IdModifiedTimeAdapter. QuestionWrapperAdapter does the same for the Data of
 * QuestionTeaserWithSubscriptionWatcherQuery with TypenameWithSummaryAdapter3, but implements
 * n4.a_2 directly through its members a and b. Neither checks for a missing question.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.Resolver
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.QuestionModifiedTimeWatcherQuery
import app.graphql3.QuestionTeaserWithSubscriptionWatcherQuery.Data
import app.graphql3.QuestionTeaserWithSubscriptionWatcherQuery.Question as Question2
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object QuestionModifiedTimeWatcherDataAdapter : Resolver<QuestionModifiedTimeWatcherQuery.Data> {
  private val RESPONSE_NAMES = AbstractQueueBase.of("question")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionModifiedTimeWatcherQuery.Data) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionModifiedTimeWatcherQuery.Data {
    var question: QuestionModifiedTimeWatcherQuery.Question? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // question is wrapped in Adapters.nullable, and resolve has no missing-field check
        // afterwards. A Data with a null question is therefore a normal result.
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
    writer.name("question")
    Adapters.nullable(Adapters.obj(IdModifiedTimeAdapter)).accept(writer,
        customScalarAdapters, value.question)

  }
}

/**
 * Follows the same pattern as the adapter above. a, which takes a reader, loops over
 * RESPONSE_NAMES and builds Data. b, which takes a writer, writes the question key and then its
 * value.
 */
object QuestionWrapperAdapter : n4.a_2<Data> {
    private val RESPONSE_NAMES = listOf("question")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
        var question: Question2? = null
        // The labelled loop stores question on index 0 and leaves on any other result. Because
        // there is no null check afterwards, Data may be built with question null.
        loop@while(true) {
            when(reader.a1(RESPONSE_NAMES)) {
                0 -> question = n4.b_2.b(n4.b_2.c(TypenameWithSummaryAdapter3, true)).a(reader,
                        customScalarAdapters)
                else -> break@loop
            }
        }

        return Data(
                question = question)
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
            value: Data) {
        // The question name is written before its value, using the same nested adapter chain as
        // the read in a, so reading and writing stay symmetric.
        writer.p0("question")
        n4.b_2.b(n4.b_2.c(TypenameWithSummaryAdapter3, true)).b(writer, customScalarAdapters,
                value.question)
    }
}
