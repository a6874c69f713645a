/*
 * Holds a series' statistics: its id, an optional reactions count, a required bookmark count, an
 * optional click breakdown and optional impression and reach counts. It is marked as a
 * ContextStatus.ContextStatusKey.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class SeriesStatsFragment(
  val id: String,
  val reactions: Reactions?,
  val bookmark_count: Int,
  val allStat: AllStat?,
  val organicStat: OrganicStat?
) : ContextStatus.ContextStatusKey {
  data class Reactions(
    val count: Int
  )

  data class AllStat(
    val click: Click
  )

  /**
   * Every click counter is nullable, so a missing value is kept apart from zero.
   */
  data class Click(
    val reaction: Int?,
    val profile: Int?,
    val follow: Int?,
    val photo: Int?,
    val link: Int?,
    val share: Int?,
    val bookmark: Int?,
    val others: Int?,
    val comment: Int?,
    val diamond: Int?
  )

  data class OrganicStat(
    val impression: Int?,
    val reach: Int?
  )
}
