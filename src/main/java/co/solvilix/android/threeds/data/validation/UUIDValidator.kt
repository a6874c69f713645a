/*
 * Checks that a String property holds a UUID in canonical form. Blank text is reported as missing
 * data, and unparsable or non-canonical text as invalid format.
 */
package co.solvilix.android.threeds.data.validation

import co.solvilix.android.threeds.errors.SDKProtocolException
import kotlin.reflect.KProperty1

internal class UUIDValidator<T>(private val instance: T, private val property: KProperty1<T, *>) {
    operator fun invoke() {
        val value = property.get(instance) as String

        if (value.isBlank()) {
            throw SDKProtocolException.dataMissing(property.name)
        }

        try {
            val guid = java.util.UUID.fromString(value)
            // The round trip rejects text that parses but is not canonical, such as uppercase hex
            // or "1-2-3-4-5", which prints as 00000001-0002-0003-0004-000000000005.
            if (guid.toString() != value) {
                throw SDKProtocolException.invalidFormat(property.name)
            }
        } catch (e: IllegalArgumentException) {
            throw SDKProtocolException.invalidFormat(property.name)
        }
    }
}
