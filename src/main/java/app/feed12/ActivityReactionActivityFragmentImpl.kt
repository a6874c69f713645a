package app.feed12

import java.util.Calendar

/**
 * Activity2 implementation in which onActivityReaction is required and every other variant may be
 * null.
 */
class ActivityReactionActivityFragmentImpl(
  val typename: String,
  override val id: String,
  private val loggedTime: Calendar,
  private val onActivityFollow: Activity2.OnActivityFollow?,
  private val onActivityReaction: Activity2.OnActivityReaction,
  private val onActivityBookmark: Activity2.OnActivityBookmark?,
  private val onActivityComment: Activity2.OnActivityComment?,
  private val onActivitySubscribe: Activity2.OnActivitySubscribe?,
  private val onActivityReview: Activity2.OnActivityReview?,
) : Activity2 {
  override fun getLoggedTime(): Calendar = loggedTime

  override fun getOnActivityFollow(): Activity2.OnActivityFollow? = onActivityFollow

  override fun getOnActivityReaction(): Activity2.OnActivityReaction = onActivityReaction

  override fun getOnActivityBookmark(): Activity2.OnActivityBookmark? = onActivityBookmark

  override fun getOnActivityComment(): Activity2.OnActivityComment? = onActivityComment

  override fun getOnActivitySubscribe(): Activity2.OnActivitySubscribe? = onActivitySubscribe

  override fun getOnActivityReview(): Activity2.OnActivityReview? = onActivityReview

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Only this class can match, so another Activity2 implementation holding equal values is not
    // equal.
    if (other !is ActivityReactionActivityFragmentImpl) return false
    if (typename != other.typename) return false
    if (id != other.id) return false
    // Calendar equality also compares time zone and calendar settings, so the same instant in two
    // zones counts as different.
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
   * Each step multiplies by 31 and adds the next field's hash, and a null variant adds 0. For
   * example, if the last four variants are null, those steps multiply the running hash by 31^4 =
   * 923521.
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
   * The labels use the response field names, such as __typename and logged_time, rather than the
   * property names.
   */
  override fun toString() = "ActivityReactionActivityFragment(__typename=$typename," +
      " id=$id," + " logged_time=$loggedTime," + " onActivityFollow=$onActivityFollow," +
      " onActivityReaction=$onActivityReaction," + " onActivityBookmark=$onActivityBookmark," +
      " onActivityComment=$onActivityComment," + " onActivitySubscribe=$onActivitySubscribe," +
      " onActivityReview=$onActivityReview)"
}
