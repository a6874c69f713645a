/*
 * Holds __typename, id and stat_target with a required onFeedItemArticle and a nullable
 * onFeedItemArticleSponsor.
 */
package app.feed12

data class FeedItemArticleFeedItemPopularTopPickChildFragment(
    val __typename: String,
    val id: String,
    val stat_target: String,
    val onFeedItemArticle: FeedItemFragments.OnFeedItemArticle,
    val onFeedItemArticleSponsor: FeedItemFragments.OnFeedItemArticleSponsor?
) : FeedItemFragments
