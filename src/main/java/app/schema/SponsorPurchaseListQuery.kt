package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class SponsorPurchaseListQuery {
    companion object {
        val beforeParam = ArgumentDefinition.Builder("before").build()
        val limitParam = ArgumentDefinition.Builder("limit").build()
        /**
         * Key name drops the "Query" suffix used by this holder class.
         */
        val key = ObjectType.Builder("SponsorPurchaseList").build()
    }
}
