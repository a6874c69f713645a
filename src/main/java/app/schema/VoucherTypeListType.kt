/*
 * Defines the VoucherTypeList object type and exposes its companion to Java as a static field.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class VoucherTypeListType {
    companion object {
        @JvmField val companion = this
        val voucherTypeListType: ObjectType = ObjectType.Builder("VoucherTypeList").build()
    }
}
