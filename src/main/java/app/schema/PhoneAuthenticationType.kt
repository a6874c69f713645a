/*
 * Holds one ObjectType named PhoneAuthentication, built once in the companion.
 */
package app.schema

import app.coroutine.context.ObjectType

public abstract class PhoneAuthenticationType {
    public companion object {
		public val type: ObjectType = ObjectType.Builder("PhoneAuthentication").build()
	}
}
