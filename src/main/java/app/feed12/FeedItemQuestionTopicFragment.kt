package app.feed12

/**
 * One feed item with a slot per FeedItem variant. Only onFeedItemQuestionTopic is non-nullable, so
 * every instance carries that variant, while any other slot may be null. id and statTarget come
 * from the FeedItem interface.
 */
data class FeedItemQuestionTopicFragment(
  val typename: String,
  override val id: String,
  override val statTarget: String,
  val onFeedItemAccountSuggest: FeedItem.FeedItemAccountSuggest?,
  val onFeedItemArticle: FeedItem.OnFeedItemArticle?,
  val onFeedItemArticleTopic: FeedItem.FeedItemArticleTopic?,
  val onFeedItemQuestionTopic: FeedItem.FeedItemQuestionTopic,
  val onFeedItemArticleSponsor: FeedItem.FeedItemArticleSponsor?,
  val onFeedItemArticlePinned: FeedItem.FeedItemArticlePinned?,
  val onFeedItemNorteVia: FeedItem.FeedItemNorteVia?,
  val onFeedItemSeriesSuggest: FeedItem.FeedItemSeriesSuggest?,
  val onFeedItemAction: FeedItem.FeedItemAction?,
  val onFeedItemArticleShare: FeedItem.FeedItemArticleShare?,
  val onFeedItemArticleShareGroup: FeedItem.FeedItemArticleShareGroup?,
  val onFeedItemPageSponsor: FeedItem.FeedItemPageSponsor?,
  val onFeedItemPopularPremium: FeedItem.FeedItemPopularPremium?,
  val onFeedItemRemnantSponsor: FeedItem.FeedItemRemnantSponsor?,
  val onFeedItemRecentPodcaster: FeedItem.FeedItemRecentPodcaster?,
  val onFeedItemPopularTopPick: FeedItem.FeedItemPopularTopPick?,
  val onFeedItemPopularTopic: FeedItem.FeedItemPopularTopic?,
  val onFeedItemQuestionPreview: FeedItem.FeedItemQuestionPreview?,
  val onFeedItemPopularQuestion: FeedItem.FeedItemPopularQuestion?,
  val onFeedItemQuestion: FeedItem.OnFeedItemQuestion?,
  val onFeedItemTopic: FeedItem.FeedItemTopic?,
  val onFeedItemArticleSuggest: FeedItem.FeedItemArticleSuggest?,
  val onFeedItemBillboardArticle: FeedItem.FeedItemBillboardArticle?,
  val onFeedItemIxdeRex: FeedItem.FeedItemIxdeRex?,
  val onFeedItemLocation: FeedItem.FeedItemLocation?,
  val onFeedItemVoucherSuggest: FeedItem.FeedItemVoucherSuggest?,
  val onFeedItemVoucher: FeedItem.FeedItemVoucher?,
  val onFeedItemInvestSecurity: FeedItem.FeedItemInvestSecurity?,
  val onFeedItemInvestFollowSecurity: FeedItem.FeedItemInvestFollowSecurity?,
  val onFeedItemInvestExploreSuggest: FeedItem.FeedItemInvestExploreSuggest?,
  val onFeedItemGoogleSponsor: FeedItem.FeedItemGoogleSponsor?,
  val onFeedItemAnswer: FeedItem.FeedItemAnswer?,
  val onFeedItemAnswerTop: FeedItem.FeedItemAnswerTop?,
  val onFeedItemInvestSuggest: FeedItem.FeedItemInvestSuggest?
) : FeedItem {
  // This replaces the generated data-class toString, so a new property is not printed until it is
  // added here. The label differs from the class name, and keys use __typename and stat_target
  // rather than the property names. Anything that matches this text in logs depends on that exact
  // wording.
  override fun toString(): String =
    "FeedItemQuestionTopicFeedItemFragment(__typename=$typename, id=$id, stat_target=$statTarget" +
      ", onFeedItemAccountSuggest=$onFeedItemAccountSuggest, onFeedItemArticle=$onFeedItemArticle" +
      ", onFeedItemArticleTopic=$onFeedItemArticleTopic, onFeedItemQuestionTopic=$onFeedItemQuestionTopic" +
      ", onFeedItemArticleSponsor=$onFeedItemArticleSponsor, onFeedItemArticlePinned=$onFeedItemArticlePinned" +
      ", onFeedItemNorteVia=$onFeedItemNorteVia, onFeedItemSeriesSuggest=$onFeedItemSeriesSuggest" +
      ", onFeedItemAction=$onFeedItemAction, onFeedItemArticleShare=$onFeedItemArticleShare" +
      ", onFeedItemArticleShareGroup=$onFeedItemArticleShareGroup, onFeedItemPageSponsor=$onFeedItemPageSponsor" +
      ", onFeedItemPopularPremium=$onFeedItemPopularPremium, onFeedItemRemnantSponsor=$onFeedItemRemnantSponsor" +
      ", onFeedItemRecentPodcaster=$onFeedItemRecentPodcaster, onFeedItemPopularTopPick=$onFeedItemPopularTopPick" +
      ", onFeedItemPopularTopic=$onFeedItemPopularTopic, onFeedItemQuestionPreview=$onFeedItemQuestionPreview" +
      ", onFeedItemPopularQuestion=$onFeedItemPopularQuestion, onFeedItemQuestion=$onFeedItemQuestion" +
      ", onFeedItemTopic=$onFeedItemTopic, onFeedItemArticleSuggest=$onFeedItemArticleSuggest" +
      ", onFeedItemBillboardArticle=$onFeedItemBillboardArticle, onFeedItemIxdeRex=$onFeedItemIxdeRex" +
      ", onFeedItemLocation=$onFeedItemLocation, onFeedItemVoucherSuggest=$onFeedItemVoucherSuggest" +
      ", onFeedItemVoucher=$onFeedItemVoucher, onFeedItemInvestSecurity=$onFeedItemInvestSecurity" +
      ", onFeedItemInvestFollowSecurity=$onFeedItemInvestFollowSecurity" +
      ", onFeedItemInvestExploreSuggest=$onFeedItemInvestExploreSuggest" +
      ", onFeedItemGoogleSponsor=$onFeedItemGoogleSponsor, onFeedItemAnswer=$onFeedItemAnswer" +
      ", onFeedItemAnswerTop=$onFeedItemAnswerTop, onFeedItemInvestSuggest=$onFeedItemInvestSuggest)"
}
