/*
 * Exposes the Photo ObjectType, built once in the companion.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class PhotoType {
    public companion object {
        /**
         * INSTANCE and companion both point at the same companion.
         */
        @JvmField val INSTANCE = this
        @JvmField val companion = this
		public val type: ObjectType = ObjectType.Builder("Photo").build()
	}
}
