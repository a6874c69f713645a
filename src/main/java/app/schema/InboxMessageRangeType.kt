/*
 * Holds one schema descriptor for the InboxMessageRange object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class InboxMessageRangeType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("InboxMessageRange").build()
    }
}
