/*
 * Companion values for "ReactionSeriesList" and its "before" and "limit" parameters, without an
 * "after" one.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class ReactionSeriesListType {
    companion object {
        val beforeParam = o_2.a_2("before").a()
        val limitParam = o_2.a_2("limit").a()
        val type = u0_2.a_2("ReactionSeriesList").a()
    }
}
