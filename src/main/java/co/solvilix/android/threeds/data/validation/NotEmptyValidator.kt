/*
 * Reports a String property as missing data when it is empty or holds only whitespace.
 */
package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

internal class NotEmptyValidator<T>(private val instance: T, private val property: KProperty1<T, *>) {
    operator fun invoke() {
        val value = property.get(instance) as String
        // isBlank covers both cases, so "  " fails like "".
        if (value.isBlank()) {
            throw SDKProtocolException.dataMissing(property.name)
        }
    }
}
