package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class MeldeTraSubscriptionListType {
    companion object {
        /**
         * Only before and limit here; unlike the other list types, there is no after.
         */
        val before = o_2.a_2("before").a()

        val limit = o_2.a_2("limit").a()

        val type = u0_2.a_2("MeldeTraSubscriptionList").a()

    }
}
