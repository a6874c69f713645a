package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.FollowAction
import app.schema.HideAction
import java.util.Calendar

/**
 * Only __typename, id, stat_target, followers, star and the following-summary fragment are
 * required. Every other property may be null.
 */
data class UserFragment(
  val __typename: String,
  val id: String,
  val alias: String?,
  val name: String?,
  val stat_target: String,
  val verified_time: Calendar?,
  val profile: Profile?,
  val hide: Hide?,
  val auth: Auth?,
  val followers: Followers,
  val follow: Follow?,
  val star: Star,
  val share: Share?,
  val inbox_subscription_unread_count: Int?,
  val userFollowingSummaryFragment: UserFollowingSummaryFragment
) : ContextStatus.ContextStatusKey {
  /**
   * The profile keeps its own __typename next to the fragment data.
   */
  data class Profile(
    val __typename: String,
    val userProfileFragment: UserProfileFragment
  )

  data class Hide(
    val action: HideAction,
  )

  data class Auth(
    val can_follow: Boolean,
    val can_edit: Boolean,
    val can_analyze: Boolean,
    val can_inbox_read: Boolean,
    val can_topic: Boolean,
    val can_location_create: Boolean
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

  data class Share(
    val url: String?,
  )
}
