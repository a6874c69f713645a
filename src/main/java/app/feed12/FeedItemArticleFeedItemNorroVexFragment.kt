/*
 * Holds one FeedItem whose article part must be present, while its page, user, series and question
 * parts may be null.
 */
package app.feed12


import app.feed12.FeedItem.OnFeedItemPage
import app.feed12.FeedItem.OnFeedItemUser
import app.feed12.FeedItem.OnFeedItemArticle
import app.feed12.FeedItem.OnFeedItemSeries
import app.feed12.FeedItem.OnFeedItemQuestion
data class FeedItemArticleFeedItemNorroVexFragment(
  val __typename: String,
  val id: String,
  val stat_target: String,
  val onFeedItemArticle: OnFeedItemArticle,
  val onFeedItemPage: OnFeedItemPage?,
  val onFeedItemUser: OnFeedItemUser?,
  val onFeedItemSeries: OnFeedItemSeries?,
  val onFeedItemQuestion: OnFeedItemQuestion?,
) : FeedItem {
  /**
   * Reports stat_target as the type name; the __typename field is not used here.
   */
  override val typename: String
    get() = stat_target
}
