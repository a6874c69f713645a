package app.schema

import app.coroutine.context.u0_2

abstract class WalletType {
    companion object {
        /**
         * The name is this class name without the Type suffix.
         */
        val type = u0_2.a_2("Wallet").a()

    }
}
