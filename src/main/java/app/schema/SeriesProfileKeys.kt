package app.schema

import app.coroutine.context.ObjectType

abstract class SeriesProfileKeys {
    companion object {
        /**
         * Initialized with the companion object; every reference sees this single instance.
         */
        val key = ObjectType.Builder("SeriesProfile").build()
    }
}
