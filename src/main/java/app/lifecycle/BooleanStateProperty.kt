package app.lifecycle

import androidx.lifecycle.SavedStateHandle
import qm0.m0_2

class BooleanStateProperty(
    private val state: SavedStateHandle,
    private val name: String,
    private val defaultValue: Boolean
) {

    val flow: m0_2<Boolean>
        get() = state.getStateFlow(name, defaultValue)

    var value: Boolean
        get() = state.get<Boolean>(name) ?: defaultValue
        set(value) {
            state.set(name, value)
        }
}
