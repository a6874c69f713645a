/*
 * Holds one schema descriptor for the Factsheet object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class FactsheetType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("Factsheet").build()
    }
}
