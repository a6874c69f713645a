/*
 * Buffers debug data in three LimitedList instances (free-text descriptions, analytics event
 * strings and action records), each appended to through its own add method.
 */
package app.debug.stats

import app.util.collection.LimitedList

class DebugStatStore {

    private val gaEvents = LimitedList<String>()
    private var descriptions = LimitedList<String>()
    private var statActions = LimitedList<DebugStatAction>()

    fun addDescription(description: String) {
        this.descriptions.add(description)
    }

    fun addGaEvent(ga: String) {
        this.gaEvents.add(ga)
    }

    fun addStatAction(statActionDto: DebugStatAction) {
        this.statActions.add(statActionDto)
    }

    data class DebugStatAction(
        val action: String,
        val screen: String,
        val target: String
    )

}
