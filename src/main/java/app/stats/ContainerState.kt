package app.stats

import app.stat2.SinkManager

/**
 * What owns a list's state (its view model, presenter or dialog) as a screen collects the list's
 * stats: the sink they go to, and the ids of the entries already seen.
 */
interface ContainerState {
    val childIds: MutableSet<Any>

    fun getStatCollector(): SinkManager
}
