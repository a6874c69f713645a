package app.schema

import app.coroutine.context.ArgumentDefinition
import app.coroutine.context.ObjectType

abstract class PaymentListQuery {
    companion object {
        /**
         * Same before/limit pair as the other list queries defined alongside.
         */
        val beforeParam = ArgumentDefinition.Builder("before").build()
        val limitParam = ArgumentDefinition.Builder("limit").build()
        val key = ObjectType.Builder("PaymentList").build()
    }
}
