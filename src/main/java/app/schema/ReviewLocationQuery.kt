/*
 * Holds one shared ObjectType built from the name ReviewLocation in a companion object.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class ReviewLocationQuery {
    public companion object {
        public val operation: ObjectType = ObjectType.Builder("ReviewLocation").build()
    }
}
