/*
 * Holds one schema descriptor for the InboxSubscription object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class InboxSubscriptionType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("InboxSubscription").build()
    }
}
