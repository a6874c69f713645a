package app.lifecycle

import androidx.lifecycle.t0_2
import qm0.m0_2

class EnumStateProperty(
    private val state: t0_2,
    private val name: String,
    private val defaultValue: Enum<*>
) {

    fun getFlow(): m0_2<Enum<*>> =
        state.getStateFlow(name, defaultValue)

    /**
     * The setter accepts any Enum, so the stored value may be of another enum type than
     * defaultValue.
     */
    var value: Enum<*>
        get() = state.get<Enum<*>>(name) ?: defaultValue
        set(value) {
            state.set(name, value)
        }

}
