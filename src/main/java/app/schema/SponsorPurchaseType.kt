/*
 * Defines the SponsorPurchase object type together with its period argument definition, both
 * created once when the companion initializes.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class SponsorPurchaseType {
    companion object {
        @JvmField val companion = this
        val periodArg: ArgumentDefinition = ArgumentDefinition.Builder("period").build()
        val sponsorPurchaseType: ObjectType = ObjectType.Builder("SponsorPurchase").build()
    }
}
