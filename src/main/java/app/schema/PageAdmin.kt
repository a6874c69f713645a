/*
 * Exposes one u0_2 from "PageAdmin"; the pageAdmin getter returns that same value.
 */
package app.schema

import app.coroutine.context.u0_2

public abstract class PageAdmin {
    public companion object {
        val pageAdmin get() = pageAdminType
        public val pageAdminType: u0_2 = u0_2.a_2("PageAdmin").a()
    }
}
