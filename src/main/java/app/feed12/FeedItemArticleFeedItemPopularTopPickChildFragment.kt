package app.feed12

/**
 * All members come from FeedItemFragments; only the sponsor part may be null.
 */
data class FeedItemArticleFeedItemPopularTopPickChildFragment(
    override val __typename: String,
    override val id: String,
    override  val stat_target: String,
    override val onFeedItemArticle: FeedItemFragments.OnFeedItemArticle,
    override val onFeedItemArticleSponsor: FeedItemFragments.OnFeedItemArticleSponsor?
) : FeedItemFragments
