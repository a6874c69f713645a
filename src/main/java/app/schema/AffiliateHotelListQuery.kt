/*
 * Holds two shared values in a companion object: an ArgumentDefinition named limit and an
 * ObjectType named AffiliateHotelList, each built once.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class AffiliateHotelListQuery {
    public companion object {
        public val limitVariable: ArgumentDefinition = ArgumentDefinition.Builder("limit").build()

        public val operation: ObjectType = ObjectType.Builder("AffiliateHotelList").build()
    }
}
