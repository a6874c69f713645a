/*
 * Holds one feed item of the FeedQueryData family in which the invest-suggest variant is present.
 * onFeedItemInvestSuggest is the only variant field that cannot be null. Every other on-prefixed
 * field is nullable and typed as another nested FeedQueryData variant. id and stat_target fulfil
 * FeedQueryData's members, and __typename is carried beside them as a plain field.
 */
package app.feed12

/**
 * As a data class, equals, hashCode, toString and copy use every constructor property. Two
 * instances are equal only when __typename, id, stat_target and all variant fields match. copy can
 * change a single field and keep the rest, but the non-null type of onFeedItemInvestSuggest keeps
 * it from ever being set to null.
 */
data class FeedItemInvestSuggestFeedItemFragment(val __typename: String,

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
    val onFeedItemAction: FeedQueryData.OnFeedItemAction?,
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

     val onFeedItemInvestSuggest: FeedQueryData.OnFeedItemInvestSuggest
) : FeedQueryData
