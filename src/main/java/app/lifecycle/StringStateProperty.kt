/*
 * Holds one SavedStateHandle key as a nullable String; setting null makes value read back as the
 * default, not null, unless the default is itself null.
 */
package app.lifecycle

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

class StringStateProperty(
    private val state: SavedStateHandle,
    private val name: String,
    private val defaultValue: String?
) {

    val flow: StateFlow<String?>
        get() = state.getStateFlow(name, defaultValue)

    var value: String?
        get() {
            return state.get<String?>(name) ?: defaultValue
        }
        set(value) {
            state.set(name, value)
        }
}
