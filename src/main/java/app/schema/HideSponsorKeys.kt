package app.schema

import app.coroutine.context.ObjectType

abstract class HideSponsorKeys {
    companion object {
        /**
         * Name-only key; HideSponsor carries no declared interfaces or arguments here.
         */
        val key = ObjectType.Builder("HideSponsor").build()
    }
}
