/*
 * Rejects a String property longer than the limit in its MaxLength annotation, as an
 * invalid-format error.
 */
package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

internal class MaxLengthValidator<T>(
    private val validation: MaxLength,
    private val instance: T,
    private val property: KProperty1<T, *>
) {
    operator fun invoke() {
        val value = property.get(instance) as String
        // The limit is inclusive: with length 5, "abcde" passes and "abcdef" fails.
        if (value.length > validation.length) {
            throw SDKProtocolException.invalidFormat(property.name).copy(
                message = "${property.name} was exceeded maximum length."
            )
        }
    }
}
