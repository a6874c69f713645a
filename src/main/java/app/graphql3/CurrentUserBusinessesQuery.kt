/*
 * Fetches the current user's businesses as a single range of BusinessShortFragment entries, with
 * limit as the range argument and sizeProfilePhotoS as the profile photo size.
 * LimitVariablesAdapter2 writes both variables, and the adapter built on
 * CurrentUserBusinessesAdapter reads the reply into Data. The root field comes from the graphql2
 * CurrentUserBusinessesQuery selections. No cursor is sent, and Range holds only data.
 */
package app.graphql3

import app.feed12.BusinessShortFragment
import app.graphql.adapter.CurrentUserBusinessesAdapter
import app.graphql.adapter.LimitVariablesAdapter2
import app.graphql2.CurrentUserBusinessesQuery as CurrentUserBusinessesQuerySelections
import app.schema.PhotoSize
import app.schema.QueryType

/**
 * Both properties are plain non-null Kotlin types because the document declares them Int! and
 * PhotoSize!, so neither can be left out or sent as null.
 */
data class CurrentUserBusinessesQuery(
  val limit: Int,
  val sizeProfilePhotoS: PhotoSize,
) : n4.a1_2<CurrentUserBusinessesQuery.Data> {
  // Response adapter
  override fun a(): n4.a_2<Data> = ADAPTER

  // Operation id
  override fun b(): String = "b982b2661f776dd08911125503fb4ed2ae1dad9333910f1505436f5125f7cf2a"

  // Operation document
  override fun c(): String = DOCUMENT

  // Writes the operation variables
  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    withDefaultValues: Boolean,
  ) {
    LimitVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  // Root field of the response
  override fun e(): n4.r_2 = RESPONSE_FIELDS

  override fun name(): String = "CurrentUserBusinesses"

  data class Data(
    val currentuserBusinesses: CurrentuserBusinesses,
  ) : n4.a1_2.a_2

  /**
   * The Kotlin property is currentuserBusinesses, while the document's field is named
   * currentuser_businesses.
   */
  data class CurrentuserBusinesses(
    val range: Range,
  )

  data class Range(
    val data: List<Business>,
  )

  data class Business(
    val __typename: String,
    val businessShortFragment: BusinessShortFragment,
  )

  companion object {
    /**
     * The alias sizeS: size(size: $sizeProfilePhotoS) returns the photo under the key sizeS.
     * PhotoFragment is appended because BusinessShortFragment spreads it.
     */
    val DOCUMENT: String =
      "query CurrentUserBusinesses(\$limit: Int!, \$sizeProfilePhotoS: PhotoSize!) { currentuser_businesses { range(limit: \$limit) { data { __typename ...BusinessShortFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }"
    private val ADAPTER: n4.a_2<Data> = n4.b_2.d(CurrentUserBusinessesAdapter, false)
    private val RESPONSE_FIELDS: n4.r_2 =
      n4.r_2.a_2("data", QueryType.type)
        .e(CurrentUserBusinessesQuerySelections.INSTANCE.selections)
        .c()
  }
}
