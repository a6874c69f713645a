/*
 * The companion object keeps o_2 values for "before" and "limit" and a u0_2 for "ActivityList".
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

public abstract class ActivityListQuery {
    public companion object {
        public val beforeArg: o_2 = o_2.a_2("before").a()

        public val limitArg: o_2 = o_2.a_2("limit").a()

        public val activityListType: u0_2 = u0_2.a_2("ActivityList").a()
    }
}
