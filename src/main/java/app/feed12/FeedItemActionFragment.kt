/*
 * Holds one feed item as a data class that implements FeedQueryData, pairing __typename, id and
 * stat_target with one property for each FeedQueryData.On* type. Because it is a data class,
 * equals, hashCode, copy and the componentN functions are generated from every constructor
 * property, so two instances compare equal only when all of these fields match, nested On* values
 * included. Only toString is written by hand. It replaces the generated version, while equality
 * and copying keep the generated behaviour. Adding or removing a constructor property therefore
 * changes equality on its own, but it needs a matching edit in toString to show up in the printed
 * form.
 */
package app.feed12

/**
 * Every on* field except onFeedItemAction is nullable, so onFeedItemAction must always be supplied
 * while the others may be null. id and stat_target override members of FeedQueryData.
 */
data class FeedItemActionFragment(
  val __typename: String,
  override val id: String,
  override val stat_target: String,
  val onFeedItemAccountSuggest: FeedQueryData.OnFeedItemAccountSuggest?,
  val onFeedItemArticle: FeedQueryData.OnFeedItemArticle?,
  val onFeedItemArticleTopic: FeedQueryData.OnFeedItemArticleTopic?,
  val onFeedItemQuestionTopic: FeedQueryData.OnFeedItemQuestionTopic?,
  val onFeedItemArticleSponsor: FeedQueryData.OnFeedItemArticleSponsor?,
  val onFeedItemArticlePinned: FeedQueryData.OnFeedItemArticlePinned?,
  val onFeedItemNorteVia: FeedQueryData.OnFeedItemNorteVia?,
  val onFeedItemSeriesSuggest: FeedQueryData.OnFeedItemSeriesSuggest?,
  val onFeedItemAction: FeedQueryData.OnFeedItemAction,
  val onFeedItemArticleShare: FeedQueryData.OnFeedItemArticleShare?,
  val onFeedItemArticleShareGroup: FeedQueryData.OnFeedItemArticleShareGroup?,
  val onFeedItemPageSponsor: FeedQueryData.OnFeedItemPageSponsor?,
  val onFeedItemPopularPremium: FeedQueryData.OnFeedItemPopularPremium?,
  val onFeedItemRemnantSponsor: FeedQueryData.OnFeedItemRemnantSponsor?,
  val onFeedItemRecentPodcaster: FeedQueryData.OnFeedItemRecentPodcaster?,
  val onFeedItemPopularTopPick: FeedQueryData.OnFeedItemPopularTopPick?,
  val onFeedItemPopularTopic: FeedQueryData.OnFeedItemPopularTopic?,
  val onFeedItemQuestionPreview: FeedQueryData.OnFeedItemQuestionPreview?,
  val onFeedItemPopularQuestion: FeedQueryData.OnFeedItemPopularQuestion?,
  val onFeedItemQuestion: FeedQueryData.OnFeedItemQuestion?,
  val onFeedItemTopic: FeedQueryData.OnFeedItemTopic?,
  val onFeedItemArticleSuggest: FeedQueryData.OnFeedItemArticleSuggest?,
  val onFeedItemBillboardArticle: FeedQueryData.OnFeedItemBillboardArticle?,
  val onFeedItemIxdeRex: FeedQueryData.OnFeedItemIxdeRex?,
  val onFeedItemLocation: FeedQueryData.OnFeedItemLocation?,
  val onFeedItemVoucherSuggest: FeedQueryData.OnFeedItemVoucherSuggest?,
  val onFeedItemVoucher: FeedQueryData.OnFeedItemVoucher?,
  val onFeedItemInvestSecurity: FeedQueryData.OnFeedItemInvestSecurity?,
  val onFeedItemInvestFollowSecurity: FeedQueryData.OnFeedItemInvestFollowSecurity?,
  val onFeedItemInvestExploreSuggest: FeedQueryData.OnFeedItemInvestExploreSuggest?,
  val onFeedItemGoogleSponsor: FeedQueryData.OnFeedItemGoogleSponsor?,
  val onFeedItemAnswer: FeedQueryData.OnFeedItemAnswer?,
  val onFeedItemAnswerTop: FeedQueryData.OnFeedItemAnswerTop?,
  val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest?
) : FeedQueryData {
  // Builds one string that lists every constructor property as name=value, in declaration order.
  // Each nested On* value is rendered through its own toString, and a null one prints as the text
  // null. For example, with __typename "X", id "7" and stat_target "s", the text inside the
  // parentheses starts "__typename=X, id=7, stat_target=s, onFeedItemAccountSuggest=null" when
  // that first On* field is null.
  override fun toString(): String = "FeedItemActionFeedItemFragment(__typename=$__typename, id=$id, stat_target=$stat_target, onFeedItemAccountSuggest=$onFeedItemAccountSuggest, onFeedItemArticle=$onFeedItemArticle, onFeedItemArticleTopic=$onFeedItemArticleTopic, onFeedItemQuestionTopic=$onFeedItemQuestionTopic, onFeedItemArticleSponsor=$onFeedItemArticleSponsor, onFeedItemArticlePinned=$onFeedItemArticlePinned, onFeedItemNorteVia=$onFeedItemNorteVia, onFeedItemSeriesSuggest=$onFeedItemSeriesSuggest, onFeedItemAction=$onFeedItemAction, onFeedItemArticleShare=$onFeedItemArticleShare, onFeedItemArticleShareGroup=$onFeedItemArticleShareGroup, onFeedItemPageSponsor=$onFeedItemPageSponsor, onFeedItemPopularPremium=$onFeedItemPopularPremium, onFeedItemRemnantSponsor=$onFeedItemRemnantSponsor, onFeedItemRecentPodcaster=$onFeedItemRecentPodcaster, onFeedItemPopularTopPick=$onFeedItemPopularTopPick, onFeedItemPopularTopic=$onFeedItemPopularTopic, onFeedItemQuestionPreview=$onFeedItemQuestionPreview, onFeedItemPopularQuestion=$onFeedItemPopularQuestion, onFeedItemQuestion=$onFeedItemQuestion, onFeedItemTopic=$onFeedItemTopic, onFeedItemArticleSuggest=$onFeedItemArticleSuggest, onFeedItemBillboardArticle=$onFeedItemBillboardArticle, onFeedItemIxdeRex=$onFeedItemIxdeRex, onFeedItemLocation=$onFeedItemLocation, onFeedItemVoucherSuggest=$onFeedItemVoucherSuggest, onFeedItemVoucher=$onFeedItemVoucher, onFeedItemInvestSecurity=$onFeedItemInvestSecurity, onFeedItemInvestFollowSecurity=$onFeedItemInvestFollowSecurity, onFeedItemInvestExploreSuggest=$onFeedItemInvestExploreSuggest, onFeedItemGoogleSponsor=$onFeedItemGoogleSponsor, onFeedItemAnswer=$onFeedItemAnswer, onFeedItemAnswerTop=$onFeedItemAnswerTop, onFeedItemInvestSuggest=$onFeedItemInvestSuggest)"
}
