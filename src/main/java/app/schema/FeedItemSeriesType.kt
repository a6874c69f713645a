/*
 * Builds a u0_2 value named FeedItemSeries, passing FeedItemType.feedItemType to b before a().
 */
package app.schema

import app.coroutine.context.u0_2

abstract class FeedItemSeriesType private constructor() {
  companion object {
    val type: u0_2 = u0_2.a_2("FeedItemSeries")
        .b(listOf(FeedItemType.feedItemType))
        .a()
  }
}
