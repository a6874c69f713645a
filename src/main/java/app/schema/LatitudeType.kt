/*
 * Declares a CustomScalarType that pairs the name Latitude with kotlin.Double.
 */
package app.schema

import n4.CustomScalarType

public abstract class LatitudeType {
    public companion object {
		/**
		 * INSTANCE points at the companion object itself.
		 */
		@JvmField val INSTANCE = this
		public val type: CustomScalarType = CustomScalarType("Latitude", "kotlin.Double")
	}
}
