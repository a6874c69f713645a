package app.stat2

import com.branotix.sink.models.StatActionDto

interface StatTracker {
    fun collectStat(screenName: String, statTargetData: CollectStatTargetData)

    /**
     * The action is IMPRESSION unless the caller passes another action type.
     */
    data class CollectStatTargetData(
        val statTarget: String,
        val statAction: StatActionDto.ActionType = StatActionDto.ActionType.IMPRESSION
    )
}
