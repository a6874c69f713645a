/*
 * A FeedItemFragment implementation that carries __typename, id and stat_target, plus the nullable
 * onFeedItemArticle and onFeedItemArticleSponsor fields.
 */
package app.feed12

import app.feed12.FeedItemFragment.OnFeedItemArticle
import app.feed12.FeedItemFragment.OnFeedItemArticleSponsor

public data class OtherFeedItemArticleSuggestChildFragment(
  public val __typename: String,
  public val id: String,
  public val stat_target: String,
  public val onFeedItemArticle: OnFeedItemArticle?,
  public val onFeedItemArticleSponsor: OnFeedItemArticleSponsor?,
) : FeedItemFragment
