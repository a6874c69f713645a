/*
 * Shares a u0_2 for "FeedItemRange" and exposes the companion itself.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class FeedItemRangeType {
  companion object {
    /**
     * Inside the companion, this is the companion object, so Java reaches it as a static field.
     */
    @JvmField val INSTANCE = this
    val type: u0_2 = u0_2.a_2("FeedItemRange").a()
  }
}
