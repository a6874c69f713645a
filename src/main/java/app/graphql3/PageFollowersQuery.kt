package app.graphql3

import app.feed12.UserOnAccountFragment
import app.graphql.adapter.PageConnectionInputWriter
import app.graphql.adapter.PageFollowersQuery_ResponseAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * before, after and limit are declared without ! in the document, so they are optional paging
 * inputs. pageId and both photo sizes are required.
 */
data class PageFollowersQuery(
    val pageId: String,
    val before: n4.y0_2<String?>,
    val after: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : n4.a1_2<PageFollowersQuery.Data> {


  override fun b(): String = "82bf6688f241b46026958491aeb7479b3c39d535e633d634aeef3f1bfeb8b417"

  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = "PageFollowers"

  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
    PageConnectionInputWriter.writePageConnectionInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun a(): n4.a_2<Data> = ResponseAdapter

  override fun e(): n4.r_2 = RootField

  data class Data(
    val page: Page?
  ) : n4.a1_2.a_2

  data class Page(
    val id: String,
    val followers: Followers
  )

  data class Followers(
    val range: Range
  )

  /**
   * before is nullable and comes from the range's own before field. data holds one entry per
   * follower in the returned slice.
   */
  data class Range(
    val before: String?,
    val data: List<Data1>
  )

  data class Data1(
    val __typename: String,
    val userOnAccountFragment: UserOnAccountFragment
  )

  companion object {
    /**
     * Followers come from followers.range(limit, after, before). Each user's profile photo is
     * fetched twice: sizeS from sizeProfilePhotoS and sizeM from sizeProfilePhotoM.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query PageFollowers(\$pageId: ID!, \$before: ID, \$after: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { page(id: \$pageId) { id followers { range(limit: \$limit, after: \$after, before: \$before) { before data { __typename ...UserOnAccountFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }"

    private val ResponseAdapter: n4.a_2<Data> =
        n4.b_2.d(PageFollowersQuery_ResponseAdapter, false)

    private val RootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
          .e(app.graphql2.PageFollowersQuery.INSTANCE.pageFollowersSelections)
          .c()
  }
}
