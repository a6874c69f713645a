/*
 * Holds one schema descriptor for the VoucherPricing object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class VoucherPricingType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("VoucherPricing").build()
    }
}
