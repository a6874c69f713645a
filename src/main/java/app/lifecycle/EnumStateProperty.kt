/*
 * Holds one SavedStateHandle key as an enum; the flow getter stores the default when the key is
 * absent, while the value getter only returns it.
 */
package app.lifecycle

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

class EnumStateProperty<T : Enum<T>>(
    private val state: SavedStateHandle,
    private val name: String,
    private val defaultValue: T
) {

    val flow: StateFlow<T>
        get() = state.getStateFlow(name, defaultValue)

    var value: T
        get() = state.get<T>(name) ?: defaultValue
        set(value) {
            state.set(name, value)
        }

}
