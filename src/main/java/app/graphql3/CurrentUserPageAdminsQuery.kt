package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.PageOnAccount
import app.graphql.adapter.CurrentUserPageAdminsAdapter
import app.graphql2.PageAdminsQuery
import app.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PageRole
import app.schema.PhotoSize

/**
 * roles and beforeId are Optional2 to match their nullable declarations in document(); limit,
 * declared Int!, is a plain Int.
 */
data class CurrentUserPageAdminsQuery(
  val roles: Optional2<List<PageRole>?>,
  val beforeId: Optional2<String?>,
  val limit: Int,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : TerminalOutcome {
  override fun resolver(): Resolver<Data> =
      fieldMapper

  override fun id(): String = "2bdfb25666557169891a0dc883c4d03dbdce10f4444195b4a64008738213ee61"

  override fun document(): String = Companion.document()

  override fun serialize(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    app.graphql.adapter.RolesSearchInputAdapter.write(writer, this,
        customScalarAdapters, withDefaults)
  }

  override fun responseFields(): ResponseField =
      responseField

  override fun name(): String = "CurrentUserPageAdmins"

  data class CurrentuserPageAdmins(
    val range: Range,
  ) {
    override fun toString(): String = "Currentuser_page_admins(range=${range})"
  }

  data class Data(
    val currentuser_page_admins: CurrentuserPageAdmins,
  ) : TerminalOutcome.TerminalOutcomeKey

  data class Page(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  )

  data class PageHolder(
    val page: Page,
  ) {
    /**
     * Prints as Data1, not PageHolder, so log text shows that name.
     */
    override fun toString(): String = "Data1(page=${page})"
  }

  /**
   * before is selected alongside data, and range takes before: $beforeId, so a returned before can
   * be sent back as beforeId to continue the range.
   */
  data class Range(
    val before: String?,
    val `data`: List<PageHolder>,
  )

  companion object {
    private val fieldMapper: Resolver<Data> =
        Adapters.resolver(CurrentUserPageAdminsAdapter)

    private val responseField: ResponseField = ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).selections(PageAdminsQuery.INSTANCE.selections).build()

    /**
     * The sizeS and sizeM aliases fetch the same size field twice in one request, once per photo
     * size, so both size variables are required. $roles and $beforeId carry no !, so they may be
     * left out, while $limit is Int!.
     */
    fun document(): String =
        "query CurrentUserPageAdmins(\$roles: [PageRole!], \$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { currentuser_page_admins(roles: \$roles) { range(limit: \$limit, before: \$beforeId) { before data { page { __typename ...PageOnAccountFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"
  }
}
