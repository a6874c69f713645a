/*
 * Feed item record implementing FeedItemData; the article part may be null, but the sponsor part
 * may not.
 */
package app.feed12

data class FeedItemArticleSponsorFeedItemNextFragment(
	override
	val __typename: String,
	override
	val id: String,
	override
	val stat_target: String,
	override
	val onFeedItemArticle: FeedItemData.OnFeedItemArticle?,
	override
	val onFeedItemArticleSponsor: FeedItemData.OnFeedItemArticleSponsor,
) : FeedItemData
