package app.lifecycle

import android.os.Parcelable
import androidx.lifecycle.t0_2
import qm0.m0_2

class ParcelableStateProperty(
    private val state: t0_2,
    private val name: String,
    private val defaultValue: Parcelable?
) {

    fun getFlow(): m0_2<Parcelable?> =
        state.getStateFlow(name, defaultValue)

    var value: Parcelable?
        get() {
            // Setting null and then reading returns defaultValue, not null.
            return state.get(name) ?: defaultValue
        }
        set(value) {
            state.set(name, value)
        }
}
