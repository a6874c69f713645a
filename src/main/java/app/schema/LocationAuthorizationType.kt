/*
 * Holds one schema descriptor for the LocationAuthorization object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class LocationAuthorizationType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("LocationAuthorization").build()
    }
}
