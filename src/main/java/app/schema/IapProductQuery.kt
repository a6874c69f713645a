/*
 * Holds one shared FieldType, rather than an ObjectType, built from the name IapProduct.
 */
package app.schema

import app.coroutine.context.FieldType

public abstract class IapProductQuery {
    public companion object {
        public val operation: FieldType = FieldType.Builder("IapProduct").build()
    }
}
