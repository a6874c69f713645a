/*
 * Maps a feed query fragment to a section in the same way as FeedAdapterFactory, but with one
 * fixed presentation and only articleManager and contextProvider as inputs. Six fragment types get
 * a section of their own. Every other type, whether named in the grouped branch or not, ends as
 * UnknownFeedItem. With no view mode, an article fragment always becomes ArticleSummarySection and
 * a sponsored article always becomes FeedSponsoredArticleItem, a class FeedAdapterFactory does not
 * use.
 */
package app.feed.presenter

import app.feed12.FeedItemAccountSuggestFeedItemFragment
import app.feed12.FeedItemAnswerFeedItemFragment
import app.feed12.FeedItemAnswerTopFragment
import app.feed12.FeedItemArticleFragment
import app.feed12.FeedItemArticlePinnedFeedItemFragment
import app.feed12.FeedItemArticleSponsorFeedItemFragment
import app.feed12.FeedItemArticleShareFeedItemFragment
import app.feed12.FeedItemArticleShareGroupFragment
import app.feed12.FeedItemArticleSuggestFeedItemFragment
import app.feed12.FeedItemArticleTopicFragment
import app.feed12.FeedItemBillboardArticleFeedItemFragment
import app.feed12.FeedItemActionFragment
import app.feed12.FeedItemGoogleSponsorFeedItemFragment
import app.feed12.FeedItemInvestExploreSuggestFeedItemFragment
import app.feed12.FeedItemInvestFollowSecurityFeedItemFragment
import app.feed12.FeedItemInvestSecurityFeedItemFragment
import app.feed12.FeedItemInvestSuggestFeedItemFragment
import app.feed12.FeedItemLocationFeedItemFragment
import app.feed12.FeedItemPageSponsorFragment
import app.feed12.FeedItemPopularPremiumFeedItemFragment
import app.feed12.FeedItemPopularQuestionFragment
import app.feed12.FeedItemPopularTopPickFeedItemFragment
import app.feed12.FeedItemPopularTopicFeedItemFragment
import app.feed12.FeedItemQuestionFragment
import app.feed12.FeedItemQuestionPreviewFeedItemFragment
import app.feed12.FeedItemQuestionTopicFragment
import app.feed12.FeedItemRecentPodcasterFragment
import app.feed12.FeedItemNorteViaFragment
import app.feed12.FeedItemSeriesSuggestFeedItemFragment
import app.feed12.FeedItemTopicFeedItemFragment
import app.feed12.FeedItemIxdeRexFragment
import app.feed12.FeedItemVoucherFragment
import app.feed12.FeedItemVoucherSuggestFragment
import app.feed12.FeedQueryData
import app.feed12.OtherFeedItemFragment
import app.feed12.FeedItemRemnantSponsorFeedItemFragment
import app.feed5.AccountSuggestSection
import app.feed5.ArticleSummarySection
import app.feed5.FeedItemSection
import app.feed5.FeedSponsoredArticleItem
import app.feed5.LocationItem
import app.feed5.RemnantItem
import app.feed5.UnknownFeedItem
import app.feed5.VoucherBlock
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import context.ContextProvider

/**
 * Has only a companion: callers invoke FragmentAdapterFactory.create, and abstract prevents
 * instances of the class itself.
 */
abstract class FragmentAdapterFactory {
    companion object {
        /**
         * Always returns a non-null section. Sponsored article fragments are mapped without
         * looking up their audio attachment, unlike in FeedAdapterFactory. Example: a
         * FeedItemQuestionFragment gets QuestionSection from FeedAdapterFactory, but here it gets
         * UnknownFeedItem. Branches match in order, so a new specific branch placed below the
         * grouped list would never be reached for a type still named in that list.
         */
        fun create(
            fragment: FeedQueryData,
            articleManager: ArticleCommentRepository,
            contextProvider: ContextProvider
        ): FeedItemSection {
            // A type with no section of its own falls to UnknownFeedItem below. Giving a type its
            // own section means moving it out of the grouped UnknownFeedItem list.
            return when (fragment) {
                is FeedItemAccountSuggestFeedItemFragment -> AccountSuggestSection(
                    fragment = fragment,
                    contextProvider = contextProvider
                )
                is FeedItemLocationFeedItemFragment -> LocationItem(fragment)
                is FeedItemVoucherFragment -> VoucherBlock(fragment)
                is FeedItemArticleFragment -> ArticleSummarySection(
                    fragment = fragment,
                    articleManager = articleManager
                )
                is FeedItemArticleSponsorFeedItemFragment -> FeedSponsoredArticleItem(
                    fragment = fragment,
                    articleManager = articleManager
                )
                is FeedItemRemnantSponsorFeedItemFragment -> RemnantItem(fragment)
                is FeedItemIxdeRexFragment,
                is FeedItemActionFragment,
                is FeedItemArticlePinnedFeedItemFragment,
                is FeedItemArticleShareFeedItemFragment,
                is FeedItemArticleShareGroupFragment,
                is FeedItemArticleSuggestFeedItemFragment,
                is FeedItemArticleTopicFragment,
                is FeedItemBillboardArticleFeedItemFragment,
                is FeedItemPageSponsorFragment,
                is FeedItemPopularPremiumFeedItemFragment,
                is FeedItemPopularQuestionFragment,
                is FeedItemPopularTopPickFeedItemFragment,
                is FeedItemPopularTopicFeedItemFragment,
                is FeedItemQuestionPreviewFeedItemFragment,
                is FeedItemQuestionTopicFragment,
                is FeedItemRecentPodcasterFragment,
                is FeedItemNorteViaFragment,
                is FeedItemSeriesSuggestFeedItemFragment,
                is FeedItemTopicFeedItemFragment,
                is FeedItemVoucherSuggestFragment,
                is FeedItemInvestSecurityFeedItemFragment,
                is FeedItemInvestFollowSecurityFeedItemFragment,
                is FeedItemInvestExploreSuggestFeedItemFragment,
                is FeedItemQuestionFragment,
                is FeedItemGoogleSponsorFeedItemFragment,
                is FeedItemAnswerFeedItemFragment,
                is FeedItemAnswerTopFragment,
                is OtherFeedItemFragment,
                is FeedItemInvestSuggestFeedItemFragment -> UnknownFeedItem(
                    fragment = fragment
                )
                else -> UnknownFeedItem(fragment)
            }
        }
    }
}
