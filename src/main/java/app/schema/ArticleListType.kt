/*
 * Companion values for "ArticleList" and its "after", "before" and "limit" parameters.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class ArticleListType {
    companion object {
        /**
         * A getter, so reading key never sees type before its later initializer has run.
         */
        val key get() = type
        val afterParam = o_2.a_2("after").a()
        val beforeParam = o_2.a_2("before").a()
        val limitParam = o_2.a_2("limit").a()
        val type = u0_2.a_2("ArticleList").a()
    }
}
