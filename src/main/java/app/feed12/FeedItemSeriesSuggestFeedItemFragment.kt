/*
 * Holds one feed item in which the series-suggestion part is required, as a data class that
 * implements FeedQueryData. The id and stat_target properties override members of that interface,
 * so code that works through FeedQueryData can read them without knowing this concrete class.
 * Besides __typename, the item has one slot for each feed item shape, and each slot is typed by a
 * type nested in FeedQueryData. Only onFeedItemSeriesSuggest must be present; all the other slots
 * may be null. Because it is a data class, equals, hashCode, copy and the componentN functions
 * cover every constructor property in declaration order.
 */
package app.feed12


import app.feed12.FeedQueryData.OnFeedItemAccountSuggest
import app.feed12.FeedQueryData.OnFeedItemArticle
import app.feed12.FeedQueryData.OnFeedItemArticleSponsor
import app.feed12.FeedQueryData.OnFeedItemQuestion
import app.feed12.FeedQueryData.OnFeedItemAction
import app.feed12.FeedQueryData.OnFeedItemAnswer
import app.feed12.FeedQueryData.OnFeedItemAnswerTop
import app.feed12.FeedQueryData.OnFeedItemArticlePinned
import app.feed12.FeedQueryData.OnFeedItemArticleShare
import app.feed12.FeedQueryData.OnFeedItemArticleShareGroup
import app.feed12.FeedQueryData.OnFeedItemArticleSuggest
import app.feed12.FeedQueryData.OnFeedItemArticleTopic
import app.feed12.FeedQueryData.OnFeedItemBillboardArticle
import app.feed12.FeedQueryData.OnFeedItemGoogleSponsor
import app.feed12.FeedQueryData.OnFeedItemInvestExploreSuggest
import app.feed12.FeedQueryData.OnFeedItemInvestFollowSecurity
import app.feed12.FeedQueryData.OnFeedItemInvestSecurity
import app.feed12.FeedQueryData.OnFeedItemInvestSuggest
import app.feed12.FeedQueryData.OnFeedItemIxdeRex
import app.feed12.FeedQueryData.OnFeedItemLocation
import app.feed12.FeedQueryData.OnFeedItemNorteVia
import app.feed12.FeedQueryData.OnFeedItemPageSponsor
import app.feed12.FeedQueryData.OnFeedItemPopularPremium
import app.feed12.FeedQueryData.OnFeedItemPopularQuestion
import app.feed12.FeedQueryData.OnFeedItemPopularTopPick
import app.feed12.FeedQueryData.OnFeedItemPopularTopic
import app.feed12.FeedQueryData.OnFeedItemQuestionPreview
import app.feed12.FeedQueryData.OnFeedItemQuestionTopic
import app.feed12.FeedQueryData.OnFeedItemRecentPodcaster
import app.feed12.FeedQueryData.OnFeedItemRemnantSponsor
import app.feed12.FeedQueryData.OnFeedItemSeriesSuggest
import app.feed12.FeedQueryData.OnFeedItemTopic
import app.feed12.FeedQueryData.OnFeedItemVoucher
import app.feed12.FeedQueryData.OnFeedItemVoucherSuggest
/**
 * Callers must pass a non-null onFeedItemSeriesSuggest, and Kotlin rejects a null argument for it
 * at compile time. The other 33 OnFeedItem slots are nullable, so the item can be built with only
 * that one shape filled and null everywhere else. Two instances are equal only when __typename,
 * id, stat_target and every slot are equal. A difference in any nested value therefore changes
 * equality and hashCode. Adding or reordering constructor parameters shifts the componentN
 * numbering and breaks positional destructuring.
 */
data class FeedItemSeriesSuggestFeedItemFragment(
  public val __typename: String,
  public override val id: String,
  public override val stat_target: String,
  public val onFeedItemAccountSuggest: OnFeedItemAccountSuggest?,
  public val onFeedItemArticle: OnFeedItemArticle?,
  public val onFeedItemArticleTopic: OnFeedItemArticleTopic?,
  public val onFeedItemQuestionTopic: OnFeedItemQuestionTopic?,
  public val onFeedItemArticleSponsor: OnFeedItemArticleSponsor?,
  public val onFeedItemArticlePinned: OnFeedItemArticlePinned?,
  public val onFeedItemNorteVia: OnFeedItemNorteVia?,
  public val onFeedItemSeriesSuggest: OnFeedItemSeriesSuggest,
  public val onFeedItemAction: OnFeedItemAction?,
  public val onFeedItemArticleShare: OnFeedItemArticleShare?,
  public val onFeedItemArticleShareGroup: OnFeedItemArticleShareGroup?,
  public val onFeedItemPageSponsor: OnFeedItemPageSponsor?,
  public val onFeedItemPopularPremium: OnFeedItemPopularPremium?,
  public val onFeedItemRemnantSponsor: OnFeedItemRemnantSponsor?,
  public val onFeedItemRecentPodcaster: OnFeedItemRecentPodcaster?,
  public val onFeedItemPopularTopPick: OnFeedItemPopularTopPick?,
  public val onFeedItemPopularTopic: OnFeedItemPopularTopic?,
  public val onFeedItemQuestionPreview: OnFeedItemQuestionPreview?,
  public val onFeedItemPopularQuestion: OnFeedItemPopularQuestion?,
  public val onFeedItemQuestion: OnFeedItemQuestion?,
  public val onFeedItemTopic: OnFeedItemTopic?,
  public val onFeedItemArticleSuggest: OnFeedItemArticleSuggest?,
  public val onFeedItemBillboardArticle: OnFeedItemBillboardArticle?,
  public val onFeedItemIxdeRex: OnFeedItemIxdeRex?,
  public val onFeedItemLocation: OnFeedItemLocation?,
  public val onFeedItemVoucherSuggest: OnFeedItemVoucherSuggest?,
  public val onFeedItemVoucher: OnFeedItemVoucher?,
  public val onFeedItemInvestSecurity: OnFeedItemInvestSecurity?,
  public val onFeedItemInvestFollowSecurity: OnFeedItemInvestFollowSecurity?,
  public val onFeedItemInvestExploreSuggest: OnFeedItemInvestExploreSuggest?,
  public val onFeedItemGoogleSponsor: OnFeedItemGoogleSponsor?,
  public val onFeedItemAnswer: OnFeedItemAnswer?,
  public val onFeedItemAnswerTop: OnFeedItemAnswerTop?,
  public val onFeedItemInvestSuggest: OnFeedItemInvestSuggest?,
) : FeedQueryData
