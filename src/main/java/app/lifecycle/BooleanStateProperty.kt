/*
 * Exposes one SavedStateHandle key as a Boolean value and StateFlow; reading an absent key yields
 * the default, and setting value updates the flow.
 */
package app.lifecycle

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

class BooleanStateProperty(
    private val state: SavedStateHandle,
    private val name: String,
    private val defaultValue: Boolean
) {

    val flow: StateFlow<Boolean>
        get() = state.getStateFlow(name, defaultValue)

    var value: Boolean
        get() = state.get<Boolean>(name) ?: defaultValue
        set(value) {
            state.set(name, value)
        }
}
