/*
 * Holds one schema descriptor for the FundItemList object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class FundItemListType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("FundItemList").build()
    }
}
