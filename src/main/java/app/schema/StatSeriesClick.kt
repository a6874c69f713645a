/*
 * Exposes one u0_2 from "StatSeriesClick"; statSeriesClick is a getter for that same value.
 */
package app.schema

import app.coroutine.context.u0_2

public abstract class StatSeriesClick {
    public companion object {
        val statSeriesClick get() = statSeriesClickType
        public val statSeriesClickType: u0_2 = u0_2.a_2("StatSeriesClick").a()
    }
}
