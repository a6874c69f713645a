/*
 * Holds one SavedStateHandle key as a Long; an absent key reads as the default, and each read of
 * flow calls getStateFlow again rather than caching it.
 */
package app.lifecycle

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

class LongStateProperty(
    private val state: SavedStateHandle,
    private val name: String,
    private val defaultValue: Long
) {

    val flow: StateFlow<Long>
        get() = state.getStateFlow(name, defaultValue)

    var value: Long
        get() {
            return state.get<Long>(name) ?: defaultValue
        }
        set(value) {
            state.set(name, value)
        }
}
