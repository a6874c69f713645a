/*
 * Wraps a fixed request, with no variables, that asks the server to prepare a JPEG upload and
 * return a url and a key. Since it takes no inputs, every instance behaves the same and returns
 * the same id, text, adapter and root field from the companion.
 */
package app.graphql3

import app.graphql.adapter.UploadPrepareAdapter
import app.coroutine.context.d
import app.schema.MutationType
import app.graphql2.UploadPrepareQuery

public class UploadPrepareMutation : n4.r0_2<UploadPrepareMutation.Data> {
  public override fun b(): String = OPERATION_ID

  public override fun c(): String = OPERATION_DOCUMENT

  /**
   * Left empty because the document declares no variables, so there is nothing to write.
   */
  public override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
  }

  public override fun name(): String = OPERATION_NAME

  public override fun e(): n4.r_2 = ROOT_FIELD

  public override fun a(): n4.a_2<Data> = ADAPTER

  /**
   * Any two instances are equal, and hashCode uses the class hash, so equal instances always hash
   * alike.
   */
  public override fun equals(other: Any?): Boolean = other is UploadPrepareMutation

  public override fun hashCode(): Int = UploadPrepareMutation::class.hashCode()

  public data class Data(
    public val upload_prepare: UploadPrepare,
  ) : n4.r0_2.a_2

  public data class UploadPrepare(
    public val url: String,
    public val key: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "fb88258fcfd0ad6c65c1932f9979b167d48774f04b5c3c5e25f1ae765de421eb"

    public val OPERATION_DOCUMENT: String
      get() = "mutation UploadPrepare " +
        """{ upload_prepare(mime_type: "image/jpeg") { url key } }"""

    public const val OPERATION_NAME: String = "UploadPrepare"

    // Response adapter and root field are built once and shared by all instances.
    private val ADAPTER: n4.a_2<Data> = UploadPrepareAdapter.d()

    private val ROOT_FIELD: n4.r_2 = n4.r_2.a_2("data", MutationType.type)
        .e(UploadPrepareQuery.INSTANCE.selections)
        .c()
  }
}
