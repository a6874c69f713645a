/*
 * Describes a GraphQL query that reads one page of a user's followers, each given as a
 * UserOnAccountFragment. The limit, before and after values go into the range field's arguments,
 * and the two photo sizes pick the profile photo sizes in each follower's fragment. The companion
 * object holds the adapter and root field once, and variables are written by
 * UserProfileInputSerializer.writeArguments with this instance.
 */
package app.graphql3

import app.feed12.UserOnAccountFragment
import app.graphql.adapter.UserAdapter5
import app.graphql.adapter.UserProfileInputSerializer
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.d

/**
 * before, after and limit are wrapped in n4.y0_2 and match the variables the document declares
 * without "!", while userId and both sizes are required.
 */
data class UserFollowersQuery(val userId: kotlin.String, val before: n4.y0_2<kotlin.String?>, val after: n4.y0_2<kotlin.String?>, val limit: n4.y0_2<kotlin.Int?>, val sizeProfilePhotoS: PhotoSize, val sizeProfilePhotoM: PhotoSize) : n4.a1_2<UserFollowersQuery.Data> {

  /**
   * user is nullable, so callers must handle a Data with no user, while the nested followers and
   * range are non-null.
   */
  data class Data(
    val user: User?,
  ) : n4.a1_2.a_2

  data class User(
    val followers: Followers,
  )

  data class Followers(
    val range: Range,
  )

  /**
   * before is the value the range returns with this page and may be null, and data may be an empty
   * list.
   */
  data class Range(
    val before: kotlin.String?,
    val data: kotlin.collections.List<Data1>,
  )

  data class Data1(
    val __typename: kotlin.String,
    val userOnAccountFragment: UserOnAccountFragment,
  )

  companion object {
    fun document(): kotlin.String = "query UserFollowers(\$userId: ID!, \$before: ID, \$after: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { user(id: \$userId) { followers { range(limit: \$limit, after: \$after, before: \$before) { before data { __typename ...UserOnAccountFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }"
    private val dataAdapter: n4.a_2<Data> = UserAdapter5.d()
    /**
     * Uses the full name app.graphql2.UserFollowersQuery because this class has the same simple
     * name.
     */
    private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.UserFollowersQuery.INSTANCE.selections).c()
  }

  // Writes the query variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) = UserProfileInputSerializer.writeArguments(writer, this, customScalarAdapters, withDefaultValues)

  override fun name(): kotlin.String = "UserFollowers"

  // Root field of the response
  override fun e(): n4.r_2 = rootField

  // Adapter for the response data
  override fun a(): n4.a_2<Data> = dataAdapter

  // Query document
  override fun c(): kotlin.String = document()

  // Operation id
  override fun b(): kotlin.String = "581e68496fc3a1f6152933817bc115310c7d918401e0fdbac9f5207532dc0483"
}
