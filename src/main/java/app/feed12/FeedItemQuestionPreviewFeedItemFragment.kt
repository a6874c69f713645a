package app.feed12

import app.feed12.FeedItem4.FeedItemAccountSuggest
import app.feed12.FeedItem4.FeedItemAction
import app.feed12.FeedItem4.FeedItemAnswer
import app.feed12.FeedItem4.FeedItemAnswerTop
import app.feed12.FeedItem4.FeedItemArticle
import app.feed12.FeedItem4.FeedItemArticlePinned
import app.feed12.FeedItem4.FeedItemArticleShare
import app.feed12.FeedItem4.FeedItemArticleShareGroup
import app.feed12.FeedItem4.FeedItemArticleSponsor
import app.feed12.FeedItem4.FeedItemArticleSuggest
import app.feed12.FeedItem4.FeedItemArticleTopic
import app.feed12.FeedItem4.FeedItemBillboardArticle
import app.feed12.FeedItem4.FeedItemGoogleSponsor
import app.feed12.FeedItem4.FeedItemInvestExploreSuggest
import app.feed12.FeedItem4.FeedItemInvestFollowSecurity
import app.feed12.FeedItem4.FeedItemInvestSecurity
import app.feed12.FeedItem4.FeedItemInvestSuggest
import app.feed12.FeedItem4.FeedItemLocation
import app.feed12.FeedItem4.FeedItemPageSponsor
import app.feed12.FeedItem4.FeedItemPopularPremium
import app.feed12.FeedItem4.FeedItemPopularQuestion
import app.feed12.FeedItem4.FeedItemPopularTopPick
import app.feed12.FeedItem4.FeedItemPopularTopic
import app.feed12.FeedItem4.FeedItemQuestion
import app.feed12.FeedItem4.FeedItemQuestionPreview
import app.feed12.FeedItem4.FeedItemQuestionTopic
import app.feed12.FeedItem4.FeedItemRecentPodcaster
import app.feed12.FeedItem4.FeedItemRemnantSponsor
import app.feed12.FeedItem4.FeedItemNorteVia
import app.feed12.FeedItem4.FeedItemSeriesSuggest
import app.feed12.FeedItem4.FeedItemTopic
import app.feed12.FeedItem4.FeedItemIxdeRex
import app.feed12.FeedItem4.FeedItemVoucher
import app.feed12.FeedItem4.FeedItemVoucherSuggest

/**
 * Concrete FeedItem4 whose one non-null branch is onFeedItemQuestionPreview, so holders of this
 * class can read it without a null check. Every other on… branch is nullable and may be absent.
 * __typename stays the raw response string, not an enum. id and stat_target override FeedItem4, so
 * they can be read on any item without narrowing to this class. Being a data class, equals,
 * hashCode and copy cover every branch object as well as the scalar fields.
 */
data class FeedItemQuestionPreviewFeedItemFragment(
    val __typename: String,
    override val id: String,
    override val stat_target: String,
    val onFeedItemAccountSuggest: FeedItemAccountSuggest?,
    val onFeedItemArticle: FeedItemArticle?,
    val onFeedItemArticleTopic: FeedItemArticleTopic?,
    val onFeedItemQuestionTopic: FeedItemQuestionTopic?,
    val onFeedItemArticleSponsor: FeedItemArticleSponsor?,
    val onFeedItemArticlePinned: FeedItemArticlePinned?,
    val onFeedItemNorteVia: FeedItemNorteVia?,
    val onFeedItemSeriesSuggest: FeedItemSeriesSuggest?,
    val onFeedItemAction: FeedItemAction?,
    val onFeedItemArticleShare: FeedItemArticleShare?,
    val onFeedItemArticleShareGroup: FeedItemArticleShareGroup?,
    val onFeedItemPageSponsor: FeedItemPageSponsor?,
    val onFeedItemPopularPremium: FeedItemPopularPremium?,
    val onFeedItemRemnantSponsor: FeedItemRemnantSponsor?,
    val onFeedItemRecentPodcaster: FeedItemRecentPodcaster?,
    val onFeedItemPopularTopPick: FeedItemPopularTopPick?,
    val onFeedItemPopularTopic: FeedItemPopularTopic?,
    val onFeedItemQuestionPreview: FeedItemQuestionPreview,
    val onFeedItemPopularQuestion: FeedItemPopularQuestion?,
    val onFeedItemQuestion: FeedItemQuestion?,
    val onFeedItemTopic: FeedItemTopic?,
    val onFeedItemArticleSuggest: FeedItemArticleSuggest?,
    val onFeedItemBillboardArticle: FeedItemBillboardArticle?,
    val onFeedItemIxdeRex: FeedItemIxdeRex?,
    val onFeedItemLocation: FeedItemLocation?,
    val onFeedItemVoucherSuggest: FeedItemVoucherSuggest?,
    val onFeedItemVoucher: FeedItemVoucher?,
    val onFeedItemInvestSecurity: FeedItemInvestSecurity?,
    val onFeedItemInvestFollowSecurity: FeedItemInvestFollowSecurity?,
    val onFeedItemInvestExploreSuggest: FeedItemInvestExploreSuggest?,
    val onFeedItemGoogleSponsor: FeedItemGoogleSponsor?,
    val onFeedItemAnswer: FeedItemAnswer?,
    val onFeedItemAnswerTop: FeedItemAnswerTop?,
    val onFeedItemInvestSuggest: FeedItemInvestSuggest?
) : FeedItem4
