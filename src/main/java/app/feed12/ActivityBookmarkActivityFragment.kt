/*
 * Holds one bookmark-kind Activity2 record and exposes its constructor fields under the
 * interface's names, for example logged_time as timestamp.
 */
package app.feed12

import java.util.Calendar

/**
 * Activity LoggedActivity
 */
data class ActivityBookmarkActivityFragment(
  val __typename: String,
  override val id: String,
  val logged_time: Calendar,
  val onActivityFollow: Activity2.OnActivityFollow?,
  val onActivityReaction: Activity2.OnActivityReaction?,
  val onActivityBookmark: Activity2.OnActivityBookmark,
  val onActivityComment: Activity2.OnActivityComment?,
  val onActivitySubscribe: Activity2.OnActivitySubscribe?,
  val onActivityReview: Activity2.OnActivityReview?
) : Activity2 {
  /**
   * Unlike the other on-fields, onActivityBookmark is non-null, so bookmark always returns a value
   * here, while follow, comment, subscribe, review and reaction may be null.
   */
  override val bookmark: Activity2.OnActivityBookmark
    get() = onActivityBookmark

  override val timestamp: Calendar
    get() = logged_time

  override val follow: Activity2.OnActivityFollow?
    get() = onActivityFollow

  override val comment: Activity2.OnActivityComment?
    get() = onActivityComment

  override val subscribe: Activity2.OnActivitySubscribe?
    get() = onActivitySubscribe

  override val review: Activity2.OnActivityReview?
    get() = onActivityReview

  override val reaction: Activity2.OnActivityReaction?
    get() = onActivityReaction
}
