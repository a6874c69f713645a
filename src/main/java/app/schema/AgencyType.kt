/*
 * Holds one schema descriptor for the Agency object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class AgencyType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("Agency").build()
    }
}
