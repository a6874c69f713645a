/*
 * Describes one GraphQL query that fetches a page of a user's bans, where each banned entry may be
 * a user or a page, together with its profile photo in two sizes. The five constructor variables
 * are written out by ProfilePhotoVariablesWriter. The response is held in a tree of nested
 * classes: Data, then User, then Bans, then Range, which holds a list of DataItem. Each DataItem
 * is a UserData, PageData or OtherData, and these carry the matched OnUser and OnPage fragment
 * wrappers. The adapter, query text and response field tree live once in the companion and are
 * shared by every instance.
 */
package app.graphql3

import app.feed12.PageOnAccountFragment
import app.feed12.UserOnAccountFragment
import app.graphql.adapter.ProfilePhotoVariablesWriter
import app.graphql.adapter.UserAdapter4
import app.graphql2.UserBansQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r_2
import n4.y0_2
import r4.h_2

/**
 * GraphQL query: `UserAccountBans`
 *
 * Original query text:
 * ```
 * query UserAccountBans($userId: ID!, $before: ID, $limit: Int, $sizeProfilePhotoS: PhotoSize!, $sizeProfilePhotoM: PhotoSize!) {
 *   user(id: $userId) {
 *     id
 *     bans {
 *       range(limit: $limit, before: $before) {
 *         before
 *         data {
 *           __typename
 *           ... on User {
 *             __typename
 *             ...UserOnAccountFragment
 *           }
 *           ... on Page {
 *             __typename
 *             ...PageOnAccountFragment
 *           }
 *         }
 *       }
 *     }
 *   }
 * }
 *  fragment PhotoFragment on Photo {
 *   src
 *   width
 *   height
 * }
 *  fragment UserOnAccountFragment on User {
 *   id
 *   stat_target
 *   alias
 *   name
 *   verified_time
 *   hide {
 *     action
 *   }
 *   profile {
 *     photo {
 *       id
 *       pixelate
 *       sizeS: size(size: $sizeProfilePhotoS) {
 *         __typename
 *         ...PhotoFragment
 *       }
 *       sizeM: size(size: $sizeProfilePhotoM) {
 *         __typename
 *         ...PhotoFragment
 *       }
 *     }
 *   }
 *   auth {
 *     can_follow
 *     can_edit
 *   }
 *   followers {
 *     count
 *   }
 *   follow {
 *     action
 *   }
 *   star: articles(status: qualified) {
 *     count
 *   }
 *   inbox_subscription_unread_count
 * }
 *  fragment PageOnAccountFragment on Page {
 *   id
 *   stat_target
 *   alias
 *   name
 *   verified_time
 *   hide {
 *     action
 *   }
 *   profile {
 *     website
 *     tel
 *     photo {
 *       id
 *       pixelate
 *       sizeS: size(size: $sizeProfilePhotoS) {
 *         __typename
 *         ...PhotoFragment
 *       }
 *       sizeM: size(size: $sizeProfilePhotoM) {
 *         __typename
 *         ...PhotoFragment
 *       }
 *     }
 *   }
 *   auth {
 *     can_follow
 *     can_edit
 *   }
 *   followers {
 *     count
 *   }
 *   follow {
 *     action
 *   }
 *   star: articles(status: qualified) {
 *     count
 *   }
 *   options {
 *     show_monetize_ad
 *   }
 *   official_account {
 *     type
 *   }
 * }
 * ```
 */
