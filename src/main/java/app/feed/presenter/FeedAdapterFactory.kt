/*
 * Turns one feed query fragment into the section object that renders it, picking the section class
 * by the fragment's runtime type. The only entry point is the companion create, which takes the
 * fragment plus every repository and provider any section might need, and each branch passes on
 * only the ones its section uses. For article share, sponsored article and article fragments,
 * FeedViewMode also picks the class. For the sponsored article and article types, whether the
 * article has an audio attachment can change the pick in AUDIO mode. The factory holds no state
 * between calls.
 */
package app.feed.presenter

import app.feed12.FeedItemAccountSuggestFeedItemFragment
import app.feed12.FeedItemActionFragment
import app.feed12.FeedItemAnswerFeedItemFragment
import app.feed12.FeedItemAnswerTopFragment
import app.feed12.FeedItemArticleFragment
import app.feed12.FeedItemArticlePinnedFeedItemFragment
import app.feed12.FeedItemArticleShareFeedItemFragment
import app.feed12.FeedItemArticleShareGroupFragment
import app.feed12.FeedItemArticleSponsorFeedItemFragment
import app.feed12.FeedItemArticleSuggestFeedItemFragment
import app.feed12.FeedItemArticleTopicFragment
import app.feed12.FeedItemBillboardArticleFeedItemFragment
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
import app.feed5.AdmobSection
import app.feed5.NormeBex
import app.feed5.ArticleCardSection
import app.feed5.ArticleCoverSection
import app.feed5.FeedItemArticlePreview
import app.feed5.UnknownFeedItem
import app.feed5.ArticleDateSection
import app.feed5.ArticleInvestItem
import app.feed5.ArticlePreviewSection
import app.feed5.ArticleSection
import app.feed5.ArticleTopicItem
import app.feed5.FeedActionFeedItem
import app.feed5.FeedBillboardArticleItem
import app.feed5.FeedItemArticleSuggest
import app.feed5.FeedItemSection
import app.feed5.InvestExploreSuggestSection
import app.feed5.InvestSuggestSection
import app.feed5.LocationItem
import app.feed5.PinnedPostSection
import app.feed5.PodcastSection
import app.feed5.PopularPremiumFeedItem
import app.feed5.PopularPremiumSection
import app.feed5.PopularQuestionSection
import app.feed5.PopularTopicsSection
import app.feed5.QuestionFeedItem
import app.feed5.QuestionFeedSection
import app.feed5.ArticleSummarySection
import app.feed5.QuestionSection
import app.feed5.RemnantItem
import app.feed5.ScheduledDateFeedItem
import app.feed5.NorteViaSection
import app.feed5.SeriesSuggestSection
import app.feed5.SingleItemFeedSection
import app.feed5.SponsorAuthorSection
import app.feed5.SponsoredArticleSection
import app.feed5.SuggestTopicBannerSource
import app.feed5.TopAnswerItem
import app.feed5.TopicBlock
import app.feed5.VoucherSuggestSection
import app.feed5.VoucherBlock
import app.schema.FeedMode
import app.repository.TopicManager
import app.question.QuestionDataSource
import app.article.preview.ArticleFeedStats
import app.article.preview.getArticleBody
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.manager.data.ArticleCommentRepository
import context.ContextProvider
import com.google.android.gms.ads.AdSize

/**
 * Has no instance members: callers use FeedAdapterFactory.create through the companion, and
 * abstract keeps the class itself from being instantiated.
 */
abstract class FeedAdapterFactory {
    /**
     * Selects how article-like fragments are shown. The article share and article branches switch
     * on this enum in when expressions with no else, so a new value will not compile until each
     * gets a branch. The sponsored article branch ends in else, so a new value there would get
     * SponsoredArticleSection.
     */
    enum class FeedViewMode {
        NORMAL, AUDIO, TEASER, INVEST_PARTNERSHIP
    }

