/*
 * Exposes the FollowUser ObjectType, built once in the companion.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class FollowUserType {
    public companion object {
        /**
         * INSTANCE and companion both point at this same companion object.
         */
        @JvmField val INSTANCE = this
        @JvmField val companion = this
		public val type: ObjectType = ObjectType.Builder("FollowUser").build()
	}
}
