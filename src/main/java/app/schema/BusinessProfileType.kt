/*
 * Holds one schema descriptor for the BusinessProfile object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class BusinessProfileType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("BusinessProfile").build()
    }
}
