/*
 * Holds one activity-feed entry of the subscribe kind and exposes it through the Activity2
 * interface. Each Activity2 property is a getter that forwards to a stored constructor field:
 * timestamp reads logged_time, and bookmark, follow, reaction, comment, subscribe and review
 * return the matching onActivity fields unchanged.
 */
package app.feed12

import app.feed12.Activity2.OnActivityBookmark
import app.feed12.Activity2.OnActivityComment
import app.feed12.Activity2.OnActivityFollow
import app.feed12.Activity2.OnActivityReaction
import app.feed12.Activity2.OnActivityReview
import app.feed12.Activity2.OnActivitySubscribe
import java.util.Calendar

/**
 * Only onActivitySubscribe is required. The other branches may be null, and __typename is stored
 * but not returned by any override here.
 */
data class ActivitySubscribeActivityFragment(
  val __typename: String,
  override val id: String,
  val logged_time: Calendar,
  val onActivityFollow: OnActivityFollow?,
  val onActivityReaction: OnActivityReaction?,
  val onActivityBookmark: OnActivityBookmark?,
  val onActivityComment: OnActivityComment?,
  val onActivitySubscribe: OnActivitySubscribe,
  val onActivityReview: OnActivityReview?,
) : Activity2 {
  /**
   * Reads logged_time on every access, so copy() with a new logged_time changes timestamp too.
   */
  override val timestamp: Calendar
    get() = logged_time

  override val bookmark: OnActivityBookmark?
    get() = onActivityBookmark

  override val follow: OnActivityFollow?
    get() = onActivityFollow

  override val reaction: OnActivityReaction?
    get() = onActivityReaction

  override val comment: OnActivityComment?
    get() = onActivityComment

  /**
   * Declared nullable by Activity2, but this getter never returns null because onActivitySubscribe
   * is non-nullable.
   */
  override val subscribe: OnActivitySubscribe?
    get() = onActivitySubscribe

  override val review: OnActivityReview?
    get() = onActivityReview
}
