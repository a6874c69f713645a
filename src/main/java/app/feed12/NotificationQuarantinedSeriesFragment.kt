/*
 * Holds a series value and gives it, and its nested Series holder, value-based equality, hashing
 * and a readable string; there is no logic beyond comparing and printing fields.
 */
package app.feed12

import app.coroutine.context.ContextStatus

class NotificationQuarantinedSeriesFragment(

  val series: Series,

) : ContextStatus.ContextStatusKey {
  class Series(

    val typename: String,

    val seriesNotificationInfoFragment: SeriesNotification,

  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Series) return false
      if (typename != other.typename) return false
      if (seriesNotificationInfoFragment != other.seriesNotificationInfoFragment) return false
      return true
    }

    /**
     * Combines the two field hashes as typename's hash times 31 plus the fragment's hash, so two
     * Series that are equal under equals always hash alike.
     */
    override fun hashCode(): Int {
      return typename.hashCode() * 31 + seriesNotificationInfoFragment.hashCode()
    }

    override fun toString(): String {
      return "Series(__typename=" + typename + ", seriesNotificationInfoFragment=" + seriesNotificationInfoFragment + ")"
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NotificationQuarantinedSeriesFragment) return false
    if (series != other.series) return false
    return true
  }

  /**
   * Depends only on series, matching equals, which compares nothing else.
   */
  override fun hashCode(): Int {
    return series.hashCode()
  }

  override fun toString(): String {
    return "NotificationQuarantinedSeriesFragment(series=" + series + ")"
  }
}
