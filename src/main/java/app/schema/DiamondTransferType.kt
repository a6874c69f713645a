/*
 * Defines the DiamondTransfer object type, and type is a getter alias that reads
 * diamondTransferType on each access.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class DiamondTransferType {
    companion object {
        val type get() = diamondTransferType
        @JvmField val companion = this
        val diamondTransferType: ObjectType = ObjectType.Builder("DiamondTransfer").build()
    }
}
