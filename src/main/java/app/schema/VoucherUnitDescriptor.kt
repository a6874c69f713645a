/*
 * Holds the VoucherUnit schema object type, built once without builder options.
 */
package app.schema

import app.coroutine.context.SchemaObjectType

abstract class VoucherUnitDescriptor {
    companion object {
        val descriptor: SchemaObjectType = SchemaObjectType.Builder("VoucherUnit")
            .build()
    }
}
