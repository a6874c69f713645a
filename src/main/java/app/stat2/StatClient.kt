package app.stat2

import com.branotix.sink.models.StatActionDto

/**
 * Takes one stat action on a target.
 */
interface StatClient {
    fun collectStat(statTarget: String, statAction: StatActionDto.ActionType)
}
