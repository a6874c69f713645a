/*
 * Holds one companion value, created once from the name "StatSeries".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class StatSeriesType {
    companion object {
        val type = u0_2.a_2("StatSeries").a()
    }
}