class UserAccountBansQuery(
  val userId: String,
  val before: y0_2<String?>,
  val limit: y0_2<Int?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize
) : a1_2<UserAccountBansQuery.Data> {
  override fun a(): a_2<Data> {
    return adapter
  }

  /**
   * Returns the same constant for every instance, whatever variables the query was built with.
   */
  override fun b(): String {
    return "f88b9acdf08aa98cf1835fd8e8c4f94d6bd9ca72eef825844c66b2579868a7fa"
  }

  override fun c(): String = UserAccountBansQuery.queryText

  override
      fun d(writer: h_2, customScalarAdapters: a0_2,
      withDefaultValues: Boolean)  {
    // Every variable is written by ProfilePhotoVariablesWriter, which gets the whole instance. A
    // new constructor field is therefore sent only if that writer reads it too.
    ProfilePhotoVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): r_2 {
    return Companion.responseFields
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UserAccountBansQuery) return false
    if (userId != other.userId) return false
    // before and limit are y0_2 wrappers, so equals and hashCode compare the wrapper objects
    // themselves rather than only the String or Int inside them.
    if (before != other.before) return false
    if (limit != other.limit) return false
    // The two PhotoSize values are compared by reference with !==, not with equals. Queries match
    // only when they hold the very same PhotoSize objects, while hashCode below still uses their
    // hashCode.
    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM !== other.sizeProfilePhotoM) return false
    return true
  }

  override fun hashCode(): Int {
    var result = userId.hashCode()
    result = 31 * result + before.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    // Folds the five fields in constructor order with a multiplier of 31. Reordering these lines
    // changes hash values but not equality.
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  /**
   * This name is returned separately from the query text, and it matches the operation name
   * written in queryText.
   */
  override fun name(): String = "UserAccountBans"

  override fun toString(): String =
      "UserAccountBansQuery(userId=$userId, before=$before, limit=$limit, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  /**
   * User
   */
  class User(
    val id: String,
    val bans: Bans
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (id != other.id) return false
      if (bans != other.bans) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + bans.hashCode()
      return result
    }

    override fun toString(): String = "User(id=$id, bans=$bans)"
  }

  /**
   * Bans
   */
  class Bans(
    val range: Range
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Bans) return false
      if (range != other.range) return false
      return true
    }

    /**
     * With a single field, the hash is simply that of range, so Bans and its Range hash alike.
     */
    override fun hashCode(): Int = range.hashCode()

    override fun toString(): String = "Bans(range=$range)"
  }

  /**
   * Range
   */
  class Range(
    val before: String?,
    val data: List<DataItem>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Range) return false
      if (before != other.before) return false
      if (data != other.data) return false
      return true
    }

    override fun hashCode(): Int {
      // A null before starts the hash at 0. For data hashing to 5, the result is then 31 * 0 + 5 =
      // 5.
      var result = before?.hashCode() ?: 0
      result = 31 * result + data.hashCode()
      return result
    }

    override fun toString(): String = "Range(before=$before, data=$data)"
  }

  /**
   * An item of a ban range.
   */
  interface DataItem

  /**
   * A ban range item that is a user.
   */
  class UserData(
    val __typename: String,
    val onUser: OnUser,
    val onPage: OnPage?
  ) : DataItem {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UserData) return false
      if (__typename != other.__typename) return false
      if (onUser != other.onUser) return false
      // onPage is nullable here even though this is the user variant, so it still takes part in
      // equality.
      if (onPage != other.onPage) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + onUser.hashCode()
      // The optional onPage adds 0 when absent, while the required onUser always contributes its
      // own hash.
      result = 31 * result + (onPage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "UserData(__typename=$__typename, onUser=$onUser, onPage=$onPage)"
  }

  /**
   * A ban range item that is a page.
   */
  class PageData(
    val __typename: String,
    val onUser: OnUser?,
    val onPage: OnPage
  ) : DataItem {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageData) return false
      if (__typename != other.__typename) return false
      if (onUser != other.onUser) return false
      if (onPage != other.onPage) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUser?.hashCode() ?: 0)
      // Mirrors UserData with the roles swapped: the optional onUser adds 0 when null, while
      // onPage is required.
      result = 31 * result + onPage.hashCode()
      return result
    }

    override fun toString(): String =
        "PageData(__typename=$__typename, onUser=$onUser, onPage=$onPage)"
  }

  /**
   * A ban range item of any other type.
   */
  class OtherData(
    val __typename: String,
    val onUser: OnUser?,
    val onPage: OnPage?
  ) : DataItem {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OtherData) return false
      if (__typename != other.__typename) return false
      if (onUser != other.onUser) return false
      if (onPage != other.onPage) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onUser?.hashCode() ?: 0)
      result = 31 * result + (onPage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "OtherData(__typename=$__typename, onUser=$onUser, onPage=$onPage)"
  }

  /**
   * User fields of a ban range item.
   */
  class OnUser(
    val __typename: String,
    val userOnAccountFragment: UserOnAccountFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnUser) return false
      if (__typename != other.__typename) return false
      if (userOnAccountFragment != other.userOnAccountFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userOnAccountFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "OnUser(__typename=$__typename, userOnAccountFragment=$userOnAccountFragment)"
  }

  /**
   * Page fields of a ban range item.
   */
  class OnPage(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccountFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnPage) return false
      if (__typename != other.__typename) return false
      if (pageOnAccountFragment != other.pageOnAccountFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + pageOnAccountFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "OnPage(__typename=$__typename, pageOnAccountFragment=$pageOnAccountFragment)"
  }

  /**
   * Data
   */
  class Data(
    val user: User?
  ) : a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (user != other.user) return false
      return true
    }

    /**
     * A missing user hashes to 0, the same as the hash of a Data built with null.
     */
    override fun hashCode(): Int = user?.hashCode() ?: 0

    override fun toString(): String = "Data(user=$user)"
  }

  companion object {
    /**
     * A single string with every fragment it spreads appended after the operation, since the query
     * text is sent on its own. Both account fragments use sizeProfilePhotoS and sizeProfilePhotoM,
     * so the photo sizes apply to users and pages alike.
     */
    val queryText: String = "query UserAccountBans(\$userId: ID!, \$before: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { user(id: \$userId) { id bans { range(limit: \$limit, before: \$before) { before data { __typename ... on User { __typename ...UserOnAccountFragment } ... on Page { __typename ...PageOnAccountFragment } } } } } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }"

    /**
     * Created once with the companion and returned by a() for every instance.
     */
    private val adapter: a_2<Data> = UserAdapter4.d()

    /**
     * Unlike the mutations, the root data field here is typed by FieldKeys.queryType. Its
     * selections come from app.graphql2.UserBansQuery, whose name differs from this class.
     */
    private val responseFields: r_2 =
        r_2.a_2("data", FieldKeys.queryType).e(UserBansQuery.INSTANCE.selections).c()
  }
}
