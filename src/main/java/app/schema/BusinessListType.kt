/*
 * Pairs the BusinessList object type with the argument definitions before and limit.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition as CompiledArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class BusinessListType {
    public companion object {
		/**
		 * Each argument definition is built once by name and is shared by every reader of the
		 * companion.
		 */
		public val before: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before").build()
		public val limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()
		public val businessListType: ObjectType = ObjectType.Builder("BusinessList").build()
	}
}
