package app.schema

import app.coroutine.context.ObjectType

abstract class SponsorPurchaseRangeKeys {
    companion object {
        /**
         * Independent of SponsorPurchaseListQuery; each holder builds its own key object.
         */
        val key = ObjectType.Builder("SponsorPurchaseRange").build()
    }
}
