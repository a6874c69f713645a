package app.stat2

import com.branotix.sink.models.StatActionDto

/**
 * Where the app's stat actions (impressions, clicks, reads, plays, reports) go: they are kept
 * until [flush] sends them to the stats sink, and [reset] drops them, as on sign-out.
 */
interface SinkManager : StatClient {
    fun collect(statAction: StatActionDto.ActionType, statTarget: String) = collectStat(statTarget, statAction)

    fun track(statTarget: String, statAction: StatActionDto.ActionType) = collectStat(statTarget, statAction)

    fun trackAction(statTarget: String, statAction: StatActionDto.ActionType) = collectStat(statTarget, statAction)

    fun postStatAction(statTarget: String, statAction: StatActionDto.ActionType) = collectStat(statTarget, statAction)

    fun sendStat(statTarget: String, statAction: StatActionDto.ActionType) = collectStat(statTarget, statAction)

    fun flush()

    fun reset()
}
