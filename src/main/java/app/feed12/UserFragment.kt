/*
 * Holds a user object as immutable data classes. Required response fields are non-null types, and
 * optional parts of the response are nullable nested types.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.FollowAction
import app.schema.HideAction
import java.util.Calendar

/**
 * Non-null properties such as id, statTarget, followers and star must be present to build an
 * instance. userFollowingSummaryFragment carries a fragment's fields alongside the user's own.
 */
data class UserFragment(
  val __typename: String,
  val id: String,
  val alias: String?,
  val name: String?,
  val statTarget: String,
  val verifiedTime: Calendar?,
  val profile: Profile2?,
  val hide: Hide?,
  val auth: Auth?,
  val followers: Followers,
  val follow: Follow?,
  val star: Star,
  val share: ShareLink?,
  val inboxSubscriptionUnreadCount: Int?,
  val userFollowingSummaryFragment: UserFollowingSummaryFragment
) : ContextStatus.ContextStatusKey {
  /**
   * Pairs the profile's __typename with fields held as a UserProfileFragment.
   */
  data class Profile2(
    val __typename: String,
    val userProfileFragment: UserProfileFragment
  )

  data class Hide(
    val action: HideAction,
  )

  data class Auth(
    val canFollow: Boolean,
    val canEdit: Boolean,
    val canAnalyze: Boolean,
    val canInboxRead: Boolean,
    val canTopic: Boolean,
    val canLocationCreate: Boolean
  )

  data class Followers(
    val count: Int,
  )

  data class Follow(
    val follower: Follower,
    val followee: Followee,
    val action: FollowAction
  )

  data class Follower(
    val id: String,
  )

  data class Followee(
    val id: String,
  )

  data class Star(
    val count: Int,
  )

  data class ShareLink(
    val url: String?,
  )
}
