package app.feed12

/**
 * Both on members are nullable; neither, one or both may be set.
 */
data class OtherFeedItemNextFragment(
    val __typename: String,
    val id: String,
    val stat_target: String,
    val onFeedItemArticle: FeedItemData.OnFeedItemArticle?,
    val onFeedItemArticleSponsor: FeedItemData.OnFeedItemArticleSponsor?,
) : FeedItemData
