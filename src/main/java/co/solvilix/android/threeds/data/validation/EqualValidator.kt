/*
 * Checks that a property's value, in string form, equals the text in its Equal annotation, failing
 * with an invalid-message error naming both values.
 */
package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

internal class EqualValidator<T>(
    private val validation: Equal,
    private val instance: T,
    private val property: KProperty1<T, *>
) {
    operator fun invoke() {
        // Comparison uses toString, so an Int 2 matches an annotation value of "2".
        val value = property.get(instance).toString()
        if (value != validation.value) {
            throw SDKProtocolException.invalidMessage(property.name).copy(
                message = "${property.name} was expected ${validation.value} but received $value."
            )
        }
    }
}
