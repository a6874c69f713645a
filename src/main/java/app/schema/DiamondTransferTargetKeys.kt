package app.schema

import app.coroutine.context.ObjectType

abstract class DiamondTransferTargetKeys {
    companion object {
        /**
         * No interfaces are declared, so this key carries only its name.
         */
        val key = ObjectType.Builder("DiamondTransferTarget").build()
    }
}
