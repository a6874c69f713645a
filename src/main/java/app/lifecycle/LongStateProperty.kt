package app.lifecycle

import androidx.lifecycle.SavedStateHandle
import qm0.m0_2

class LongStateProperty(
    private val state: SavedStateHandle,
    private val name: String,
    private val defaultValue: Long
) {

    val flow: m0_2<Long>
        get() = state.getStateFlow(name, defaultValue)

    var value: Long
        get() {
            // A null entry reads as defaultValue; a stored 0 is returned as 0.
            return state.get<Long>(name) ?: defaultValue
        }
        set(value) {
            state.set(name, value)
        }
}
