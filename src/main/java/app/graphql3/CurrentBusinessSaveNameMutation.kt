package app.graphql3

import app.feed12.BusinessProfileFragment
import app.graphql.adapter.CurrentBusinessSaveNameAdapter
import app.graphql.adapter.ProfileSettingsInputAdapter
import app.graphql2.BusinessSaveNameMutation
import app.schema.Columns
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

data class CurrentBusinessSaveNameMutation(
  val displayname: String,
  val sizeProfilePhotoS: PhotoSize,
) :
    r0_2 {
  override fun a(): a_2 = adapter

  override fun b(): String = CODE

  override fun c(): String = document()

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean,
  ) {
    // ProfileSettingsInputAdapter writes both constructor properties as variables.
    ProfileSettingsInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): r_2 = responseFields

  override fun name(): String = "CurrentBusinessSaveName"

  data class Currentbusiness_save_name(
    val __typename: String,
    val businessProfileFragment: BusinessProfileFragment,
  )

  data class Data(
    val currentbusiness_save_name: Currentbusiness_save_name?,
  ) : r0_2.a_2

  companion object {
    private val adapter =
      CurrentBusinessSaveNameAdapter.d(false)

    private val responseFields: r_2 = r_2.a_2(
      "data",
      Columns.mutation,
    )
        .e(BusinessSaveNameMutation.INSTANCE.operation)
        .c()

    /**
     * $displayname is sent as the field's name argument. $sizeProfilePhotoS is never used directly
     * by the mutation field. BusinessProfileFragment spreads BusinessShortFragment, whose sizeS
     * alias reads it. Every spread fragment must also be defined in this string.
     */
    fun document(): String =
        "mutation CurrentBusinessSaveName(\$displayname: String!, \$sizeProfilePhotoS: PhotoSize!) { currentbusiness_save_name(name: \$displayname) { __typename ...BusinessProfileFragment } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment BusinessProfileFragment on Business { __typename ...BusinessShortFragment profile { business_address { address city country postcode } tax name_registered } finance { payable_balance credit_max } }"

    private val CODE: String get() = "ca8df0559a9452d80ab15b5f10f3f760dfd36866e61cdd6f1ce4c4d2a2b56097"
  }
}
