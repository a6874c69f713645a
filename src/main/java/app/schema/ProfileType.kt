/*
 * Defines the Profile object type, and type is a getter alias for profileType.
 */
package app.schema

import app.coroutine.context.ObjectType

abstract class ProfileType {
    companion object {
        val type get() = profileType
        @JvmField val companion = this
        val profileType: ObjectType = ObjectType.Builder("Profile").build()
    }
}
