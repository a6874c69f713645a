/*
 * Holds one SavedStateHandle key as a possibly null Parcelable; a stored null reads back as the
 * default, so null survives only when the default is null.
 */
package app.lifecycle

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.StateFlow

class ParcelableStateProperty<T : Parcelable?>(
    private val state: SavedStateHandle,
    private val name: String,
    private val defaultValue: T
) {

    val flow: StateFlow<T>
        get() = state.getStateFlow(name, defaultValue)

    var value: T
        get() {
            return state.get(name) ?: defaultValue
        }
        set(value) {
            state.set(name, value)
        }
}
