package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class ReactionCommentArticleListType {
    companion object {
        /**
         * after, before and limit are each created once, in declaration order.
         */
        val after = o_2.a_2("after").a()

        val before = o_2.a_2("before").a()

        val limit = o_2.a_2("limit").a()

        val type = u0_2.a_2("ReactionCommentArticleList").a()

    }
}
