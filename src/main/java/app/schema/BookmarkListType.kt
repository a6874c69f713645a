package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class BookmarkListType {
    companion object {
        /**
         * limit comes from o_2 and type from u0_2; each is initialised once.
         */
        val limit = o_2.a_2("limit").a()

        val type = u0_2.a_2("BookmarkList").a()

    }
}
