package app.feed12

/**
 * FeedItemFragment variant for an invest-suggest feed item. id and stat_target implement the
 * interface's fields. Each onFeedItem* property holds one possible type branch, and every one is
 * nullable except onFeedItemInvestSuggest. That branch is non-null, so a value of this class
 * always carries its invest-suggest data. Any other branch may be null. Adding a branch means
 * adding a property here, and that property must be nullable unless it is this class's own branch.
 */
data class FeedItemInvestSuggestFeedItemFragment(val __typename: String,

  override val id: String,


  override val stat_target: String,

    val onFeedItemAccountSuggest: FeedItemFragment.OnFeedItemAccountSuggest?,

    val onFeedItemArticle: FeedItemFragment.OnFeedItemArticle?,

    val onFeedItemArticleTopic: FeedItemFragment.OnFeedItemArticleTopic?,

    val onFeedItemQuestionTopic: FeedItemFragment.OnFeedItemQuestionTopic?,
    val onFeedItemArticleSponsor: FeedItemFragment.OnFeedItemArticleSponsor?,

    val onFeedItemArticlePinned: FeedItemFragment.OnFeedItemArticlePinned?,

    val onFeedItemNorteVia: FeedItemFragment.OnFeedItemNorteVia?,
  val onFeedItemSeriesSuggest: FeedItemFragment.OnFeedItemSeriesSuggest?,
    val onFeedItemAction: FeedItemFragment.OnFeedItemAction?,
    val onFeedItemArticleShare: FeedItemFragment.OnFeedItemArticleShare?,
    val onFeedItemArticleShareGroup: FeedItemFragment.OnFeedItemArticleShareGroup?,
    val onFeedItemPageSponsor: FeedItemFragment.OnFeedItemPageSponsor?,
    val onFeedItemPopularPremium: FeedItemFragment.OnFeedItemPopularPremium?,
      val onFeedItemRemnantSponsor: FeedItemFragment.OnFeedItemRemnantSponsor?,

    val onFeedItemRecentPodcaster: FeedItemFragment.OnFeedItemRecentPodcaster?,
    val onFeedItemPopularTopPick: FeedItemFragment.OnFeedItemPopularTopPick?,
    val onFeedItemPopularTopic: FeedItemFragment.OnFeedItemPopularTopic?,

     val onFeedItemQuestionPreview: FeedItemFragment.OnFeedItemQuestionPreview?,

     val onFeedItemPopularQuestion: FeedItemFragment.OnFeedItemPopularQuestion?,
     val onFeedItemQuestion: FeedItemFragment.OnFeedItemQuestion?,
     val onFeedItemTopic: FeedItemFragment.OnFeedItemTopic?,
val onFeedItemArticleSuggest: FeedItemFragment.OnFeedItemArticleSuggest?,
     val onFeedItemBillboardArticle: FeedItemFragment.OnFeedItemBillboardArticle?,
     val onFeedItemIxdeRex: FeedItemFragment.OnFeedItemIxdeRex?,
     val onFeedItemLocation: FeedItemFragment.OnFeedItemLocation?,
     val onFeedItemVoucherSuggest: FeedItemFragment.OnFeedItemVoucherSuggest?,
     val onFeedItemVoucher: FeedItemFragment.OnFeedItemVoucher?,
     val onFeedItemInvestSecurity: FeedItemFragment.OnFeedItemInvestSecurity?,
     val onFeedItemInvestFollowSecurity: FeedItemFragment.OnFeedItemInvestFollowSecurity?,
     val onFeedItemInvestExploreSuggest: FeedItemFragment.OnFeedItemInvestExploreSuggest?,

     val onFeedItemGoogleSponsor: FeedItemFragment.OnFeedItemGoogleSponsor?,

     val onFeedItemAnswer: FeedItemFragment.OnFeedItemAnswer?,

     val onFeedItemAnswerTop: FeedItemFragment.OnFeedItemAnswerTop?,

     val onFeedItemInvestSuggest: FeedItemFragment.OnFeedItemInvestSuggest
) : FeedItemFragment
