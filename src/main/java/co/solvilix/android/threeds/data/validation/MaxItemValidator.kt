/*
 * Rejects a List property holding more items than its MaxItem annotation allows, as an
 * invalid-format error.
 */
package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

internal class MaxItemValidator<T>(
    private val validation: MaxItem,
    private val instance: T,
    private val property: KProperty1<T, *>
) {
    operator fun invoke() {
        val value = property.get(instance) as List<*>
        // The limit is inclusive: with size 3, a three-item list passes and a four-item list
        // fails.
        if (value.size > validation.size) {
            throw SDKProtocolException.invalidFormat(property.name).copy(
                message = "${property.name} was exceeded maximum ${validation.size}."
            )
        }
    }
}
