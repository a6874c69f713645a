/*
 * Writes the UploadMultipartPrepareMutation variables as two fields, "mimeType" then "part", each
 * encoded with its own n4.b_2 adapter.
 */
package app.graphql.adapter

import app.graphql3.UploadMultipartPrepareMutation

object MimePartWriter {
  public fun write(
    writer: r4.h_2,
    `value`: UploadMultipartPrepareMutation,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean
  ) {
    with(writer) {
      p0("mimeType")
      n4.b_2.a.b(writer, customScalarAdapters, value.mimeType)
      p0("part")
      n4.b_2.b.b(writer, customScalarAdapters, value.part)
    }
  }
}
