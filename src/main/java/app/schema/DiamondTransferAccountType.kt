/*
 * Holds the schema object type "DiamondTransferAccount", built once in the companion.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class DiamondTransferAccountType {
    companion object {
        val type: ObjectType = ObjectType.Builder("DiamondTransferAccount").build()
    }
}
