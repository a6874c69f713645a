/*
 * Describes the GraphQL query currentuser_page_admins, which can be filtered by roles and returns
 * a single range of pages shaped by limit and beforeId. Variables are written out through
 * RolesSearchInputAdapter. CurrentUserPageAdminsAdapter2 parses the response into Data,
 * PageAdminsField, Range, PageHolder and Page, which mirror the nesting in document(). The
 * selection tree is named data, typed as the query type, and taken from PageAdminsQuery. The
 * companion builds both once for all instances.
 */
package app.graphql3

import app.feed12.PageOnAccount
import app.graphql.adapter.CurrentUserPageAdminsAdapter2
import app.graphql.adapter.RolesSearchInputAdapter
import app.graphql2.PageAdminsQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.CustomScalarAdapters
import app.schema.QueryType
import app.schema.PageRoleEnum
import app.schema.PhotoSize

/**
 * roles and beforeId are the n4 Optional to match their nullable declarations in document();
 * limit, declared Int!, is a plain Int.
 */
data class CurrentUserPageAdminsQuery(
  val roles: n4.y0_2<List<PageRoleEnum>?>,
  val beforeId: n4.y0_2<String?>,
  val limit: Int,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : n4.a1_2<CurrentUserPageAdminsQuery.Data> {
  override fun a(): n4.a_2<Data> = fieldMapper

  override fun b(): String = "2bdfb25666557169891a0dc883c4d03dbdce10f4444195b4a64008738213ee61"

  override fun c(): String = Companion.document()

  override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Passes the whole instance, so the adapter receives all five variables and not only roles.
    RolesSearchInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): n4.r_2 = responseField

  override fun name(): String = "CurrentUserPageAdmins"

  data class PageAdminsField(
    val range: Range,
  ) {
    override fun toString(): String = "Currentuser_page_admins(range=${range})"
  }

  data class Data(
    val currentuserPageAdmins: PageAdminsField,
  ) : n4.a1_2.a_2

  /**
   * Keeps __typename next to the fragment because the document selects it at page level together
   * with ...PageOnAccountFragment.
   */
  data class Page(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  )

  data class PageHolder(
    val page: Page,
  ) {
    override fun toString(): String = "Data1(page=${page})"
  }

  /**
   * before is nullable and is selected in the same range as data. Each PageHolder in data wraps
   * one Page.
   */
  data class Range(
    val before: String?,
    val `data`: List<PageHolder>,
  )

  companion object {
    private val fieldMapper: n4.a_2<Data> = n4.b_2.d(CurrentUserPageAdminsAdapter2, false)

    private val responseField: n4.r_2 = n4.r_2.a_2("data",
        QueryType.type).e(PageAdminsQuery.INSTANCE.getSelections()).c()

    /**
     * roles is an argument of currentuser_page_admins, while limit and beforeId are arguments of
     * range. The two photo sizes feed the sizeS and sizeM aliases in PageOnAccountFragment. That
     * fragment spreads PhotoFragment, so PhotoFragment must be appended as well.
     */
    fun document(): String =
        "query CurrentUserPageAdmins(\$roles: [PageRole!], \$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { currentuser_page_admins(roles: \$roles) { range(limit: \$limit, before: \$beforeId) { before data { page { __typename ...PageOnAccountFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"
  }
}
