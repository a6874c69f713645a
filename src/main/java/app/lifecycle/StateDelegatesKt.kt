package app.lifecycle

import android.os.Parcelable
import androidx.lifecycle.t0_2

/**
 * Each factory only wraps this state and name; two properties built with the same name read and
 * write the same key.
 */
fun t0_2.parcelableState(
    name: String,
    initialValue: Parcelable?
): ParcelableStateProperty =
    ParcelableStateProperty(this, name, initialValue)

fun t0_2.booleanState(
    name: String,
    initialValue: Boolean
): BooleanStateProperty = BooleanStateProperty(this, name, initialValue)

fun t0_2.enumState(
    name: String,
    defaultValue: Enum<*>
): EnumStateProperty = EnumStateProperty(this, name, defaultValue)

fun t0_2.listState(
    name: String,
    defaultValue: List<Parcelable>
): ListStateProperty = ListStateProperty(this, name, defaultValue)

fun t0_2.longState(
    name: String,
    initialValue: Long
): LongStateProperty = LongStateProperty(this, name, initialValue)

fun t0_2.stringState(
    name: String,
    initialValue: String?
): StringStateProperty = StringStateProperty(this, name, initialValue)
