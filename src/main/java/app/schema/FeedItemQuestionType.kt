/*
 * Builds a u0_2 from "FeedItemQuestion", passing a one-element list holding
 * FeedItemType.feedItemType into the chain.
 */
package app.schema

import app.coroutine.context.u0_2

public abstract class FeedItemQuestionType {
  public companion object {
    public val type: u0_2 = u0_2.a_2("FeedItemQuestion")
        .b(listOf(FeedItemType.feedItemType)).a()
  }
}
