/*
 * Pairs the QuestionMenuList object type with a single argument definition, limit.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition as CompiledArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class QuestionMenuListType {
    public companion object {
		/**
		 * Unlike the other list types here, it defines no before argument.
		 */
		public val limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()
		public val questionMenuListType: ObjectType = ObjectType.Builder("QuestionMenuList").build()
	}
}
