/*
 * Requires a String property to have exactly the length set by its Length annotation, otherwise
 * raising an invalid-format error.
 */
package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

internal class LengthValidator<T>(
    private val validation: Length,
    private val instance: T,
    private val property: KProperty1<T, *>
) {
    operator fun invoke() {
        val value = property.get(instance) as String
        // Shorter and longer both fail: with length 4, "abc" and "abcde" are rejected.
        if (value.length != validation.length) {
            throw SDKProtocolException.invalidFormat(property.name).copy(
                message = "${property.name} was unmatched with ${validation.length} length."
            )
        }
    }
}
