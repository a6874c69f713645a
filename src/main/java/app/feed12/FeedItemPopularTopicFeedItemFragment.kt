package app.feed12

/**
 * Every branch field is nullable except onFeedItemPopularTopic, so an instance can only be built
 * when the popular-topic branch is present. The other branches stay null when the item is of
 * another kind. id and stat_target are required by FeedItem.OnFeedItem.
 */
data class FeedItemPopularTopicFeedItemFragment(
	val __typename: String,
	override val id: String,
	override val stat_target: String,
	val onFeedItemAccountSuggest: OnFeedItemAccountSuggest?,
	val onFeedItemArticle: OnFeedItemArticle?,
	val onFeedItemArticleTopic: OnFeedItemArticleTopic?,
	val onFeedItemQuestionTopic: OnFeedItemQuestionTopic?,
	val onFeedItemArticleSponsor: OnFeedItemArticleSponsor?,
	val onFeedItemArticlePinned: OnFeedItemArticlePinned?,
	val onFeedItemNorteVia: OnFeedItemNorteVia?,
	val onFeedItemSeriesSuggest: OnFeedItemSeriesSuggest?,
	val onFeedItemAction: OnFeedItemAction?,
	val onFeedItemArticleShare: OnFeedItemArticleShare?,
	val onFeedItemArticleShareGroup: OnFeedItemArticleShareGroup?,
	val onFeedItemPageSponsor: OnFeedItemPageSponsor?,
	val onFeedItemPopularPremium: OnFeedItemPopularPremium?,
	val onFeedItemRemnantSponsor: OnFeedItemRemnantSponsor?,
	val onFeedItemRecentPodcaster: OnFeedItemRecentPodcaster?,
	val onFeedItemPopularTopPick: OnFeedItemPopularTopPick?,
	val onFeedItemPopularTopic: OnFeedItemPopularTopic,
	val onFeedItemQuestionPreview: OnFeedItemQuestionPreview?,
	val onFeedItemPopularQuestion: OnFeedItemPopularQuestion?,
	val onFeedItemQuestion: OnFeedItemQuestion?,
	val onFeedItemTopic: OnFeedItemTopic?,
	val onFeedItemArticleSuggest: OnFeedItemArticleSuggest?,
	val onFeedItemBillboardArticle: OnFeedItemBillboardArticle?,
	val onFeedItemIxdeRex: OnFeedItemIxdeRex?,
	val onFeedItemLocation: OnFeedItemLocation?,
	val onFeedItemVoucherSuggest: OnFeedItemVoucherSuggest?,
	val onFeedItemVoucher: OnFeedItemVoucher?,
	val onFeedItemInvestSecurity: OnFeedItemInvestSecurity?,
	val onFeedItemInvestFollowSecurity: OnFeedItemInvestFollowSecurity?,
	val onFeedItemInvestExploreSuggest: OnFeedItemInvestExploreSuggest?,
	val onFeedItemGoogleSponsor: OnFeedItemGoogleSponsor?,
	val onFeedItemAnswer: OnFeedItemAnswer?,
	val onFeedItemAnswerTop: OnFeedItemAnswerTop?,
	val onFeedItemInvestSuggest: OnFeedItemInvestSuggest?
) : FeedItem.OnFeedItem
