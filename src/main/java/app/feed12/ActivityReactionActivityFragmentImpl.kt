/*
 * Holds one activity record whose reaction branch is always non-null, while its follow, bookmark,
 * comment, subscribe and review branches may each be null. The Activity2 getters only forward to
 * the constructor properties. What the class adds is value equality over all ten properties, a
 * hash code consistent with it, and a readable text form.
 */
package app.feed12

import java.util.Calendar

class ActivityReactionActivityFragmentImpl(
  val typename: String,
  override val id: String,
  val loggedTime: Calendar,
  val onActivityFollow: Activity2.OnActivityFollow?,
  val onActivityReaction: Activity2.OnActivityReaction,
  val onActivityBookmark: Activity2.OnActivityBookmark?,
  val onActivityComment: Activity2.OnActivityComment?,
  val onActivitySubscribe: Activity2.OnActivitySubscribe?,
  val onActivityReview: Activity2.OnActivityReview?,
) : Activity2 {
  /**
   * timestamp and loggedTime return the same Calendar reference, so a change made to the object
   * through one is seen through the other.
   */
  override val timestamp: Calendar get() = loggedTime

  override val follow: Activity2.OnActivityFollow? get() = onActivityFollow

  /**
   * Unlike the other branches, reaction has a non-null type here, so callers holding this class
   * need no null check on it.
   */
  override val reaction: Activity2.OnActivityReaction get() = onActivityReaction

  override val bookmark: Activity2.OnActivityBookmark? get() = onActivityBookmark

  override val comment: Activity2.OnActivityComment? get() = onActivityComment

  override val subscribe: Activity2.OnActivitySubscribe? get() = onActivitySubscribe

  override val review: Activity2.OnActivityReview? get() = onActivityReview

  /**
   * Only another ActivityReactionActivityFragmentImpl can be equal. A different Activity2
   * implementation with identical values is never equal. Each property is compared with ==, so
   * Calendar equality decides the time check.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActivityReactionActivityFragmentImpl) return false
    if (typename != other.typename) return false
    if (id != other.id) return false
    if (loggedTime != other.loggedTime) return false
    if (onActivityFollow != other.onActivityFollow) return false
    if (onActivityReaction != other.onActivityReaction) return false
    if (onActivityBookmark != other.onActivityBookmark) return false
    if (onActivityComment != other.onActivityComment) return false
    if (onActivitySubscribe != other.onActivitySubscribe) return false
    if (onActivityReview != other.onActivityReview) return false

    return true
  }

  /**
   * Folds the same ten properties as equals, in the same order, with multiplier 31, counting each
   * null branch as 0. Objects that are equal therefore get the same hash.
   */
  override fun hashCode(): Int {
    var hash = typename.hashCode()
    hash = 31 * hash + id.hashCode()
    hash = 31 * hash + loggedTime.hashCode()
    hash = 31 * hash + (onActivityFollow?.hashCode() ?: 0)
    hash = 31 * hash + onActivityReaction.hashCode()
    hash = 31 * hash + (onActivityBookmark?.hashCode() ?: 0)
    hash = 31 * hash + (onActivityComment?.hashCode() ?: 0)
    hash = 31 * hash + (onActivitySubscribe?.hashCode() ?: 0)
    hash = 31 * hash + (onActivityReview?.hashCode() ?: 0)
    return hash
  }

  /**
   * The labels use the response spellings __typename and logged_time rather than the property
   * names.
   */
  override fun toString() = "ActivityReactionActivityFragment(__typename=$typename," +
      " id=$id," + " logged_time=$loggedTime," + " onActivityFollow=$onActivityFollow," +
      " onActivityReaction=$onActivityReaction," + " onActivityBookmark=$onActivityBookmark," +
      " onActivityComment=$onActivityComment," + " onActivitySubscribe=$onActivitySubscribe," +
      " onActivityReview=$onActivityReview)"
}
