/*
 * Holds one ObjectType named QuestionMenuRange, built once in the companion.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class QuestionMenuRangeType {
    public companion object {
		public val type: ObjectType = ObjectType.Builder("QuestionMenuRange").build()
	}
}
