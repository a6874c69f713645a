package app.schema

import app.coroutine.context.ObjectType

abstract class PaymentSolvilixKeys {
    companion object {
        /**
         * The type name string goes to the builder verbatim, capitalization included.
         */
        val key = ObjectType.Builder("PaymentSolvilix").build()
    }
}
