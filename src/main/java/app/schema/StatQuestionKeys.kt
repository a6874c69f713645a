package app.schema

import app.coroutine.context.ObjectType

abstract class StatQuestionKeys {
    companion object {
        /**
         * Read-only reference, initialized once when the companion object is loaded.
         */
        val key = ObjectType.Builder("StatQuestion").build()
    }
}
