/*
 * Converts the data root of the upload-prepare mutation between JSON and Kotlin; its single
 * required upload_prepare field is handled by UrlKeyAdapter through Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import app.graphql3.UploadPrepareMutation
import r4.JsonReader
import r4.JsonWriter

object UploadPrepareAdapter : Adapter<UploadPrepareMutation.Data> {
  private val RESPONSE_NAMES = listOf<String>(
    "upload_prepare"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UploadPrepareMutation.Data {
    var upload_prepare: UploadPrepareMutation.UploadPrepare? = null
    while(true) {
      // Only index 0 is known, and any other selectName result stops the loop, so the field stays
      // null if its key never came.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> upload_prepare = Adapters.obj(UrlKeyAdapter).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A null upload_prepare at this point is reported through missingField instead of producing a
    // Data without it.
    return UploadPrepareMutation.Data(
      upload_prepare = upload_prepare ?: missingField(reader, "upload_prepare")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UploadPrepareMutation.Data
  ) {
    writer.run {
      name("upload_prepare")
      Adapters.obj(UrlKeyAdapter).toJson(writer, customScalarAdapters, value.upload_prepare)
    }
  }
}
