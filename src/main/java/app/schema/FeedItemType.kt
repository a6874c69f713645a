/*
 * Builds the o0_2 named "FeedItem" once; Java callers reach it through the static feedItemType
 * field, and the companion itself through INSTANCE.
 */
package app.schema

import app.coroutine.context.o0_2

abstract class FeedItemType {
    companion object {
        @JvmField val INSTANCE = this
        fun getFeedItemType(): o0_2 = feedItemType
        

        @JvmField val feedItemType : o0_2 = o0_2.a_2("FeedItem")
          .a()
    }
}
