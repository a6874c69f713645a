/*
 * Holds one feed item whose popular-premium branch is always filled: a type name, id and
 * stat_target, plus one slot for each on-type branch nested in FeedQueryData. Only the
 * onFeedItemPopularPremium slot is non-null. Every other branch slot may be null, so code that
 * reads this type can use the premium branch directly but must null-check the rest.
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
 * id and stat_target override properties of the FeedQueryData interface, so code that holds only a
 * FeedQueryData can read them; __typename is reachable only through this class. As a data class,
 * equals, hashCode, toString and copy cover all 37 constructor properties, so two instances are
 * equal only when every branch slot matches. componentN follows declaration order, so inserting or
 * moving a parameter shifts every positional destructuring and every positional constructor call.
 * No parameter has a default, so each call must pass all 37 arguments, nulls included. Because
 * every property is a val, a change goes through copy: for example, copy(onFeedItemQuestion =
 * null) keeps the other 36 values unchanged.
 */
data class FeedItemPopularPremiumFeedItemFragment(val __typename: String, override val id: String, override val stat_target: String, val onFeedItemAccountSuggest: OnFeedItemAccountSuggest?, val onFeedItemArticle: OnFeedItemArticle?, val onFeedItemArticleTopic: OnFeedItemArticleTopic?, val onFeedItemQuestionTopic: OnFeedItemQuestionTopic?, val onFeedItemArticleSponsor: OnFeedItemArticleSponsor?, val onFeedItemArticlePinned: OnFeedItemArticlePinned?, val onFeedItemNorteVia: OnFeedItemNorteVia?, val onFeedItemSeriesSuggest: OnFeedItemSeriesSuggest?, val onFeedItemAction: OnFeedItemAction?, val onFeedItemArticleShare: OnFeedItemArticleShare?, val onFeedItemArticleShareGroup: OnFeedItemArticleShareGroup?, val onFeedItemPageSponsor: OnFeedItemPageSponsor?, val onFeedItemPopularPremium: OnFeedItemPopularPremium, val onFeedItemRemnantSponsor: OnFeedItemRemnantSponsor?, val onFeedItemRecentPodcaster: OnFeedItemRecentPodcaster?, val onFeedItemPopularTopPick: OnFeedItemPopularTopPick?, val onFeedItemPopularTopic: OnFeedItemPopularTopic?, val onFeedItemQuestionPreview: OnFeedItemQuestionPreview?, val onFeedItemPopularQuestion: OnFeedItemPopularQuestion?, val onFeedItemQuestion: OnFeedItemQuestion?, val onFeedItemTopic: OnFeedItemTopic?, val onFeedItemArticleSuggest: OnFeedItemArticleSuggest?, val onFeedItemBillboardArticle: OnFeedItemBillboardArticle?, val onFeedItemIxdeRex: OnFeedItemIxdeRex?, val onFeedItemLocation: OnFeedItemLocation?, val onFeedItemVoucherSuggest: OnFeedItemVoucherSuggest?, val onFeedItemVoucher: OnFeedItemVoucher?, val onFeedItemInvestSecurity: OnFeedItemInvestSecurity?, val onFeedItemInvestFollowSecurity: OnFeedItemInvestFollowSecurity?, val onFeedItemInvestExploreSuggest: OnFeedItemInvestExploreSuggest?, val onFeedItemGoogleSponsor: OnFeedItemGoogleSponsor?, val onFeedItemAnswer: OnFeedItemAnswer?, val onFeedItemAnswerTop: OnFeedItemAnswerTop?, val onFeedItemInvestSuggest: OnFeedItemInvestSuggest?) : FeedQueryData
