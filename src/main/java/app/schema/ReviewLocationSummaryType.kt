/*
 * Holds one schema descriptor for the ReviewLocationSummary object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class ReviewLocationSummaryType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("ReviewLocationSummary").build()
    }
}
