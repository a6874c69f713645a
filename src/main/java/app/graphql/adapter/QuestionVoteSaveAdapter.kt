/*
 * Maps the Data of QuestionVoteSaveMutation to and from JSON through one required key,
 * question_vote_save. Its object goes through Adapters.obj(QuestionAdapter) in both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.QuestionVoteSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object QuestionVoteSaveAdapter : Resolver<QuestionVoteSaveMutation.Data> {
    private val FIELD_NAMES = AbstractQueueBase.of("question_vote_save")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionVoteSaveMutation.Data {
        var questionVoteSave: QuestionVoteSaveMutation.QuestionVoteSaveField? = null
        // The loop keeps reading while selectName returns 0, the only index FIELD_NAMES can match.
        // A repeated key replaces the earlier value.
        while (reader.selectName(FIELD_NAMES) == 0) {
            questionVoteSave = Adapters.obj(QuestionAdapter).resolve(reader, customScalarAdapters)
        }

        // fail runs when the key never appeared, before Data is built.
        if (questionVoteSave == null) CoroutineFailures.fail(reader, "question_vote_save")

        return QuestionVoteSaveMutation.Data(
            question_vote_save = questionVoteSave
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionVoteSaveMutation.Data) {
        // Only the name/value pair is written, and the caller owns the enclosing object.
        writer.name("question_vote_save")
        Adapters.obj(QuestionAdapter).accept(writer, customScalarAdapters, value.question_vote_save)
    }
}
