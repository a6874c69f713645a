/*
 * Describes a GraphQL query that reads one user's followings as a page of accounts, and holds the
 * user id, two paging values and two photo sizes as variables. The one-letter overrides hand the
 * a1_2 interface the operation id, the query text, a variable writer and a response field, and
 * each of these is held in the companion. Parsed results nest as Data, User, UserFollowings, Range
 * and Following, mirroring user.user_followings.range.data. Data's user is nullable, so when the
 * user is absent the chain stops at the top.
 */
package app.graphql3

import app.feed12.UserOnAccountFragment
import app.graphql.adapter.UserFeedInputAdapter
import app.graphql.adapter.UserFieldAdapter2
import app.graphql2.UserFollowingsQuery2
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.r_2
import n4.y0_2
import r4.h_2

/**
 * userId is a plain String because DOCUMENT declares $userId: ID! as required. before and limit
 * correspond to the optional ID and Int variables and are wrapped in y0_2.
 */
class UserUserFollowingsQuery(
    val userId: String,
    val before: y0_2<String?>,
    val limit: y0_2<Int?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : a1_2<UserUserFollowingsQuery.Data> {
  override fun a(): a_2<Data> = variablesAdapter

  override fun b(): String = OPERATION_ID

  override fun c(): String = DOCUMENT

  /**
   * Variables go out through UserFeedInputAdapter.write with this query, and the writer, the
   * scalar adapters and withDefaults are forwarded as given.
   */
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) {
    UserFeedInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  override fun e(): r_2 = responseField

  /**
   * Checks userId, before and limit, then the two sizes, stopping at the first difference;
   * hashCode folds exactly the same fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserUserFollowingsQuery) return false
    if (userId != other.userId) return false

    if (before != other.before) return false

    if (limit != other.limit) return false

    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false

    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false


    return true
  }

  /**
   * Starts from userId's hash and multiplies by 31 before adding each later field, so swapping the
   * values of two fields usually changes the result.
   */
  override fun hashCode(): Int {
    var _hash = userId.hashCode()
    _hash = 31 * _hash + (before.hashCode())
    _hash = 31 * _hash + (limit.hashCode())
    _hash = 31 * _hash + (sizeProfilePhotoS.hashCode())
    _hash = 31 * _hash + (sizeProfilePhotoM.hashCode())
    return _hash
  }

  override fun name(): String = "UserUserFollowings"

  override fun toString(): String =
      "UserUserFollowingsQuery(userId=$userId, before=$before, limit=$limit, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  class Data(
    val user: User?
  ) : a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (user != other.user) return false


      return true
    }

    // A missing user hashes to 0.
    override fun hashCode(): Int = user.hashCode()

    override fun toString(): String = "Data(user=$user)"
  }

  /**
   * Exists only when Data.user is non-null; after that point userFollowings is always present.
   */
  class User(
    val userFollowings: UserFollowings
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (userFollowings != other.userFollowings) return false


      return true
    }

    override fun hashCode(): Int = userFollowings.hashCode()

    override fun toString(): String = "User(user_followings=$userFollowings)"
  }

  class UserFollowings(
    val range: Range
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserFollowings) return false
      if (range != other.range) return false


      return true
    }

    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = "User_followings(range=$range)"
  }

  /**
   * data is non-null, but each Following in it can be null, so callers have to check the entries
   * one by one.
   */
  class Range(
    val before: String?,
    val data: List<Following?>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (before != other.before) return false

      if (data != other.data) return false


      return true
    }

    /**
     * With before null and an empty data list this gives 31 * 0 + 1 = 1.
     */
    override fun hashCode(): Int {
      var _hash = before.hashCode()
      _hash = 31 * _hash + (data.hashCode())
      return _hash
    }

    override fun toString(): String = "Range(before=$before, data=$data)"
  }

  /**
   * typename keeps __typename. The account fields come through UserOnAccountFragment, whose sizeS
   * and sizeM photos are fetched with $sizeProfilePhotoS and $sizeProfilePhotoM.
   */
  class Following(
    val typename: String,
    val userOnAccountFragment: UserOnAccountFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Following) return false
      if (typename != other.typename) return false

      if (userOnAccountFragment != other.userOnAccountFragment) return false


      return true
    }

    override fun hashCode(): Int {
      var _hash = typename.hashCode()
      _hash = 31 * _hash + (userOnAccountFragment.hashCode())
      return _hash
    }

    override fun toString(): String =
        "Data1(__typename=$typename, userOnAccountFragment=$userOnAccountFragment)"
  }

  companion object {
    const val OPERATION_ID: String =
        "f12f8296defcd9fd6a2dcfce249f048257b89380e38c97c677ab78512471be91"

    /**
     * Only UserOnAccountFragment, and the PhotoFragment it spreads, follow the query. range
     * receives $limit and $before, which are filled from the limit and before fields.
     */
    val DOCUMENT: String
      get() =
        "query UserUserFollowings(${'$'}userId: ID!, ${'$'}before: ID, ${'$'}limit: Int, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { user(id: ${'$'}userId) { user_followings { range(limit: ${'$'}limit, before: ${'$'}before) { before data { __typename ...UserOnAccountFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }"

    /**
     * Parsed with UserFollowingsQuery2.INSTANCE.selections, which must be kept in step with the selection
     * set in DOCUMENT by hand.
     */
    private val responseField: r_2 = r_2.a_2("data",
        FieldKeys.queryType
    ).e(UserFollowingsQuery2.INSTANCE.selections).c()

    /**
     * Built once from UserFieldAdapter2 when the companion initialises, and shared by every
     * instance through a().
     */
    private val variablesAdapter: a_2<Data> = n4.b_2.d(UserFieldAdapter2, false)
  }
}
