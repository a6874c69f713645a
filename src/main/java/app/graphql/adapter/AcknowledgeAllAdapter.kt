/*
 * Reads and writes the data of the mutation that acknowledges all questions. It holds one required
 * boolean, read through Adapters.BooleanAdapter and written back under the same key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionAcknowledgeAllMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Data of QuestionAcknowledgeAllMutation: the required question_acknowledge_all flag. */
object AcknowledgeAllAdapter : Resolver<QuestionAcknowledgeAllMutation.Data> {
    private val FIELD_NAMES = listOf("question_acknowledge_all")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionAcknowledgeAllMutation.Data {
        var acknowledgeAll: Boolean? = null
        // Loops while the next selected name has index 0, which is question_acknowledge_all; any
        // other result ends the loop, and a repeated key keeps the last value read.
        while (reader.selectName(FIELD_NAMES) == 0) {
            acknowledgeAll = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        }
        // If the key never appeared, acknowledgeAll is still null here, and CoroutineFailures.fail
        // is called with the reader and the field name in its place.
        return QuestionAcknowledgeAllMutation.Data(
            question_acknowledge_all = acknowledgeAll ?: CoroutineFailures.fail(reader, "question_acknowledge_all")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionAcknowledgeAllMutation.Data) {
        writer.name("question_acknowledge_all")
        Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.question_acknowledge_all)
    }
}
