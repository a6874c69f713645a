/*
 * Exposes one u0_2 built from "Business", reachable as business, type or businessType.
 */
package app.schema

import app.coroutine.context.u0_2

public abstract class Business {
    public companion object {
        val business get() = businessType
        val type get() = businessType
        public val businessType: u0_2 = u0_2.a_2("Business").a()
    }
}
