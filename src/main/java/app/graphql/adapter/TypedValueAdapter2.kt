/*
 * Converts the question returned by the subscribe-save mutation between JSON and its model. It
 * reads __typename, rewinds, then has SubscribableEntityAdapter read the question fragment from
 * the same object; accept mirrors that order on output.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.SubscribableEntityAdapter
import app.graphql3.QuestionSubscribeSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** QuestionSubscribeSaveMutation's question: __typename and the QuestionFragment read from the same object. */
object TypedValueAdapter2 : Resolver<QuestionSubscribeSaveMutation.Question> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionSubscribeSaveMutation.Question {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        // Without the rewind, SubscribableEntityAdapter would start where the __typename loop left
        // off rather than at the object's first field.
        reader.rewind()
        val questionFragment = SubscribableEntityAdapter.resolve(reader, customScalarAdapters)
        // The fragment is already parsed here, so a missing __typename is reported only after the
        // fragment read finishes.
        return QuestionSubscribeSaveMutation.Question(typename ?: CoroutineFailures.fail(reader, "__typename"), questionFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionSubscribeSaveMutation.Question) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        SubscribableEntityAdapter.accept(writer, customScalarAdapters, value.questionFragment)
    }
}
