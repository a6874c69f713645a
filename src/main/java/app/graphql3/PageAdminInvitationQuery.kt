/*
 * Describes a paged GraphQL query for the current user's page admin entries whose status is
 * invited. Its four properties are the variables: a cursor for entries before a given id, a page
 * size, and two photo sizes. Results nest as Data, then CurrentuserPageAdmins, then a Range
 * holding the returned before cursor and AdminEntry items. Each AdminEntry wraps a Page carrying
 * its PageRoleInvitationFragment. Every nested class defines equality and hashing over all its
 * fields, so whole results compare by value.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.PageRoleInvitationFragment
import app.graphql2.PageAdminsQuery2
import app.graphql.adapter.CommentsPageVariablesAdapter
import app.graphql.adapter.CurrentUserPageAdminsAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Get the page admin invitations for current user
 */
class PageAdminInvitationQuery(
  val beforeId: n4.y0_2<String?>,
  val limit: Int,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : TerminalOutcome {
  override fun id(): String = OPERATION_ID

  override fun document(): String = Companion.document()

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The query object itself is passed to CommentsPageVariablesAdapter, which decides how the
    // four properties, including beforeId, are written.
    CommentsPageVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Resolver<*> = PageAdminInvitationQuery.responseAdapter

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageAdminInvitationQuery) return false
    if (beforeId != other.beforeId) return false
    if (limit != other.limit) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  override fun hashCode(): Int {
    var result = beforeId.hashCode()
    // limit is an Int and is added as its own hash; for example, a beforeId hash h and limit 20
    // give h * 31 + 20 before the two size terms are mixed in.
    result = result * 31 + limit
    result = result * 31 + sizeProfilePhotoS.hashCode()
    result = result * 31 + sizeProfilePhotoM.hashCode()
    return result
  }

  override fun toString(): String = """PageAdminInvitationQuery(beforeId=$beforeId, limit=$limit, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"""

  override fun rootField():
      ResponseField = PageAdminInvitationQuery.rootField

  data class Page(
    val typename: String,
    val pageRoleInvitationFragment: PageRoleInvitationFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Page) return false
      if (typename != other.typename) return false
      // The fragment is compared with its own equals, so two pages match only if their whole
      // invitation fragments match.
      if (!pageRoleInvitationFragment.equals(other.pageRoleInvitationFragment)) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + pageRoleInvitationFragment.hashCode()
      return result
    }

    override fun toString(): String = """Page(__typename=$typename, pageRoleInvitationFragment=$pageRoleInvitationFragment)"""
  }

  class AdminEntry(
    val id: String,
    val page: Page,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AdminEntry) return false
      if (id != other.id) return false
      // An entry matches only if both its id and its full page value match.
      if (!page.equals(other.page)) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = result * 31 + page.hashCode()
      return result
    }

    override fun toString(): String = """Data1(id=$id, page=$page)"""
  }

  class Range(
    val before: String?,
    val data: List<AdminEntry>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (before != other.before) return false
      // List equality is element-wise and ordered, so the same entries in a different order make
      // two ranges unequal.
      if (data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      // before is nullable, and Kotlin's hashCode on a null receiver returns 0, so a range without
      // a cursor hashes as 0 * 31 + data.hashCode().
      var result = before.hashCode()
      result = result * 31 + data.hashCode()
      return result
    }

    override fun toString(): String = """Range(before=$before, data=$data)"""
  }

  class CurrentuserPageAdmins(
    val range: Range,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CurrentuserPageAdmins) return false
      if (range != other.range) return false
      return true
    }

    override fun hashCode(): Int {
      // range is the only field, so the hash is just the range's hash.
      var result = range.hashCode()
      return result
    }

    override fun toString(): String = """Currentuser_page_admins(range=$range)"""
  }

  data class Data(
    val currentuserPageAdmins: CurrentuserPageAdmins,
  ) : TerminalOutcome.TerminalOutcomeKey {
    override fun toString(): String = """Data(currentuser_page_admins=$currentuserPageAdmins)"""
  }

  companion object {
    private const val OPERATION_ID: String = "7f4a660fafbae854eb4e127bbe2715ae3856394f4c05a36443cf89a7b5094a2f"

    private const val OPERATION_NAME: String = "PageAdminInvitation"

    fun document(): String {
      // The status invited is fixed in the text. $beforeId is optional (ID without !) and feeds
      // the range's before argument, while before is also selected back in the response. Both the
      // S and M sizes are requested for the page profile photo inside PageOnAccountFragment.
      return "query PageAdminInvitation(\$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { currentuser_page_admins(status: invited) { range(limit: \$limit, before: \$beforeId) { before data { id page { __typename ...PageRoleInvitationFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment PageRoleInvitationFragment on Page { __typename ...PageOnAccountFragment admin { id role status } }"
    }

    private val responseAdapter: Resolver<*> = Adapters.d(CurrentUserPageAdminsAdapter)

    /**
     * Selections come from PageAdminsQuery2, so editing the document string alone does not change
     * them.
     */
    private val rootField: ResponseField = ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(PageAdminsQuery2.INSTANCE.selections).build()
  }
}
