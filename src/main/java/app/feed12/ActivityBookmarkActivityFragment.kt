package app.feed12

import java.util.Calendar

/**
 * Activity LoggedActivity
 */
data class ActivityBookmarkActivityFragment(
  val __typename: String,
  override val id: String,
  val logged_time: Calendar,
  val onActivityFollow: Activity2.Follow?,
  val onActivityReaction: Activity2.Reaction?,
  val onActivityBookmark: Activity2.Bookmark,
  val onActivityComment: Activity2.CommentActivity2?,
  val onActivitySubscribe: Activity2.SubscribeActivity?,
  val onActivityReview: Activity2.ReviewActivity?
) : Activity2 {
  /**
   * onActivityBookmark is the one non-null variant, so bookmark never returns null here, unlike
   * follow, comment, subscribe, review and reaction.
   */
  override val bookmark: Activity2.Bookmark
    get() = onActivityBookmark

  /**
   * Activity2's timestamp is backed by logged_time.
   */
  override val timestamp: Calendar
    get() = logged_time

  override val follow: Activity2.Follow?
    get() = onActivityFollow

  override val comment: Activity2.CommentActivity2?
    get() = onActivityComment

  override val subscribe: Activity2.SubscribeActivity?
    get() = onActivitySubscribe

  override val review: Activity2.ReviewActivity?
    get() = onActivityReview

  override val reaction: Activity2.Reaction?
    get() = onActivityReaction
}
