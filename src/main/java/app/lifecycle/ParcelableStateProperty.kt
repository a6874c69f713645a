package app.lifecycle

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import qm0.m0_2

class ParcelableStateProperty<T : Parcelable?>(
    private val state: SavedStateHandle,
    private val name: String,
    private val defaultValue: T
) {

    val flow: m0_2<T>
        get() = state.getStateFlow(name, defaultValue)

    var value: T
        get() {
            // Setting null and then reading returns defaultValue, not null.
            return state.get(name) ?: defaultValue
        }
        set(value) {
            state.set(name, value)
        }
}
