/*
 * Defines the VoucherTypeRange object type and exposes its companion to Java as a static field.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class VoucherTypeRangeType {
    companion object {
        @JvmField val companion = this
        val voucherTypeRangeType: ObjectType = ObjectType.Builder("VoucherTypeRange").build()
    }
}
