/*
 * Extension factories that build typed state wrappers over a SavedStateHandle key. Creating a
 * wrapper writes nothing; the key is only touched when value is set or flow is read. Two wrappers
 * made with the same name share one stored value.
 */
package app.lifecycle

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle

fun <T : Parcelable?> SavedStateHandle.parcelableState(
    name: String,
    initialValue: T
): ParcelableStateProperty<T> =
    ParcelableStateProperty(this, name, initialValue)

fun SavedStateHandle.booleanState(
    name: String,
    initialValue: Boolean
): BooleanStateProperty = BooleanStateProperty(this, name, initialValue)

fun <T : Enum<T>> SavedStateHandle.enumState(
    name: String,
    defaultValue: T
): EnumStateProperty<T> = EnumStateProperty(this, name, defaultValue)

fun <T> SavedStateHandle.listState(
    name: String,
    defaultValue: List<T>
): ListStateProperty<T> = ListStateProperty(this, name, defaultValue)

fun SavedStateHandle.longState(
    name: String,
    initialValue: Long
): LongStateProperty = LongStateProperty(this, name, initialValue)

/**
 * A null initialValue makes value read as null until a string is set.
 */
fun SavedStateHandle.stringState(
    name: String,
    initialValue: String?
): StringStateProperty = StringStateProperty(this, name, initialValue)
