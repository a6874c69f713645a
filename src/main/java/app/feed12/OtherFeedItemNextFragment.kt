/*
 * A data class implementing FeedItemData. __typename, id and stat_target are required, while both
 * onFeedItem variants are nullable.
 */
package app.feed12

data class OtherFeedItemNextFragment(
    override val __typename: String,
    override val id: String,
    override val stat_target: String,
    override val onFeedItemArticle: FeedItemData.OnFeedItemArticle?,
    override val onFeedItemArticleSponsor: FeedItemData.OnFeedItemArticleSponsor?,
) : FeedItemData
