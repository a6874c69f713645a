/*
 * A feed item whose series variant is always present, while the other four variants may be null.
 */
package app.feed12

data class FeedItemSeriesFeedItemNorroVexFragment(
    val __typename: String,
    val id: String,
    val stat_target: String,
    val onFeedItemArticle: FeedItem.OnFeedItemArticle?,
    val onFeedItemPage: FeedItem.OnFeedItemPage?,
    val onFeedItemUser: FeedItem.OnFeedItemUser?,
    val onFeedItemSeries: FeedItem.OnFeedItemSeries,
    val onFeedItemQuestion: FeedItem.OnFeedItemQuestion?
): FeedItem {
    /**
     * FeedItem's typename is taken from stat_target, not from __typename.
     */
    override val typename: String
        get() = stat_target
}
