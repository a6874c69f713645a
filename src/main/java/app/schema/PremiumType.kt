/*
 * Holds the Premium field type and exposes the companion to Java as a static field.
 */
package app.schema

import app.coroutine.context.FieldType

abstract class PremiumType {
    companion object {
        @JvmField val companion = this
        val premiumType: FieldType = FieldType.Builder("Premium").build()
    }
}
