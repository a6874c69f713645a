package app.schema

import app.coroutine.context.ObjectType

abstract class StatQuestionClickKeys {
    companion object {
        /**
         * Separate type from StatQuestion; building one does not build the other.
         */
        val key = ObjectType.Builder("StatQuestionClick").build()
    }
}
