/*
 * Holds one FundItem descriptor built through FieldType.Builder, not ObjectType.Builder.
 */
package app.schema

import app.coroutine.context.FieldType

public abstract class FundItemType {
    companion object {
        public val type: FieldType = FieldType.Builder("FundItem").build()
    }
}
