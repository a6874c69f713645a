/*
 * Holds one shared ObjectType built from the name SponsorPurchaseTargetAge in a companion object.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class SponsorPurchaseTargetAgeQuery {
    public companion object {
        public val operation: ObjectType = ObjectType.Builder("SponsorPurchaseTargetAge").build()
    }
}
