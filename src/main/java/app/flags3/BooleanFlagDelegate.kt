/*
 * Provides a Boolean property delegate backed by one bit of an int property on another object.
 * Reads go through BitFieldFlag.matches, and writes set or clear that bit.
 */
package app.flags3

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty

class BooleanFlagDelegate(private val flags: KMutableProperty1<Any?, Int>, private val flag: BitFieldFlag) {
    private val mask = (1 shl flag.shift)

    init {
        // Only one-bit fields expecting 1 are accepted, because setValue changes a single mask
        // bit.
        if (flag.width != 1 || flag.expectedValue != 1) {
            throw IllegalArgumentException(
                "BooleanFlagDelegate can work only with boolean flags (bitWidth = 1 and value = 1), "
                        + "but $flag was passed"
            )
        }
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        flag.matches(flags.get(thisRef).toInt())

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        val currentValue = flags.get(thisRef).toInt()
        // With shift 3 the mask is 8, so true turns 2 into 10 and false turns 10 back into 2.
        val newValue = if (value) currentValue or mask else currentValue and mask.inv()

        flags.set(thisRef, newValue)
    }
}
