/*
 * Contract for validators that hold a value and check it when invoked.
 */
package co.solvilix.android.threeds.data.conditional

internal interface Conditionable<T> {
    val data: T?

    fun invoke()
}
