/*
 * Contract for recording a statistic against a screen name, with each target's action defaulting
 * to IMPRESSION.
 */
package app.stat2

import com.branotix.sink.models.StatActionDto

interface StatTracker {
    fun collectStat(screenName: String, statTargetData: StatTarget)

    data class StatTarget(
        val target: String,
        val action: StatActionDto.ActionType = StatActionDto.ActionType.IMPRESSION
    )
}
