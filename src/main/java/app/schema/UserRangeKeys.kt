package app.schema

import app.coroutine.context.ObjectType

abstract class UserRangeKeys {
    companion object {
        /**
         * Plain object key with no interfaces, mirroring the other range holders.
         */
        val key = ObjectType.Builder("UserRange").build()
    }
}
