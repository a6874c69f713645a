/*
 * Holds one feed item as the server returned it: its __typename, id and stat_target, the article
 * branch, which may be null, and the sponsor branch, which is never null.
 */
package app.feed12

data class FeedItemArticleSponsorFeedItemPopularTopPickChildFragment(
    val typename: String, // __typename
    val id: String,
    val statTarget: String,
    val onFeedItemArticle: FeedItemFragments.OnFeedItemArticle?,
    val onFeedItemArticleSponsor: FeedItemFragments.OnFeedItemArticleSponsor
) : FeedItemFragments {
  // Prints the GraphQL field names instead of the property names.
  override fun toString(): String {
    return "FeedItemArticleSponsorFeedItemPopularTopPickChildFragment(__typename=$typename, id=$id, stat_target=$statTarget, onFeedItemArticle=$onFeedItemArticle, onFeedItemArticleSponsor=$onFeedItemArticleSponsor)"
  }
}
