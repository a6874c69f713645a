package app.lifecycle

import android.os.Parcelable
import androidx.lifecycle.t0_2

/**
 * Each factory only wraps this state and name; two properties built with the same name read and
 * write the same key.
 */
fun <T : Parcelable?> t0_2.parcelableState(
    name: String,
    initialValue: T
): ParcelableStateProperty<T> =
    ParcelableStateProperty(this, name, initialValue)

fun t0_2.booleanState(
    name: String,
    initialValue: Boolean
): BooleanStateProperty = BooleanStateProperty(this, name, initialValue)

fun <T : Enum<T>> t0_2.enumState(
    name: String,
    defaultValue: T
): EnumStateProperty<T> = EnumStateProperty(this, name, defaultValue)

fun <T> t0_2.listState(
    name: String,
    defaultValue: List<T>
): ListStateProperty<T> = ListStateProperty(this, name, defaultValue)

fun t0_2.longState(
    name: String,
    initialValue: Long
): LongStateProperty = LongStateProperty(this, name, initialValue)

fun t0_2.stringState(
    name: String,
    initialValue: String?
): StringStateProperty = StringStateProperty(this, name, initialValue)
