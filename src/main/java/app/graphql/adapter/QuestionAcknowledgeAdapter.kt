/*
 * Maps the Data of QuestionAcknowledgeMutation to and from JSON through the single key
 * question_acknowledge. Its object is handled by SubscribeAdapter inside a nullable wrapper.
 */
package app.graphql.adapter

import app.coroutine.context.nullable
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionAcknowledgeMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object QuestionAcknowledgeAdapter : Resolver<QuestionAcknowledgeMutation.Data> {
    private val FIELD_NAMES = AbstractQueueBase.of("question_acknowledge")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionAcknowledgeMutation.Data {
        var questionAcknowledge: QuestionAcknowledgeMutation.Question_acknowledge? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            // Each match overwrites questionAcknowledge, so a repeated key leaves the last value.
            questionAcknowledge = Adapters.wrapped(SubscribeAdapter, true).nullable().resolve(reader, customScalarAdapters)
        }

        // No fail call guards this value, so an absent key gives Data with question_acknowledge
        // set to null.
        return QuestionAcknowledgeMutation.Data(
            question_acknowledge = questionAcknowledge
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionAcknowledgeMutation.Data) {
        writer.name("question_acknowledge")
        // The key is written on every call, whatever question_acknowledge holds, and the caller
        // owns the enclosing object.
        Adapters.wrapped(SubscribeAdapter, true).nullable().accept(writer, customScalarAdapters, value.question_acknowledge)
    }
}
