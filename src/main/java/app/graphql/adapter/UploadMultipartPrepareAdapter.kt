/*
 * Reads and writes the top-level Data of UploadMultipartPrepareMutation, whose
 * upload_multipart_prepare field is a required list of UploadPart objects handled by
 * UploadPartAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import app.graphql3.UploadMultipartPrepareMutation.Data
import app.graphql3.UploadMultipartPrepareMutation.UploadPart
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

private val fieldNames = listOf<String>(
  "upload_multipart_prepare",
)

public object UploadMultipartPrepareAdapter : Adapter<Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data  {
    var uploadMultipartPrepare: List<UploadPart?>? = null

      while (true) {
      when (reader.selectName(fieldNames)) {
        // Read the adapter nesting from the outside in: a list whose elements may be JSON null and
        // are otherwise objects parsed by UploadPartAdapter. For example, [{...}, null] gives two
        // entries, the second one null.
        0 -> uploadMultipartPrepare = Adapters.list(Adapters.nullable(Adapters.obj(UploadPartAdapter))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // The list may be empty or hold nulls, but the key itself must be present and non-null.
    if (uploadMultipartPrepare == null) {
      fail(reader, "upload_multipart_prepare")
    }

    return Data(
            upload_multipart_prepare = uploadMultipartPrepare)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    writer.name("upload_multipart_prepare")
    // Mirrors the read adapter, so null parts are written as JSON null and the order of the list
    // is kept.
    Adapters.list(Adapters.nullable(Adapters.obj(UploadPartAdapter))).toJson(writer, customScalarAdapters,
        value.upload_multipart_prepare)
  }
}
