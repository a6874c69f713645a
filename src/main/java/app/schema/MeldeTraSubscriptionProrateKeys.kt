package app.schema

import app.coroutine.context.ObjectType

abstract class MeldeTraSubscriptionProrateKeys {
    companion object {
        /**
         * Sibling of the Period key; both are name-only object types.
         */
        val key = ObjectType.Builder("MeldeTraSubscriptionProrate").build()
    }
}
