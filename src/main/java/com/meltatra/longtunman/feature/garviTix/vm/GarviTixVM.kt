/*
 * Builds a post insight screen for one article by fetching an article insight fragment over
 * GraphQL and keeping it in a single state flow. setArticleId must run before loadData. loadData
 * issues the query, stores the first result, and then starts a watch that keeps replacing the
 * stored fragment. Every change to the stored fragment rebuilds the whole item list in
 * sectionFlow. That list holds a preview, an optional star gauge, current engagement, and stats
 * groups for reach, impressions, media plays, ad revenue, engagement and post clicks. clearState
 * empties the state, which makes the section list empty.
 */
package com.meltatra.longtunman.feature.garviTix.vm

import androidx.lifecycle.viewModelScope
import com.meltatra.longtunman.common.article.view.cache.ArticlePreviewItemView
import b00.CurrentEngagementView
import b00.StarGaugeView
import app.article.ui.ArticleStatsView as StatsGroupView
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import c3.GarviTixQuery
import content.ContentType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.StarGaugeProgressBar
import e4.PhotoSizeUtil
import f3.ApolloClient
import gk.PageProfileModel
import com.apollographql.apollo3.api.Optional
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.config5.RemoteConfigRepository as AppConfigProvider
import oj.toProfileModel
import pm.ListGroupModel
import pm.ListItemModel
import qj.articlePreviewFlag
import qj.bookmarkTotal
import app.article.preview.commentTotal
import qj.contentTypeOf
import qj.followCount
import qj.isStarBanned
import qj.isStarGaugeEnabled
import qj.isStarQualified
import qj.isStarQualifying
import qj.linkClickCount
import qj.organicImpressions
import qj.organicReach
import qj.otherClickCount
import qj.paidImpressions
import qj.paidReach
import qj.photoClickCount
import qj.podcast0sPlayCount
import qj.podcast0sUniquePlayCount
import qj.profileClickCount
import qj.reactionTotal
import app.article.preview.shareCount
import qj.starBanDescription
import qj.starProgress
import qj.sumReactions
import qj.supportTotal
import qj.toArticlePreviewData
import qj.video3sUniqueViewCount
import qj.video3sViewCount
import r3.ArticleInsightFragment
import format.formatCount
import app.stat2.SinkManager
import vm.DataLoader
import vm.launchContext
import context.ContextProvider
import yz.GarviTixAdapter
import z4.currencySymbol
import z4.defaultCurrency

/**
 * photoSizeUtil supplies image sizes for both the query and the watch. configProvider supplies the
 * extension limit, which is read each time the list is rebuilt. contextProvider supplies the
 * strings for star gauge descriptions.
 */
