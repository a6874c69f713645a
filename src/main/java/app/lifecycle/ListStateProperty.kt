/*
 * Holds one SavedStateHandle key as a List; value returns the default when nothing is stored, and
 * a set throws if the handle cannot save the list's type.
 */
package app.lifecycle

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

class ListStateProperty<T>(
    private val state: SavedStateHandle,
    private val name: String,
    private val defaultValue: List<T>
) {

    val flow: StateFlow<List<T>>
        get() = state.getStateFlow(name, defaultValue)

    var value: List<T>
        get() {
            return state.get(name) ?: defaultValue
        }
        set(value) {
            state.set(name, value)
        }
}
