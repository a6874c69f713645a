/*
 * Describes the UploadMultipartPrepare mutation. It sends a MIME type and an integer as the parts
 * argument and gets back a list of upload entries. MimePartWriter writes the variables from this
 * instance, and the response is parsed with the adapter and root field built once in the companion
 * object.
 */
package app.graphql3

import app.graphql.adapter.MimePartWriter
import app.graphql.adapter.UploadMultipartPrepareAdapter
import app.schema.MutationType
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * The Kotlin field part is sent as the parts argument. Both variables carry ! in the document, so
 * neither is nullable here.
 */
public data class UploadMultipartPrepareMutation(
  public val mimeType: String,
  public val part: Int,
) : r0_2<UploadMultipartPrepareMutation.Data> {
  // Response adapter
  override fun a(): a_2<Data> = Companion.adapter

  // Operation id
  override fun b(): String = "4d38a852d8cd1a41f0d4bd12cfd0cd1addaf48ec46d673d9a27889848060204f"

  // Operation document
  override fun c(): String = document()

  override fun name(): String = "UploadMultipartPrepare"

  // Writes the operation variables
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean,
  ) {
    MimePartWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  // Root field of the response with its selections
  override fun e(): r_2 = Companion.responseFields

  public data class Data(
    public val upload_multipart_prepare: List<UploadPart?>,
  ) : r0_2.a_2

  /**
   * uploadId and part may be null while url and key are non-null, mirroring the selected
   * upload_id, url, key and part fields.
   */
  public data class UploadPart(
    public val uploadId: String?,
    public val url: String,
    public val key: String,
    public val part: Int?,
  ) {
    override fun toString(): String =
        "Upload_multipart_prepare(upload_id=$uploadId, url=$url, key=$key, part=$part)"
  }

  public companion object {
    public fun document(): String = "mutation UploadMultipartPrepare(${'$'}mimeType: String!, ${'$'}part: Int!) { upload_multipart_prepare(mime_type: ${'$'}mimeType, parts: ${'$'}part) { upload_id url key part } }"

    private val adapter: a_2<Data> = UploadMultipartPrepareAdapter.d()

    /**
     * The root field data of MutationType takes its selections from
     * app.graphql2.UploadMultipartPrepareQuery.INSTANCE.rootSelections.
     */
    private val responseFields: r_2 =
        r_2.a_2("data", MutationType.type).e(app.graphql2.UploadMultipartPrepareQuery.INSTANCE.rootSelections).c()
  }
}