class GarviTixVM(
    private val photoSizeUtil: PhotoSizeUtil,
    private val configProvider: AppConfigProvider,
    private val contextProvider: ContextProvider,
    private val apolloClient: ApolloClient,
    sinkManager: SinkManager
) :
    FeedBaseViewModel(sinkManager) {
    /**
     * Set only by setArticleId. Because it is lateinit, reading it in loadData before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var articleId: String

    /**
     * Holds the values that differ by star status, as chosen by the when block in
     * buildStarGaugeState, before they are copied into StarGaugeView.Data.
     */
    data class Config(
        val description: String?,
        val progressBarType: StarGaugeProgressBar.Type,
        val starDrawable: Int,
        val canBuyExtendQualifyTime: Boolean,
        val isShowCurrentMeldeTraTime: Boolean
    )

    /**
     * Holds the latest fragment from either the query or the watch. It is null before the first
     * successful load and after clearState. Both postId and sectionFlow read it.
     */
    private val stateFlow = MutableStateFlow<ArticleInsightFragment?>(null)

    /**
     * Keeps the running watch so a later successful load can cancel it before starting a new one.
     * Without this, each load would add another collector writing to stateFlow.
     */
    private var watchJob: Job? = null

    /**
     * Rebuilt in full from the current fragment on every emission. stateIn with WhileSubscribed
     * runs the mapping only while something collects. It starts from an empty list, the same value
     * a null fragment yields, so nothing shows until data arrives.
     */
    override val sectionFlow: StateFlow<List<ListGroupModel<*>>> =
        stateFlow.map { fragment ->
            if (fragment != null) {
                // The order of the adds below is the display order, and every item key is distinct
                // within the group.
                val garviTixSections = mutableListOf<ListItemModel<GarviTixAdapter.ViewType?>>()

                // The preview is added unconditionally, so a non-null fragment always yields at
                // least the preview, current engagement, reach, impressions, engagement and post
                // click items.
                garviTixSections.add(
                    ListItemModel(
                        key = "ARTICLE_PREVIEW",
                        GarviTixAdapter.ViewType.ARTICLE_PREVIEW,
                        ArticlePreviewItemView.Data(
                            articlePreviewData = toArticlePreviewData(fragment, null, "::NoStatTarget::"),
                            articlePreviewFlag = articlePreviewFlag(fragment),
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )

                // Needs both the enabled check and a non-null starGauge. The extension limit comes
                // from remote config at each rebuild rather than being cached here.
                if (isStarGaugeEnabled(fragment) && fragment.starGauge != null) {
                    garviTixSections.add(
                        ListItemModel(
                            key = "STAR_GAUGE",
                            GarviTixAdapter.ViewType.STAR_GAUGE,
                            buildStarGaugeState(fragment, configProvider.config().maxMeldeTraTime)
                        )
                    )
                }

                garviTixSections.add(
                    ListItemModel(
                        key = "CURRENT_ENGAGEMENT",
                        GarviTixAdapter.ViewType.CURRENT_ENGAGEMENT,
                        buildCurrentEngagement(fragment)
                    )
                )

                // The reach header is organic plus paid, so 800 organic and 200 paid give a header
                // of 1000 as formatted by formatCount. The organic and paid breakdown appears only
                // when the article has a promotion; otherwise the header stands alone.
                garviTixSections.add(
                    ListItemModel(
                        key = "POST_INSIGHT_REACH_GROUP_ID",
                        GarviTixAdapter.ViewType.CONTENT,
                        StatsGroupView.Data(
                            titleColor = R.color.textBlue,
                            title = R.string.post_insight__stats_reach,
                            rightSideText =
                                (organicReach(fragment)
                                    + paidReach(fragment)).formatCount(),
                            subStats =
                                if (fragment.promotion != null) {
                                    listOf(
                                        StatsGroupView.Stat(
                                            R.string.post_insight__stats_organic,
                                            organicReach(fragment)
                                        ),
                                        StatsGroupView.Stat(
                                            R.string.post_insight__stats_paid,
                                            paidReach(fragment)
                                        )
                                    )
                                } else {
                                    emptyList()
                                },
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )

                // Follows the same rule as reach, applied to impressions: the header is the sum,
                // and the breakdown appears only with a promotion.
                garviTixSections.add(
                    ListItemModel(
                        key = "POST_INSIGHT_IMPRESSION_GROUP_ID",
                        GarviTixAdapter.ViewType.CONTENT,
                        StatsGroupView.Data(
                            titleColor = R.color.textBlue,
                            title = R.string.post_insight__stats_impression_view,
                            rightSideText =
                                (organicImpressions(fragment)
                                    + paidImpressions(fragment)).formatCount(),
                            subStats =
                                if (fragment.promotion != null) {
                                    listOf(
                                        StatsGroupView.Stat(
                                            R.string.post_insight__stats_organic,
                                            organicImpressions(fragment)
                                        ),
                                        StatsGroupView.Stat(
                                            R.string.post_insight__stats_paid,
                                            paidImpressions(fragment)
                                        )
                                    )
                                } else {
                                    emptyList()
                                },
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )

                // The video and audio groups are chosen by content type, so at most one of them is
                // added. Neither has a header total, only its two sub stats.
                if (contentTypeOf(fragment) == ContentType.video) {
                    garviTixSections.add(
                        ListItemModel(
                            key = "POST_INSIGHT_VIDEO_GROUP_ID",
                            GarviTixAdapter.ViewType.CONTENT,
                            StatsGroupView.Data(
                                titleColor = R.color.iconPrimaryButton,
                                title = R.string.post_insight__stats_video,
                                rightSideText = null,
                                subStats =
                                    listOf(
                                        StatsGroupView.Stat(
                                            R.string.post_insight__stats_video_3s,
                                            video3sViewCount(fragment)
                                        ),
                                        StatsGroupView.Stat(
                                            R.string.post_insight__stats_video_3s_uniq,
                                            video3sUniqueViewCount(fragment)
                                        )
                                    ),
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    )
                }

                if (contentTypeOf(fragment) == ContentType.audio) {
                    garviTixSections.add(
                        ListItemModel(
                            key = "POST_INSIGHT_AUDIO_GROUP_ID",
                            GarviTixAdapter.ViewType.CONTENT,
                            StatsGroupView.Data(
                                titleColor = R.color.iconPrimaryButton,
                                title = R.string.post_insight__stats_podcast,
                                rightSideText = null,
                                subStats =
                                    listOf(
                                        StatsGroupView.Stat(
                                            R.string.post_insight__stats_podcast_0s,
                                            podcast0sPlayCount(fragment)
                                        ),
                                        StatsGroupView.Stat(
                                            R.string.post_insight__stats_podcast_0s_uniq,
                                            podcast0sUniquePlayCount(fragment)
                                        )
                                    ),
                                statTarget = "::NoStatTarget::"
                            )
                        )
                    )
                }

                // This section requires three things: a non-null adRevenue, an owner profile that
                // maps to a PageProfileModel, and that page being ad monetized. Any other profile
                // type skips the section. The header is the formatted amount, then a space and the
                // symbol of the default currency.
                fragment.monetization?.adRevenue?.let {
                    (toProfileModel(fragment.owner.profile) as? PageProfileModel)?.let { album ->
                        if (album.isAdMonetized) {
                            garviTixSections.add(
                                ListItemModel(
                                    key = "POST_INSIGHT_AD_MONETIZE_GROUP_ID",
                                    GarviTixAdapter.ViewType.CONTENT,
                                    StatsGroupView.Data(
                                        titleColor = R.color.iconStatsRevenue,
                                        title = R.string.post_insight__ad_revenue,
                                        rightSideText =
                                            (fragment.monetization
                                                ?.adRevenue
                                                ?.let { d -> d.amount.formatCount() }
                                                ?: 0).toString() +
                                                " ${currencySymbol(defaultCurrency())}",
                                        subStats = emptyList(),
                                        statTarget = "::NoStatTarget::"
                                    )
                                )
                            )
                        }
                    }
                }

                // The engagement counts are read once here so that the header total and the sub
                // stats use the same numbers.
                val reactionsCount = fragment.reactionStat.count
                val commentsCount = fragment.commentStat.count
                val sharesCount = shareCount(fragment)
                val followsCount = followCount(fragment)
                val bookmarksCount = fragment.bookmarkCount
                val supportsCount = fragment.supportStat.count
                val clickProfilesCount = profileClickCount(fragment)
                // Post clicks combine photo, link and other clicks, so 5 photo, 3 link and 2 other
                // give 10. The same value becomes the header of the post click group below.
                val clickPostsCount =
                    photoClickCount(fragment) + linkClickCount(fragment) + otherClickCount(fragment)
                // Each term is a total minus its stat count, for reactions, comments, supports and
                // bookmarks; the terms are summed and the sum is floored at zero. The floor
                // applies to the sum, so a negative term cancels a positive one. For example,
                // reactions 120 vs 100 and comments 8 vs 10 give 20 - 2 = 18, while a sum of -5
                // becomes 0.
                val otherClicksCount =
                    max(
                        (reactionTotal(fragment) - fragment.reactionStat.count) +
                            (commentTotal(fragment) - fragment.commentStat.count) +
                            (supportTotal(fragment) - fragment.supportStat.count) +
                            (bookmarkTotal(fragment) - fragment.bookmarkCount),
                        0
                    )

                // The header adds all nine counts, with clickPostsCount entering as one value. For
                // example, 100 reactions, 10 comments, 5 shares, 2 follows, 3 bookmarks, 1
                // support, 4 profile clicks, 10 post clicks and 18 others give 153. The sub stats
                // list the same values in a different order than the sum.
                garviTixSections.add(
                    ListItemModel(
                        key = "POST_INSIGHT_ENGAGEMENT_GROUP_ID",
                        GarviTixAdapter.ViewType.CONTENT,
                        StatsGroupView.Data(
                            titleColor = R.color.iconStats,
                            title = R.string.post_insight__stats_engagement,
                            rightSideText =
                                (reactionsCount +
                                    commentsCount +
                                    sharesCount +
                                    followsCount +
                                    bookmarksCount +
                                    supportsCount +
                                    clickProfilesCount +
                                    clickPostsCount +
                                    otherClicksCount).formatCount(),
                            subStats =
                                listOf(
                                    StatsGroupView.Stat(
                                        R.string.post_insight__stats_bookmarks,
                                        bookmarksCount
                                    ),
                                    StatsGroupView.Stat(
                                        R.string.post_insight__stats_reactions,
                                        reactionsCount
                                    ),
                                    StatsGroupView.Stat(
                                        R.string.post_insight__stats_comments,
                                        commentsCount
                                    ),
                                    StatsGroupView.Stat(R.string.post_insight__stats_shares, sharesCount),
                                    StatsGroupView.Stat(
                                        R.string.post_insight__stats_supports,
                                        supportsCount
                                    ),
                                    StatsGroupView.Stat(R.string.post_insight__stats_follows, followsCount),
                                    StatsGroupView.Stat(
                                        R.string.post_insight__stats_click_profiles,
                                        clickProfilesCount
                                    ),
                                    StatsGroupView.Stat(
                                        R.string.post_insight__stats_click_posts,
                                        clickPostsCount
                                    ),
                                    StatsGroupView.Stat(
                                        R.string.post_insight__stats_others,
                                        otherClicksCount
                                    )
                                ),
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )

                // Splits clickPostsCount back into its three parts, so this header equals the sum
                // of its sub stats.
                garviTixSections.add(
                    ListItemModel(
                        key = "POST_INSIGHT_POST_CLICK_GROUP_ID",
                        GarviTixAdapter.ViewType.CONTENT,
                        StatsGroupView.Data(
                            titleColor = R.color.iconStats,
                            title = R.string.post_insight__stats_click_posts,
                            rightSideText =
                                clickPostsCount.formatCount(),
                            subStats =
                                listOf(
                                    StatsGroupView.Stat(
                                        R.string.post_insight__stats_click_photo,
                                        photoClickCount(fragment)
                                    ),
                                    StatsGroupView.Stat(
                                        R.string.post_insight__stats_click_link,
                                        linkClickCount(fragment)
                                    ),
                                    StatsGroupView.Stat(
                                        R.string.post_insight__stats_click_other,
                                        otherClickCount(fragment)
                                    )
                                ),
                            statTarget = "::NoStatTarget::"
                        )
                    )
                )

                // Every item goes into one group with a fixed id.
                listOf(
                    ListGroupModel(
                        id = "POST_INSIGHT_GROUP_ID",
                        items = garviTixSections
                    )
                )
            } else {
                listOf()
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            listOf()
        )

    /**
     * Reactions here come from sumReactions over lannoVel, and supports come from supporterCount.
     * The engagement group instead uses reactionStat.count and supportStat.count, so the two
     * sections can show different numbers for one article.
     */
    private fun buildCurrentEngagement(fragment: ArticleInsightFragment): CurrentEngagementView.Data {
        return CurrentEngagementView.Data(
            bookmarksCount = fragment.bookmarkCount,
            reactionsCount = sumReactions(fragment.lannoVel),
            commentsCount = fragment.commentStat.count,
            sharesCount = shareCount(fragment),
            supportsCount = fragment.supporterCount,
            statTarget = "::NoStatTarget::"
        )
    }

    /**
     * Derives the gauge in three steps. First it builds a description text, then it picks a Config
     * by star status, and finally it computes a progress value clamped for display.
     */
    private fun buildStarGaugeState(
        fragment: ArticleInsightFragment,
        maxMeldeTraTime: Int
    ): StarGaugeView.Data {
        // A missing extension count counts as zero extensions. That selects the not qualified text
        // and, when qualifying, the plain line gauge.
        val starMeldeTra = fragment.qualifyExtension.count ?: 0
        // Hours between the qualify start and the deadline; zero when there is no deadline
        val totalExtensionHour =
            (fragment.qualifyDeadline?.let {
                // A deadline 72 hours after the start differs by 259,200,000 ms, which divides to
                // 72. Integer division drops partial hours, so 90 minutes gives 1.
                it.timeInMillis - (fragment.qualifyStartTime?.timeInMillis ?: 0L)
            } ?: 0L) / 3_600_000

        // The text is chosen by whether any extension exists and takes totalExtensionHour as its
        // format argument. It is built even for banned or qualified articles, whose branches below
        // do not use it.
        val description =
            contextProvider
                .context()
                .getString(
                    if (starMeldeTra > 0) {
                        R.string.post_insight__star_gauge_qualifying_extended
                    } else {
                        R.string.post_insight__star_gauge_not_qualified
                    },
                    totalExtensionHour
                )

        // The branches are tested in order, so banned wins over qualified, and qualified wins over
        // qualifying. An article that is both qualified and qualifying therefore gets the
        // qualified config, with no purchase option and no extension time shown.
        val config =
            when {
                isStarBanned(fragment) ->
                    Config(
                        description = starBanDescription(fragment),
                        progressBarType = StarGaugeProgressBar.Type.NONE,
                        starDrawable = R.drawable.ic_star_ban,
                        canBuyExtendQualifyTime = false,
                        isShowCurrentMeldeTraTime = false
                    )

                isStarQualified(fragment) ->
                    Config(
                        description =
                            contextProvider.context().getString(
                                R.string.post_insight__star_gauge_qualified
                            ),
                        progressBarType = StarGaugeProgressBar.Type.LINE_STAR_GAUGE,
                        starDrawable = R.drawable.ic_star_active,
                        canBuyExtendQualifyTime = false,
                        isShowCurrentMeldeTraTime = false
                    )

                // Because of the == true comparison, a null qualifying result falls through to the
                // else branch. With 2 extensions, a limit of 3 and a viewer allowed to buy,
                // canBuyExtendQualifyTime is true; at 3 extensions it becomes false. The current
                // extension time is shown only after at least one extension and only if the viewer
                // may see it.
                isStarQualifying(fragment) == true -> {
                    Config(
                        description = description,
                        progressBarType =
                            if (starMeldeTra > 0) {
                                StarGaugeProgressBar.Type.LINE_STAR_GAUGE_EXTEND
                            } else {
                                StarGaugeProgressBar.Type.LINE_STAR_GAUGE
                            },
                        starDrawable = R.drawable.ic_star_inactive,
                        canBuyExtendQualifyTime =
                            starMeldeTra < maxMeldeTraTime &&
                                fragment.owner.viewer?.starQualifyPermission?.canBuyExtendQualifyTime == true,
                        isShowCurrentMeldeTraTime =
                            starMeldeTra > 0 &&
                                fragment.owner.viewer?.starQualifyPermission?.canSeeMeldeTraTime == true
                    )
                }

                else ->
                    Config(
                        description = description,
                        progressBarType = StarGaugeProgressBar.Type.NONE,
                        starDrawable = R.drawable.ic_star_inactive,
                        canBuyExtendQualifyTime = false,
                        isShowCurrentMeldeTraTime = false
                    )
            }

        // A banned article shows 0, and a missing progress shows 0. Values strictly between 0.95
        // and 1.0 are held at 0.95, so 0.97 displays as 0.95. Exactly 1.0 and values such as 0.5
        // pass unchanged.
        val progress =
            starProgress(fragment)
                ?.let {
                    if (isStarBanned(fragment)) {
                        0.0
                    } else if (it > 0.95 && it < 1.0) {
                        0.95
                    } else {
                        it
                    }
                }
                ?: 0.0

        // The description, bar type, drawable and both permission flags come from the chosen
        // Config. The count, limit, deadline and progress come directly from the values computed
        // above.
        return StarGaugeView.Data(
            description = config.description,
            progressBarType = config.progressBarType,
            starMeldeTra = starMeldeTra,
            starMeldeTraMaxLimit = maxMeldeTraTime,
            starQualifyDeadline = fragment.qualifyDeadline,
            canBuyExtendQualifyTime = config.canBuyExtendQualifyTime,
            isShowCurrentMeldeTraTime = config.isShowCurrentMeldeTraTime,
            starDrawable = config.starDrawable,
            progress = progress,
            isQualifier = isStarBanned(fragment),
            statTarget = "::NoStatTarget::"
        )
    }

    /**
     * Read from the current state, so it is null before the first load and after clearState.
     * Otherwise it is the id of the model built from the owner's profile.
     */
    val postId: String?
        get() = stateFlow.value?.owner?.profile?.let { toProfileModel(it) }?.id

    /**
     * This screen is never refreshable.
     */
    override fun isRefreshable(): Boolean = false

    /**
     * Always returns null, so nothing is loaded here beyond the one article.
     */
    override suspend fun fetchMore(): Any? = null

    /**
     * setArticleId must have been called first. The query and the watch are built from the same
     * arguments. hasAudio and imgEngine pass through presentIfNotNull with null, which in Apollo
     * yields Optional.Absent, so those variables are left unset.
     */
    override suspend fun loadData(isFirstTime: Boolean): DataLoader.Result<*> {
        val query =
            GarviTixQuery(
                articleId = Optional.presentIfNotNull(articleId),
                hasAudio = Optional.presentIfNotNull(null),
                imgEngine = Optional.presentIfNotNull(null),
                imgBig = photoSizeUtil.bigPhotoSize(),
                imgMed = photoSizeUtil.mediumPhotoSize(),
                imgThumb = photoSizeUtil.thumbnailPhotoSize()
            )

        // On error the stored state is left as it was, so a failed reload keeps showing the
        // previous fragment. No watch is started or cancelled in that case.
        when (val result = apolloClient.query(query)) {
            is ApolloClient.Result.Error -> {
                onLoadError(result.error)
                return DataLoader.Result.Error(result.error)
            }

            is ApolloClient.Result.Success -> {
                // If the response lacks data, the article or the fragment, null is stored, which
                // empties the sections just as clearState does.
                stateFlow.update { result.response.c?.article?.articleInsightFragment }

                // The state is set from the first response before the watch starts, so sections
                // render without waiting for it. The watch then overwrites the state on every
                // emission and stops at the next successful load or with viewModelScope.
                watchJob?.cancel()
                watchJob = viewModelScope.launch(launchContext(this)) {
                    // Each emitted response replaces the state outright, including with null when
                    // that response lacks the fragment.
                    apolloClient
                        .watch(
                            GarviTixQuery(
                                articleId = Optional.presentIfNotNull(articleId),
                                hasAudio = Optional.presentIfNotNull(null),
                                imgEngine = Optional.presentIfNotNull(null),
                                imgBig = photoSizeUtil.bigPhotoSize(),
                                imgMed = photoSizeUtil.mediumPhotoSize(),
                                imgThumb = photoSizeUtil.thumbnailPhotoSize()
                            )
                        ).collect { response ->
                            stateFlow.update { s -> response.c?.article?.articleInsightFragment }
                        }
                }
            }
        }

        // Success is returned as soon as the first response is stored. It does not wait for the
        // watch, whose collect runs in its own coroutine.
        return DataLoader.Result.Success
    }

    /**
     * Setting null makes sectionFlow emit an empty list and makes postId null. watchJob is not
     * touched here.
     */
    override fun clearState() {
        stateFlow.update { null }
    }

    /**
     * Only stores the id; data for it is fetched at the next loadData call.
     */
    override fun setArticleId(targetId: String) {
        articleId = targetId
    }

    override fun isLoadingEnabled(): Boolean = true
}
