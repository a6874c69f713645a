/*
 * Converts Question_subscribe_save of QuestionSubscribeSaveMutation to and from JSON. It has three
 * required keys: id as a string, question through TypedValueAdapter2 and subscriber through
 * IdQuestionCountAdapter. resolve collects the keys in whatever order they arrive and then checks
 * each for presence. accept always writes them as id, question, subscriber.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionSubscribeSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object QuestionSubscriberAdapter : Resolver<QuestionSubscribeSaveMutation.Question_subscribe_save> {
    private val FIELD_NAMES = AbstractQueueBase.ofArray(*arrayOf("id", "question", "subscriber"))
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSubscribeSaveMutation.Question_subscribe_save {
        var id: String? = null
        var question: QuestionSubscribeSaveMutation.Question? = null
        var subscriber: QuestionSubscribeSaveMutation.Subscriber? = null
        while (true) {
            // selectName gives the key's position in FIELD_NAMES (0 for id, 1 for question, 2 for
            // subscriber). Any other result breaks out and ends the read of this object, and a
            // repeated key overwrites its earlier value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> question = Adapters.wrapped(TypedValueAdapter2, true).resolve(reader, customScalarAdapters)
                2 -> subscriber = Adapters.wrapped(IdQuestionCountAdapter).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run in field order. With input {"subscriber": {...}, "id": "q1"}, id and
        // subscriber are set, question stays null, and fail is called with question.
        if (id ==      null) CoroutineFailures.fail(reader, "id")
        if (question ==      null) CoroutineFailures.fail(reader, "question")
        if (subscriber ==      null) CoroutineFailures.fail(reader, "subscriber")
        return QuestionSubscribeSaveMutation.Question_subscribe_save(
            id = id, 
            question = question, 
            subscriber = subscriber
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribeSaveMutation.Question_subscribe_save) {
        // The output key order is fixed by this method, not by the order the keys were read in. No
        // object delimiters are written, so the caller supplies them.
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("question")
        Adapters.wrapped(TypedValueAdapter2, true).accept(writer, customScalarAdapters, value.question)
        writer.name("subscriber")
        Adapters.wrapped(IdQuestionCountAdapter).accept(writer, customScalarAdapters, value.subscriber)
    }
}
