/*
 * Holds one companion value, created once from the name "SeriesRange".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class SeriesRangeType {
    companion object {
        val type = u0_2.a_2("SeriesRange").a()
    }
}
