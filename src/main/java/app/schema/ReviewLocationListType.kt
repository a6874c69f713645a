/*
 * Pairs the ReviewLocationList object type with the argument definitions before and limit.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition as CompiledArgumentDefinition
import app.coroutine.context.ObjectType

public abstract class ReviewLocationListType {
    public companion object {
		/**
		 * INSTANCE points at the companion object itself.
		 */
		@JvmField val INSTANCE = this
		/**
		 * The argument definitions are built by name only, each one once, and shared by every
		 * caller.
		 */
		public val before: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("before").build()
		public val limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("limit").build()
		public val reviewLocationListType: ObjectType = ObjectType.Builder("ReviewLocationList").build()
	}
}
