package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class UserListType {
    companion object {
        /**
         * Holds after, before and limit alongside type, each initialised once.
         */
        val after = o_2.a_2("after").a()

        val before = o_2.a_2("before").a()

        val limit = o_2.a_2("limit").a()

        val type = u0_2.a_2("UserList").a()

    }
}
