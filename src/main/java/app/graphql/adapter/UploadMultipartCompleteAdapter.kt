/*
 * Reads and writes UploadMultipartCompleteMutation.Data, whose single string field travels under
 * the name "upload_multipart_complete" in both directions.
 */
package app.graphql.adapter

import app.graphql3.UploadMultipartCompleteMutation

public object UploadMultipartCompleteAdapter :
    n4.a_2<UploadMultipartCompleteMutation.Data> {
  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      UploadMultipartCompleteMutation.Data {
    var uploadMultipartComplete: String? = null

    while(true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // The local uploadMultipartComplete is camel-cased, but the property and the response name
        // keep underscores, so all three spellings must stay aligned when the field is renamed.
        0 -> uploadMultipartComplete = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return UploadMultipartCompleteMutation.Data(
      upload_multipart_complete = uploadMultipartComplete ?: n4.f_2.a(reader, "upload_multipart_complete")
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: UploadMultipartCompleteMutation.Data,
  ) {
    writer.p0("upload_multipart_complete")
    n4.b_2.a.b(writer, customScalarAdapters, value.upload_multipart_complete)
  }

  private val RESPONSE_NAMES: List<String> = listOf("upload_multipart_complete")
}
