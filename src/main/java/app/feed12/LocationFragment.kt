/*
 * Holds an immutable location record with nested classes for its rating summary, review count, one
 * review id, permission flags and an optional page that has its own flags and follow action, and
 * implements ContextStatus.Key.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.FollowAction

data class LocationFragment(
  val __typename: String,
  val address: String?,
  val is_local: Boolean,
  val review_summary: Review_summary,
  val reviews: Reviews,
  val review: Review?,
  val tel: String?,
  val website: String?,
  val auth: Auth?,
  val page: Page?,
  val locationShortFragment: LocationShortFragment,
) : ContextStatus.Key {
  data class Review_summary(
    val rating_mean: Double,
  )

  data class Reviews(
    val count: Int,
  )

  data class Review(
    val id: String,
  )

  data class Auth(
    val can_engage: Boolean,
    val can_claim: Boolean,
    val can_unclaim: Boolean,
  )

  data class Page(
    val id: String,
    val name: String?,
    val auth: Auth1?,
    val follow: Follow?,
  )

  /**
   * Kept apart from Auth because the page-level flags cover inbox reading and following, not
   * engaging or claiming.
   */
  data class Auth1(
    val can_inbox_read: Boolean,
    val can_follow: Boolean,
  )

  data class Follow(
    val action: FollowAction,
  )
}
