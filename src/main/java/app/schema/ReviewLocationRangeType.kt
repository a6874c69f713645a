/*
 * Exposes the ReviewLocationRange ObjectType, built once in the companion.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class ReviewLocationRangeType {
    public companion object {
		/**
		 * INSTANCE points at the companion object itself.
		 */
		@JvmField val INSTANCE = this
		public val type: ObjectType = ObjectType.Builder("ReviewLocationRange").build()
	}
}
