/*
 * Holds one schema descriptor for the AgencyAdmin object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class AgencyAdminType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("AgencyAdmin").build()
    }
}
