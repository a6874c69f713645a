/*
 * Describes the GraphQL mutation currentbusiness_delete and the shape of its result, which is the
 * business's __typename plus its short fragment. The companion builds the response parser from
 * CurrentBusinessDeleteAdapter and the selection tree from the app.graphql2 object of the same
 * name, imported as CurrentBusinessDeleteSelections. Both are built once, and the overrides return
 * them.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.BusinessShortFragment
import app.graphql.adapter.CurrentBusinessDeleteAdapter
import app.graphql2.CurrentBusinessDeleteMutation as CurrentBusinessDeleteSelections
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.MutationType
import app.schema.PhotoSize

data class CurrentBusinessDeleteMutation(
  val sizeProfilePhotoS: PhotoSize,
) : n4.r0_2<CurrentBusinessDeleteMutation.Data> {
  override fun a(): n4.a_2<Data> =
      fieldMapper

  override fun b(): String = "d1a90007d905ea38f260542c80c3da2caea10eef9f03ebeac2083e91121d2ba5"

  override fun c(): String = Companion.document()

  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Passes the whole instance and both flags to the adapter. sizeProfilePhotoS is the only
    // variable, and it is required as PhotoSize! in document().
    app.graphql.adapter.ProfilePhotoSizeInputAdapter.write(writer, this,
        customScalarAdapters, withDefaults)
  }

  override fun e(): n4.r_2 =
      responseField

  override fun name(): String = "CurrentBusinessDelete"

  data class CurrentbusinessDelete(
    val __typename: String,
    val businessShortFragment: BusinessShortFragment,
  ) {
    /**
     * Labels the output with the response field name currentbusiness_delete instead of the class
     * name.
     */
    override fun toString(): String =
        "Currentbusiness_delete(__typename=${__typename}, businessShortFragment=${businessShortFragment})"
  }

  /**
   * currentbusinessDelete is nullable, so callers must handle a result that carries no business.
   */
  data class Data(
    val currentbusinessDelete: CurrentbusinessDelete?,
  ) : n4.r0_2.a_2

  companion object {
    private val fieldMapper: n4.a_2<Data> =
        n4.b_2.d(CurrentBusinessDeleteAdapter, false)

    private val responseField: n4.r_2 = n4.r_2.a_2("data",
        MutationType.type).e(CurrentBusinessDeleteSelections.INSTANCE.getRootSelections()).c()

    /**
     * The operation spreads BusinessShortFragment, which spreads PhotoFragment, so both fragments
     * are appended. sizeProfilePhotoS is used only by the sizeS alias inside
     * BusinessShortFragment.
     */
    fun document(): String =
        "mutation CurrentBusinessDelete(\$sizeProfilePhotoS: PhotoSize!) { currentbusiness_delete { __typename ...BusinessShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }"
  }
}
