/*
 * The companion object holds an o_2 for the "mode" argument and a u0_2 for "ExploreMenu".
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

public abstract class ExploreMenu {
    public companion object {
        public val modeArg: o_2 = o_2.a_2("mode").a()

        public val exploreMenu: u0_2 = u0_2.a_2("ExploreMenu").a()
    }
}
