/*
 * Holds one schema descriptor for the VoucherMerchantRange object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class VoucherMerchantRangeType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("VoucherMerchantRange").build()
    }
}
