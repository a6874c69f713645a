package app.schema

import app.coroutine.context.ObjectType

abstract class NotificationRangeKeys {
    companion object {
        /**
         * Name-only object key; no interfaces or argument definitions are attached.
         */
        val key = ObjectType.Builder("NotificationRange").build()
    }
}
