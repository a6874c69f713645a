/*
 * Maps UploadMultipartPrepareMutation.UploadPart to and from a JSON object with four fields. "url"
 * and "key" are required strings, while "upload_id" and "part" are nullable and may be missing.
 * resolve gathers whichever keys appear and checks the two required ones, and accept writes all
 * four keys back in a fixed order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.UploadMultipartPrepareMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UploadPartAdapter : Resolver<UploadMultipartPrepareMutation.UploadPart> {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches
     * below must stay in step with this list.
     */
    private val RESPONSE_NAMES = listOf("upload_id", "url", "key", "part")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UploadMultipartPrepareMutation.UploadPart {
        var uploadId: String? = null
        var url: String? = null
        var key: String? = null
        var part: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> uploadId = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> url = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> key = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                3 -> part = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An object holding only "url" and "key" resolves to UploadPart(null, url, key, null).
        // Leaving out "url" or "key" reaches missingField, with url checked first.
        if (url == null) {
            CoroutineFailures.missingField(reader, "url")
        }
        if (key == null) {
            CoroutineFailures.missingField(reader, "key")
        }
        return UploadMultipartPrepareMutation.UploadPart(uploadId, url, key, part)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UploadMultipartPrepareMutation.UploadPart) {
        writer.name("upload_id")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.uploadId)

        writer.name("url")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.url)

        writer.name("key")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.key)

        writer.name("part")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.part)
    }
}
