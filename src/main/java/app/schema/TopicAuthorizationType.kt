/*
 * Holds one schema descriptor for the TopicAuthorization object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class TopicAuthorizationType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("TopicAuthorization").build()
    }
}
