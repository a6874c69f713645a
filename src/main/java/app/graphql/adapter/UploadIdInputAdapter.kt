/*
 * Writes the "key" and "uploadId" variables of UploadMultipartCompleteMutation as two string
 * fields, always both and in that order, using Adapters.StringAdapter for each.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.UploadMultipartCompleteMutation
import com.apollographql.apollo3.api.json.JsonWriter

object UploadIdInputAdapter {
  fun write(
    writer: JsonWriter,
    `value`: UploadMultipartCompleteMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("key")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.key)
    writer.name("uploadId")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.uploadId)
  }
}
