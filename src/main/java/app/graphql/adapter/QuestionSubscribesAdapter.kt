/*
 * Parses and writes QuestionSubscribesQuery.Data, which combines a required "question_subscribes"
 * object and an optional "user". QuestionSubscribesAdapter handles the top level and sends
 * question_subscribes to TypenameHolder. TypenameHolder in turn reads its required "range" through
 * BeforeDataAdapter12, while user goes to QuestionSubscribeAdapter2. Each level fills locals in a
 * selectName loop and builds its object after the loop.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionSubscribesQuery
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object QuestionSubscribesAdapter: Resolver<QuestionSubscribesQuery.Data>  {
    /**
     * Index 0 is "question_subscribes" and index 1 is "user". The when branches in resolve depend
     * on this order.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "question_subscribes",
        "user"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSubscribesQuery.Data {
        var questionSubscribes: QuestionSubscribesQuery.QuestionSubscribes? = null
        var user: QuestionSubscribesQuery.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Wrapped in Adapters.obj with no nullable layer, unlike user below.
                0 -> questionSubscribes = Adapters.obj(
                    TypenameHolder
                ).resolve(reader, customScalarAdapters)
                1 -> user = Adapters.nullable(
                    Adapters.obj(
                        QuestionSubscribeAdapter2
                    )
                ).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only question_subscribes goes through CoroutineFailures.fail. A missing user simply
        // stays null.
        return QuestionSubscribesQuery.Data(
            questionSubscribes = questionSubscribes ?: CoroutineFailures.fail(reader, "question_subscribes"),
            user = user
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribesQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    private fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribesQuery.Data) {
        writer.name("question_subscribes")
        Adapters.obj(
            TypenameHolder
        ).accept(writer, customScalarAdapters, value.questionSubscribes)
        writer.name("user")
        Adapters.nullable(
            Adapters.obj(
                QuestionSubscribeAdapter2
            )
        ).accept(writer, customScalarAdapters, value.user)
    }
}

/**
 * Adapter for the nested question_subscribes object. Its one field, range, is read and written
 * through Adapters.obj(BeforeDataAdapter12).
 */
object TypenameHolder : Resolver<QuestionSubscribesQuery.QuestionSubscribes> {
  /**
   * Built with AbstractQueueBase.of rather than listOf, but passed to selectName in the same way,
   * so index 0 corresponds to "range".
   */
  private val RESPONSE_NAMES = AbstractQueueBase.of("range")

  /**
   * Forwards to the public write method, which callers can also use directly.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionSubscribesQuery.QuestionSubscribes) {
    write(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionSubscribesQuery.QuestionSubscribes {
    var range: QuestionSubscribesQuery.Range? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(BeforeDataAdapter12).resolve(reader, customScalarAdapters)
        else -> break
      }
    }


    // The null check runs after the loop, so a "range" key anywhere in the object satisfies it. A
    // missing key reaches CoroutineFailures.fail with "range".
    if(range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return QuestionSubscribesQuery.QuestionSubscribes(
        range = range
    )

  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: QuestionSubscribesQuery.QuestionSubscribes) {
    // Writes "range" in every case, mirroring the requirement in resolve.
    writer.name("range")
    Adapters.obj(BeforeDataAdapter12).accept(writer, customScalarAdapters, value.range)

  }
}
