/*
 * Defines the "User" object type with status and date_before argument definitions; the companion
 * is exposed to Java as INSTANCE.
 */
package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class UserType {
    companion object {
        @JvmField val INSTANCE = this
        val status: ArgumentDefinition = ArgumentDefinition.Builder("status").build()
        val dateBefore: ArgumentDefinition = ArgumentDefinition.Builder("date_before").build()
        val type: ObjectType = ObjectType.Builder("User").build()
    }
}
