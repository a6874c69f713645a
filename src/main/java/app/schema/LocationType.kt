/*
 * Exposes the Location ObjectType under two names.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class LocationType {
    public companion object {
        /**
         * This getter reads type on each call, so declaring it above type never sees type
         * uninitialized.
         */
        val location get() = type
        @JvmField val INSTANCE = this
        @JvmField val companion = this
		public val type: ObjectType = ObjectType.Builder("Location").build()
	}
}
