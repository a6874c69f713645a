/*
 * Defines the DiamondPurchaseRange object type, built from its name with no further builder
 * options.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class DiamondPurchaseRangeType {
    companion object {
        val diamondPurchaseRangeType: ObjectType = ObjectType.Builder("DiamondPurchaseRange").build()
    }
}
