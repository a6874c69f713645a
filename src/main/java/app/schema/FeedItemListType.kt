/*
 * Builds shared o_2 values for "before", "limit" and "at" and a u0_2 for "FeedItemList", all on
 * the companion.
 */
package app.schema

import app.coroutine.context.o_2
import app.coroutine.context.u0_2

abstract class FeedItemListType {
  companion object FeedItemListTypeCompanion {
      @JvmField val Companion = this
      /**
       * INSTANCE, Companion and companion all point at this one companion object.
       */
      @JvmField val INSTANCE = this
      @JvmField val companion = this
    public val before: o_2 = o_2.a_2("before").a()

    public val limit: o_2 = o_2.a_2("limit").a()

    public val at: o_2 = o_2.a_2("at").a()

    public val type: u0_2 = u0_2.a_2("FeedItemList").a()
  }
}