    companion object {
        /**
         * Always returns a section and never null: an unmatched type gets UnknownFeedItem.
         * Branches are tried top to bottom and the first matching is check wins, so if one
         * fragment type extends another, branch order decides. feedMode may be null and reaches
         * only PopularQuestionSection. currentUserProvider reaches only the two invest security
         * sections. topicManager reaches only the article topic and question topic sections.
         * questionManager reaches only the four question-related sections.
         */
        fun create(
            fragment: FeedQueryData,
            articleManager: ArticleCommentRepository,
            questionManager: QuestionDataSource,
            feedViewMode: FeedViewMode,
            feedMode: FeedMode?,
            topicManager: TopicManager,
            contextProvider: ContextProvider,
            currentUserProvider: CurrentUserProvider
        ): FeedItemSection {
            // Each type maps to exactly one section class, possibly chosen by feedViewMode; a type
            // with no branch falls to UnknownFeedItem.
            return when (fragment) {
                is FeedItemActionFragment -> FeedActionFeedItem(fragment)
                is FeedItemAccountSuggestFeedItemFragment -> AccountSuggestSection(
                    fragment = fragment,
                    contextProvider = contextProvider
                )
                is FeedItemArticleShareGroupFragment -> NormeBex(fragment, articleManager)
                is FeedItemTopicFeedItemFragment -> TopicBlock(fragment)
                is FeedItemLocationFeedItemFragment -> LocationItem(fragment)
                is FeedItemVoucherFragment -> VoucherBlock(fragment)
                is FeedItemRemnantSponsorFeedItemFragment -> RemnantItem(fragment)
                is FeedItemPageSponsorFragment -> SponsorAuthorSection(fragment)
                is FeedItemInvestExploreSuggestFeedItemFragment -> InvestExploreSuggestSection(
                    fragment = fragment,
                    contextProvider = contextProvider
                )
                is FeedItemVoucherSuggestFragment -> VoucherSuggestSection(fragment)
                is FeedItemSeriesSuggestFeedItemFragment -> SeriesSuggestSection(fragment, contextProvider)
                is OtherFeedItemFragment -> SingleItemFeedSection(fragment)
                is FeedItemBillboardArticleFeedItemFragment -> FeedBillboardArticleItem(fragment)
                is FeedItemArticlePinnedFeedItemFragment -> PinnedPostSection(
                    fragment = fragment,
                    contextProvider = contextProvider,
                    articleManager = articleManager
                )
                is FeedItemInvestSuggestFeedItemFragment -> InvestSuggestSection(fragment)
                is FeedItemArticleShareFeedItemFragment -> {
                    // Only INVEST_PARTNERSHIP passes expanded = true. NORMAL, AUDIO and TEASER all
                    // build the same ArticleCardSection.
                    when (feedViewMode) {
                        FeedViewMode.NORMAL -> {
                            ArticleCardSection(fragment, articleManager, expanded = false)
                        }
                        FeedViewMode.AUDIO -> ArticleCardSection(
                            fragment,
                            articleManager,
                            expanded = false
                        )
                        FeedViewMode.TEASER -> {
                            ArticleCardSection(fragment, articleManager, expanded = false)
                        }
                        // Example: an article share fragment in INVEST_PARTNERSHIP gives
                        // ArticleCardSection(fragment, articleManager, expanded = true), and the
                        // same fragment in AUDIO gives expanded = false.
                        FeedViewMode.INVEST_PARTNERSHIP -> {
                            ArticleCardSection(fragment, articleManager, expanded = true)
                        }
                    }
                }
                is FeedItemArticleSponsorFeedItemFragment -> {
                    // Audio attachment of the sponsored article, if any
                    val audio = getArticleBody(
                        ArticleFeedStats.getArticleModel(
                            fragment.onFeedItemArticleSponsor.article.articleFragment
                        )
                    ).attachment?.articleAttachmentFragment?.audio
                    // Conditions are checked in order, and audio only matters in AUDIO mode.
                    // Example: a sponsored article in AUDIO mode with no audio attachment fails
                    // the first test and is not TEASER, so it falls to SponsoredArticleSection, as
                    // NORMAL and INVEST_PARTNERSHIP do.
                    when {
                        feedViewMode == FeedViewMode.AUDIO && audio != null -> {
                            ArticleCoverSection(fragment, articleManager)
                        }
                        feedViewMode == FeedViewMode.TEASER -> {
                            // TEASER wins here whether or not audio exists, and the preview is
                            // built from the fragment alone, without articleManager.
                            ArticlePreviewSection(fragment)
                        }
                        else -> {
                            SponsoredArticleSection(fragment, articleManager)
                        }
                    }
                }
                is FeedItemArticleFragment -> {
                    // Audio attachment of the article, if any
                    val audio = getArticleBody(
                        ArticleFeedStats.getArticleModel(
                            fragment.onFeedItemArticle.article.articleFragment
                        )
                    ).attachment?.articleAttachmentFragment?.audio
                    // audio is resolved above before the mode is checked, so the article model and
                    // body are read in every mode even though only AUDIO uses the result. The safe
                    // calls make audio null when the body has no attachment or the attachment has
                    // no audio.
                    when (feedViewMode) {
                        FeedViewMode.NORMAL -> {
                            ArticleSummarySection(fragment, articleManager)
                        }
                        FeedViewMode.AUDIO -> {
                            // Example: AUDIO mode with an audio attachment gives ArticleSection,
                            // while AUDIO mode without one gives the same ArticleSummarySection
                            // that NORMAL builds.
                            if (audio != null) {
                                ArticleSection(fragment, articleManager)
                            } else {
                                ArticleSummarySection(fragment, articleManager)
                            }
                        }
                        // TEASER builds the preview from the fragment only, so no articleManager
                        // is passed.
                        FeedViewMode.TEASER -> {
                            FeedItemArticlePreview(fragment)
                        }
                        // INVEST_PARTNERSHIP builds the same article item; its invest cover comes
                        // from the article's own invest data.
                        FeedViewMode.INVEST_PARTNERSHIP -> {
                            ArticleSummarySection(fragment, articleManager)
                        }
                    }
                }
                is FeedItemArticleSuggestFeedItemFragment -> {
                    FeedItemArticleSuggest(fragment, contextProvider)
                }
                is FeedItemArticleTopicFragment -> {
                    ArticleTopicItem(fragment, topicManager, articleManager)
                }
                is FeedItemQuestionTopicFragment -> {
                    // The fragment is passed by name and the managers positionally. Kotlin allows
                    // this because fragment stays in its own first position, so reordering the
                    // parameters of QuestionFeedSection would break this call.
                    QuestionFeedSection(fragment = fragment, questionManager, topicManager)
                }
                is FeedItemQuestionFragment -> {
                    QuestionSection(fragment, questionManager)
                }
                is FeedItemQuestionPreviewFeedItemFragment -> {
                    QuestionFeedItem(fragment, questionManager, contextProvider)
                }
                is FeedItemRecentPodcasterFragment -> {
                    PodcastSection(fragment, contextProvider)
                }
                is FeedItemPopularQuestionFragment -> {
                    // feedMode is forwarded as is, including null, and this is its only use in
                    // create.
                    PopularQuestionSection(fragment, feedMode, questionManager, contextProvider)
                }
                is FeedItemPopularTopPickFeedItemFragment -> {
                    // The top-pick fragment maps to PopularPremiumSection, while the popular
                    // premium fragment below maps to the separate PopularPremiumFeedItem class.
                    PopularPremiumSection(fragment, contextProvider)
                }
                is FeedItemPopularPremiumFeedItemFragment -> {
                    PopularPremiumFeedItem(fragment, contextProvider)
                }
                is FeedItemPopularTopicFeedItemFragment -> {
                    PopularTopicsSection(fragment, contextProvider)
                }
                is FeedItemIxdeRexFragment -> {
                    SuggestTopicBannerSource(fragment)
                }
                is FeedItemInvestSecurityFeedItemFragment -> {
                    ScheduledDateFeedItem(fragment, currentUserProvider)
                }
                is FeedItemInvestFollowSecurityFeedItemFragment -> {
                    ArticleDateSection(fragment, currentUserProvider)
                }
                is FeedItemGoogleSponsorFeedItemFragment -> {
                    // Unlike every other branch, this section gets plain values instead of the
                    // fragment: the fragment's id and typename, a fixed ad unit id string, and
                    // AdSize.MEDIUM_RECTANGLE, the Google Mobile Ads 300x250 dp size.
                    AdmobSection(
                        id = fragment.id,
                        statTarget = fragment.typename,
                        adUnitId = "YOUR_AD_UNIT_ID",
                        adSize = AdSize.MEDIUM_RECTANGLE
                    )
                }
                is FeedItemAnswerFeedItemFragment -> {
                    // Both answer fragment types go through articleManager rather than
                    // questionManager, here and in TopAnswerItem below.
                    ArticleInvestItem(fragment, articleManager)
                }
                is FeedItemAnswerTopFragment -> TopAnswerItem(
                    articleManager,
                    contextProvider,
                    feedItem = fragment
                )
                is FeedItemNorteViaFragment -> NorteViaSection(fragment)
                else -> UnknownFeedItem(fragment)
            }
        }
    }
}
