/*
 * Holds one shared ObjectType built from the name IapProductPricing in a companion object.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class IapProductPricingQuery {
    public companion object {
        public val operation: ObjectType = ObjectType.Builder("IapProductPricing").build()
    }
}
