package app.feed12

/**
 * Every on* field except onFeedItemAction is nullable, so onFeedItemAction must always be supplied
 * while the others may be null. id and stat_target override members of QueryResult.
 */
data class FeedItemActionFragment(
  val __typename: String,
  override val id: String,
  override val stat_target: String,
  val onFeedItemAccountSuggest: QueryResult.OnFeedItemAccountSuggest?,
  val onFeedItemArticle: QueryResult.OnFeedItemArticle?,
  val onFeedItemArticleTopic: QueryResult.OnFeedItemArticleTopic?,
  val onFeedItemQuestionTopic: QueryResult.OnFeedItemQuestionTopic?,
  val onFeedItemArticleSponsor: QueryResult.OnFeedItemArticleSponsor?,
  val onFeedItemArticlePinned: QueryResult.OnFeedItemArticlePinned?,
  val onFeedItemNorteVia: QueryResult.OnFeedItemNorteVia?,
  val onFeedItemSeriesSuggest: QueryResult.OnFeedItemSeriesSuggest?,
  val onFeedItemAction: QueryResult.OnFeedItemAction,
  val onFeedItemArticleShare: QueryResult.OnFeedItemArticleShare?,
  val onFeedItemArticleShareGroup: QueryResult.OnFeedItemArticleShareGroup?,
  val onFeedItemPageSponsor: QueryResult.OnFeedItemPageSponsor?,
  val onFeedItemPopularPremium: QueryResult.OnFeedItemPopularPremium?,
  val onFeedItemRemnantSponsor: QueryResult.OnFeedItemRemnantSponsor?,
  val onFeedItemRecentPodcaster: QueryResult.OnFeedItemRecentPodcaster?,
  val onFeedItemPopularTopPick: QueryResult.OnFeedItemPopularTopPick?,
  val onFeedItemPopularTopic: QueryResult.OnFeedItemPopularTopic?,
  val onFeedItemQuestionPreview: QueryResult.OnFeedItemQuestionPreview?,
  val onFeedItemPopularQuestion: QueryResult.OnFeedItemPopularQuestion?,
  val onFeedItemQuestion: QueryResult.OnFeedItemQuestion?,
  val onFeedItemTopic: QueryResult.OnFeedItemTopic?,
  val onFeedItemArticleSuggest: QueryResult.OnFeedItemArticleSuggest?,
  val onFeedItemBillboardArticle: QueryResult.OnFeedItemBillboardArticle?,
  val onFeedItemIxdeRex: QueryResult.OnFeedItemIxdeRex?,
  val onFeedItemLocation: QueryResult.OnFeedItemLocation?,
  val onFeedItemVoucherSuggest: QueryResult.OnFeedItemVoucherSuggest?,
  val onFeedItemVoucher: QueryResult.OnFeedItemVoucher?,
  val onFeedItemInvestSecurity: QueryResult.OnFeedItemInvestSecurity?,
  val onFeedItemInvestFollowSecurity: QueryResult.OnFeedItemInvestFollowSecurity?,
  val onFeedItemInvestExploreSuggest: QueryResult.OnFeedItemInvestExploreSuggest?,
  val onFeedItemGoogleSponsor: QueryResult.OnFeedItemGoogleSponsor?,
  val onFeedItemAnswer: QueryResult.OnFeedItemAnswer?,
  val onFeedItemAnswerTop: QueryResult.OnFeedItemAnswerTop?,
  val onFeedItemInvestSuggest: QueryResult.OnFeedItemInvestSuggest?
) : QueryResult {
  // The prefix is a fixed string literal, not taken from the class name, so renaming the class
  // does not change it. Every constructor property is printed in declaration order; keep this list
  // in step when a property is added or removed. Equality and hashCode still come from the data
  // class.
  override fun toString(): String = "FeedItemActionFeedItemFragment(__typename=$__typename, id=$id, stat_target=$stat_target, onFeedItemAccountSuggest=$onFeedItemAccountSuggest, onFeedItemArticle=$onFeedItemArticle, onFeedItemArticleTopic=$onFeedItemArticleTopic, onFeedItemQuestionTopic=$onFeedItemQuestionTopic, onFeedItemArticleSponsor=$onFeedItemArticleSponsor, onFeedItemArticlePinned=$onFeedItemArticlePinned, onFeedItemNorteVia=$onFeedItemNorteVia, onFeedItemSeriesSuggest=$onFeedItemSeriesSuggest, onFeedItemAction=$onFeedItemAction, onFeedItemArticleShare=$onFeedItemArticleShare, onFeedItemArticleShareGroup=$onFeedItemArticleShareGroup, onFeedItemPageSponsor=$onFeedItemPageSponsor, onFeedItemPopularPremium=$onFeedItemPopularPremium, onFeedItemRemnantSponsor=$onFeedItemRemnantSponsor, onFeedItemRecentPodcaster=$onFeedItemRecentPodcaster, onFeedItemPopularTopPick=$onFeedItemPopularTopPick, onFeedItemPopularTopic=$onFeedItemPopularTopic, onFeedItemQuestionPreview=$onFeedItemQuestionPreview, onFeedItemPopularQuestion=$onFeedItemPopularQuestion, onFeedItemQuestion=$onFeedItemQuestion, onFeedItemTopic=$onFeedItemTopic, onFeedItemArticleSuggest=$onFeedItemArticleSuggest, onFeedItemBillboardArticle=$onFeedItemBillboardArticle, onFeedItemIxdeRex=$onFeedItemIxdeRex, onFeedItemLocation=$onFeedItemLocation, onFeedItemVoucherSuggest=$onFeedItemVoucherSuggest, onFeedItemVoucher=$onFeedItemVoucher, onFeedItemInvestSecurity=$onFeedItemInvestSecurity, onFeedItemInvestFollowSecurity=$onFeedItemInvestFollowSecurity, onFeedItemInvestExploreSuggest=$onFeedItemInvestExploreSuggest, onFeedItemGoogleSponsor=$onFeedItemGoogleSponsor, onFeedItemAnswer=$onFeedItemAnswer, onFeedItemAnswerTop=$onFeedItemAnswerTop, onFeedItemInvestSuggest=$onFeedItemInvestSuggest)"
}
