/*
 * Builds the u0_2 "FeedItemArticle" once, passing b a one-element list holding FeedItemType's o0_2
 * before a is called, so reading it initializes FeedItemType's companion first.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class FeedItemArticleType {
    companion object {
        fun getFeedItemArticle(): u0_2 = feedItemArticle
        

        // Implements the FeedItem interface type.
        private val feedItemArticle : u0_2 = u0_2.a_2("FeedItemArticle")
          .b(
            listOf(
              FeedItemType.getFeedItemType()
            ))
          .a()
    }
}
