package app.schema

import app.coroutine.context.ObjectType

abstract class AccountRangeKeys {
    companion object {
        /**
         * Separate from AccountListQuery's key; neither object references the other.
         */
        val key = ObjectType.Builder("AccountRange").build()
    }
}
