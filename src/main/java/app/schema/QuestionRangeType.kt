/*
 * Holds one schema descriptor for the QuestionRange object type, built once.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class QuestionRangeType {
    companion object {
        public val type: ObjectType = ObjectType.Builder("QuestionRange").build()
    }
}
