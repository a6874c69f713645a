/*
 * Defines a GraphQL query that takes one page id and one admin permission and fetches three
 * things: a limited slice of the current user's agency-administered businesses, the personal
 * business (optionally), and the page's admin permissions. An instance supplies the operation
 * name, id and text. It hands variable writing to PageVariablesAdapter5 and response parsing to
 * the adapter built by AgencyBusinessPageAdapter.
 */
package app.graphql3

import app.feed12.BusinessProfileFragment
import app.graphql.adapter.AgencyBusinessPageAdapter
import app.graphql.adapter.PageVariablesAdapter5
import app.graphql2.BusinessAgencyAdminsQuery
import app.schema.FieldKeys
import app.schema.PageAdminPermission
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import n4.y0_2
import r4.h_2

/**
 * pageId feeds both currentuser_agency_admins and page(id:), so both parts of the response concern
 * the same page. beforeId is the only variable the query text declares optional (ID rather than
 * ID!).
 */
data class CurrentUserAgencyAdminBusinessesQuery(
  val pageId: String,
  val pageAdminPermission: PageAdminPermission,
  val beforeId: y0_2<String?>,
  val limit: Int,
  val personalBusinessId: String,
  val isLoadPersonalBusiness: Boolean,
  val sizeProfilePhotoS: PhotoSize
) : a1_2<CurrentUserAgencyAdminBusinessesQuery.Data> {
  override fun b(): String = OPERATION_ID

  override fun c(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) = PageVariablesAdapter5.writeVariables(writer, this, customScalarAdapters, withDefaults)

  override fun a(): a_2<Data> = adapter

  override fun e(): r_2 = rootField

  data class Data(
    val currentuser_agency_admins: CurrentuserAgencyAdmins,
    val business: BusinessWithFragment?,
    val page: Page?
  ) : a1_2.a_2

  data class CurrentuserAgencyAdmins(
    val range: Range
  )

  data class BusinessWithFragment(
    val __typename: String,
    val businessProfileFragment: BusinessProfileFragment
  )

  data class Page(
    val id: String,
    val admin: Admin?
  )

  /**
   * before is the cursor string returned with this slice, and each entry of data may be null on
   * its own, so callers must skip null items.
   */
  data class Range(
    val before: String?,
    val `data`: List<Data1?>
  )

  data class Data1(
    val business: Business
  )

  data class Business(
    val __typename: String,
    val businessProfileFragment: BusinessProfileFragment
  )

  data class Admin(
    val id: String,
    val permissions: List<PageAdminPermission>
  )

  companion object {
    val OPERATION_NAME: String = "CurrentUserAgencyAdminBusinesses"

    val OPERATION_ID: String = "acdec8959b429c84b91a1ad77400a0d7a46b4241f764d8079a747c7539ae0112"

    /**
     * Both business selections expand BusinessProfileFragment, which pulls in
     * BusinessShortFragment and PhotoFragment, so sizeProfilePhotoS sets the sizeS photo for every
     * business returned.
     */
    val QUERY_DOCUMENT: String = """query CurrentUserAgencyAdminBusinesses(${'$'}pageId: ID!, ${'$'}pageAdminPermission: PageAdminPermission!, ${'$'}beforeId: ID, ${'$'}limit: Int!, ${'$'}personalBusinessId: ID!, ${'$'}isLoadPersonalBusiness: Boolean!, ${'$'}sizeProfilePhotoS: PhotoSize!) { currentuser_agency_admins(page: ${'$'}pageId, permission: ${'$'}pageAdminPermission) { range(limit: ${'$'}limit, before: ${'$'}beforeId) { before data { business { __typename ...BusinessProfileFragment } } } } business(id: ${'$'}personalBusinessId) @include(if: ${'$'}isLoadPersonalBusiness) { __typename ...BusinessProfileFragment } page(id: ${'$'}pageId) { id admin { id permissions } } }  fragment PhotoFragment on Photo { src width height }  fragment BusinessShortFragment on Business { id type name profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } wallet { id } auth { can_manage can_delete } config { sponsor_purchase_spending_limit_min } }  fragment BusinessProfileFragment on Business { __typename ...BusinessShortFragment profile { business_address { address city country postcode } tax name_registered } finance { payable_balance credit_max } }"""

    private val adapter: a_2<Data> = AgencyBusinessPageAdapter.d()

    /**
     * Root field named data on the query type, whose selection tree is taken from
     * BusinessAgencyAdminsQuery.INSTANCE.
     */
    private val rootField: r_2 = r_2.a_2("data",
        FieldKeys.queryType).e(BusinessAgencyAdminsQuery.INSTANCE.selections).c()
  }
}
