/*
 * Holds a single u0_2 built from "ReactionSeriesRange".
 */
package app.schema

import app.coroutine.context.u0_2

public abstract class ReactionSeriesRange {
    public companion object {
        public val reactionSeriesRange: u0_2 = u0_2.a_2("ReactionSeriesRange").a()
    }
}
