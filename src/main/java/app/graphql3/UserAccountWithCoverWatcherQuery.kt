/*
 * Describes one GraphQL read of a user by id, with four size variables: two for the profile photo
 * and two for the profile cover. Variables are written through ProfilePhotoVariablesWriter2, and
 * the response is decoded by the adapter made from UserWrapperAdapter. The result is a Data that
 * may hold one User, which pairs the __typename with a UserAccountWithCoverFragment. The query
 * text, adapter and response fields live in the companion object and are shared by all instances.
 */
package app.graphql3

import app.graphql.adapter.ProfilePhotoVariablesWriter2
import app.graphql.adapter.UserWrapperAdapter
import app.feed12.UserAccountWithCoverFragment
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import r4.h_2
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.graphql2.UserSelections

/**
 * Data-class equality spans all five constructor values, so changing any single size yields a
 * distinct query value.
 */
data class UserAccountWithCoverWatcherQuery(
  val userId: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeProfileCoverS: PhotoSize,
  val sizeProfileCoverM: PhotoSize,
) : a1_2<UserAccountWithCoverWatcherQuery.Data> {

  override fun c(): String = queryDocument.queryText()
  override fun a(): a_2<Data> = adapter
  override fun name(): String = "UserAccountWithCoverWatcher"
  // Hash identifying the operation document
  override fun b(): String = "1fd2b04516bcdf7953421e166245e63743d83646f5e5d1731a654127e8921c7a"

  /**
   * Hands this instance, with its user id and four sizes, to ProfilePhotoVariablesWriter2 along
   * with the writer, the scalar adapters and the withDefaults flag.
   */
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) = ProfilePhotoVariablesWriter2.writeVariables(writer, this, customScalarAdapters, withDefaults)

  override fun e(): r_2 = responseFields

  class QueryDocument {
    /**
     * The cover's sizeS and sizeM follow sizeProfileCoverS and sizeProfileCoverM. sizeFullscreen
     * is fixed in the text as s1200x0, so no variable changes it. Profile photo sizes follow
     * sizeProfilePhotoS and sizeProfilePhotoM.
     */
    fun queryText(): String = """query UserAccountWithCoverWatcher(${'$'}userId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizeProfileCoverS: PhotoSize!, ${'$'}sizeProfileCoverM: PhotoSize!) { user(id: ${'$'}userId) { __typename ...UserAccountWithCoverFragment } }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment UserAccountWithCoverFragment on User { __typename ...UserOnAccountFragment profile { about cover { id pixelate sizeS: size(size: ${'$'}sizeProfileCoverS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfileCoverM) { __typename ...PhotoFragment } sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }"""
  }

  /**
   * Equality and hashing rest only on the nullable user, so two Data that both lack a user are
   * equal.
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

    override fun hashCode(): Int = user.hashCode()

    override fun toString(): String = "Data(user=$user)"
  }

  class User(
    val __typename: String,
    val userAccountWithCoverFragment: UserAccountWithCoverFragment
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is User) return false
      if (__typename != other.__typename) return false
      if (userAccountWithCoverFragment != other.userAccountWithCoverFragment) return false
      return true
    }

    /**
     * Mixes the __typename hash, times 31, with the fragment hash, matching the two fields that
     * equals checks.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + userAccountWithCoverFragment.hashCode()
      return result
    }

    override fun toString(): String = "User(__typename=${__typename}, userAccountWithCoverFragment=$userAccountWithCoverFragment)"
  }

  /**
   * The companion values are created once and reused. responseFields pairs "data" and
   * FieldKeys.queryType with the query selections from UserSelections.
   */
  companion object {
    private val queryDocument = QueryDocument()
    // Object adapter for the response data, with default (non-buffered) mode
    private val adapter: a_2<Data> = b_2.d(UserWrapperAdapter, false, 1, null)
    private val responseFields = r_2.a_2("data", FieldKeys.queryType)
      .e(UserSelections.INSTANCE.querySelections)
      .c()
  }
}
