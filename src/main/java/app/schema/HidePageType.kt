package app.schema

import app.coroutine.context.u0_2

abstract class HidePageType {
    companion object {
        /**
         * Passes this class name without its Type suffix, built once.
         */
        val type = u0_2.a_2("HidePage").a()

    }
}
