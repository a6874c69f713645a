/*
 * Describes the UploadMultipartComplete GraphQL mutation, which sends a key and an upload id and
 * reads back one string field. The variables are written through UploadIdInputAdapter and the
 * result is read into Data by a shared adapter, with the document text and root field kept in the
 * companion object.
 */
package app.graphql3

import app.graphql.adapter.UploadIdInputAdapter
import app.graphql.adapter.UploadMultipartCompleteAdapter
import app.schema.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Both values are required strings, matching the String! types in the document.
 */
class UploadMultipartCompleteMutation(
    val key: String,
    val uploadId: String,
) : Mutation<UploadMultipartCompleteMutation.Data>
{
    override fun adapter(): Adapter<Data> = adapter


    override fun id(): String {
        return "48a101023638c2f74e074bb5a150c2f7ee2d7dcdf47fc5e1d25c8a9c3bc5a1aa"
    }

    override fun document(): String = documentText


    /**
     * All variables: key: String!, uploadId: String!
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Hands this instance to the adapter, which reads key and uploadId from it.
        UploadIdInputAdapter.write(
            writer,
            this,
            customScalarAdapters,
            withDefaults,
        )
    }

    override fun rootField(): CompiledField = responseField

    override fun toString(): String = "UploadMultipartCompleteMutation(key=$key, uploadId=$uploadId)"

    /**
     * Gives 31 * key.hashCode() + uploadId.hashCode(), so the same two values in swapped places
     * usually give a different hash.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + uploadId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadMultipartCompleteMutation) return false
        if (key != other.key) return false
        if (uploadId != other.uploadId) return false
        return true
    }

    /**
     * The property name matches the field name returned by the mutation, and it is non-null to
     * match the response.
     */
    data class Data(
        val upload_multipart_complete: String,
    ): Mutation.Data

    override fun name(): String = "UploadMultipartComplete"

    companion object {
        private val adapter: Adapter<Data> = UploadMultipartCompleteAdapter.obj()

        /**
         * The field is typed with MutationType and reuses a selection list taken from another
         * object, so response parsing depends on that list matching documentText.
         */
        private val responseField = CompiledField.Builder(
            "data",
            MutationType.type,
        ).selections(app.graphql2.UploadMultipartCompleteMutation.INSTANCE.selections())
            .build()

        /**
         * uploadId is sent as the server argument upload_id.
         */
        val documentText: String
            get() = "mutation UploadMultipartComplete(\$key: String!, \$uploadId: String!) { upload_multipart_complete(key: \$key, upload_id: \$uploadId) }"
    }
}
