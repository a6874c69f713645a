/*
 * Loads the insight for one target through a GraphQL query and exposes it as a single list group
 * of stat rows. setTargetId must run before loadPage, because both the fetch and the watch build
 * their query from the stored id. A successful loadPage writes the insight into stateFlow and
 * starts a watcher that keeps writing later responses for the same query. uiState maps each
 * stateFlow value into list groups, giving an empty list while the value is null. clearState stops
 * the watcher and resets the value to null, and paging is switched off.
 */
package com.meltatra.longtunman.feature.garviTix.vm

import androidx.lifecycle.viewModelScope
import b00.InsightSection
import b00.Stats
import vm.BaseViewModel
import c3.ValmeZaQuery
import com.meltatra.longtunman.R
import f3.GraphQlClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mk.clickContent
import mk.clickLink
import mk.clickOther
import mk.clickProfile
import mk.impressions
import mk.reach
import mk.shares
import mk.totalEngagement
import mk.totalViews
import pm.ListGroupModel
import pm.ListItemModel
import r3.Insight
import format.formatCount
import app.stat2.SinkManager
import app.identity.LoadResult
import yz.InsightAdapter

class ValmeZaVM(
    private val apolloClient: GraphQlClient,
    sinkManager: SinkManager
) : BaseViewModel(sinkManager) {

    /**
     * Starts empty and is read when loadPage runs, so changing it only affects the next load and
     * does not touch a watcher that is already running.
     */
    private var targetId = ""
    /**
     * Holds the latest insight, or null when nothing is loaded, after clearState, or when a
     * response has no stats or insight.
     */
    private val stateFlow = MutableStateFlow<Insight?>(null)
    /**
     * Kept so the current watcher can be cancelled before another one starts or when the state is
     * cleared.
     */
    private var watchJob: Job? = null

    /**
     * Eager sharing starts mapping as soon as the view model exists, so observers always get a
     * value, starting with an empty list. Each insight yields one group of five items: current
     * engagement, reach, impressions, engagement and series clicks.
     */
    private val uiState = stateFlow.map { insight ->
        insight?.let {
            // A missing reactions object counts as 0 here and in toStatsTarget.
            val reactions = insight.reactions?.count ?: 0
            // For example, 3 content, 2 link and 1 other click give a clickSeries of 6, which is
            // used both in the engagement total and as the header of the series-click group.
            val clickSeries = insight.clickContent + insight.clickLink + insight.clickOther
            // Engagement not covered by the listed categories, never below zero
            val others = (
                insight.totalEngagement - (insight.reactions?.count ?: 0) +
                    (insight.totalViews - insight.saves)
                ).coerceAtLeast(0)
            // With totalEngagement 20, reactions 5, totalViews 10 and saves 4, others is 20 - 5 +
            // (10 - 4) = 21. The engagement header is the sum of its six rows, so reactions 5,
            // shares 2, saves 4, clickProfile 1 and clickSeries 6 give 5 + 2 + 4 + 1 + 6 + 21 =
            // 39.
            listOf(
                ListGroupModel(
                    "SERIES_INSIGHT_GROUP_ID",
                    listOf(
                        ListItemModel(
                            "CURRENT_ENGAGEMENT",
                            InsightAdapter.SectionKind.CURRENT_ENGAGEMENT,
                            insight.toStatsTarget()
                        ),
                        ListItemModel(
                            "SERIES_INSIGHT_REACH_GROUP_ID",
                            InsightAdapter.SectionKind.CONTENT,
                            InsightSection.StatGroup(
                                R.color.textBlue,
                                R.string.series_insight__stats_reach,
                                insight.reach.formatCount(),
                                emptyList(), "::NoStatTarget::"
                            )
                        ),
                        ListItemModel(
                            "SERIES_INSIGHT_IMPRESSION_GROUP_ID",
                            InsightAdapter.SectionKind.CONTENT,
                            InsightSection.StatGroup(
                                R.color.textBlue,
                                R.string.series_insight__stats_impression_view,
                                insight.impressions.formatCount(),
                                emptyList(), "::NoStatTarget::"
                            )
                        ),
                        ListItemModel(
                            "SERIES_INSIGHT_ENGAGEMENT_GROUP_ID",
                            InsightAdapter.SectionKind.CONTENT,
                            InsightSection.StatGroup(
                                R.color.iconStats,
                                R.string.series_insight__stats_engagement,
                                (
                                    reactions + insight.shares + insight.saves +
                                        insight.clickProfile + clickSeries + others
                                    ).formatCount(),
                                listOf(
                                    InsightSection.StatItem(R.string.series_insight__stats_saves, insight.saves),
                                    InsightSection.StatItem(R.string.series_insight__stats_reactions, reactions),
                                    InsightSection.StatItem(R.string.series_insight__stats_shares, insight.shares),
                                    InsightSection.StatItem(R.string.series_insight__stats_click_profiles, insight.clickProfile),
                                    InsightSection.StatItem(R.string.series_insight__stats_click_series, clickSeries),
                                    InsightSection.StatItem(R.string.series_insight__stats_others, others)
                                ), "::NoStatTarget::"
                            )
                        ),
                        ListItemModel(
                            "SERIES_INSIGHT_SERIES_CLICK_GROUP_ID",
                            InsightAdapter.SectionKind.CONTENT,
                            InsightSection.StatGroup(
                                R.color.iconStats,
                                R.string.series_insight__stats_click_series,
                                clickSeries.formatCount(),
                                listOf(
                                    InsightSection.StatItem(
                                        R.string.series_insight__stats_click_photo,
                                        insight.clickContent
                                    ),
                                    InsightSection.StatItem(
                                        R.string.series_insight__stats_click_link,
                                        insight.clickLink
                                    ),
                                    InsightSection.StatItem(
                                        R.string.series_insight__stats_click_other,
                                        insight.clickOther
                                    )
                                ), "::NoStatTarget::"
                            )
                        )
                    )
                )
            )
        } ?: emptyList()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Returns the mapped list flow rather than the raw insight flow.
     */
    override fun observeUiState(): StateFlow<List<ListGroupModel>> = uiState

    override fun shouldCache(): Boolean = true

    override fun isPaginated(): Boolean = false

    /**
     * Only stores the id and does not trigger a load.
     */
    override fun setTargetId(targetId: String) {
        this.targetId = targetId
    }

    /**
     * Returns null because isPaginated reports false.
     */
    override suspend fun loadMore(): LoadResult? = null

    override suspend fun loadPage(isFirstTime: Boolean): LoadResult {
        // A failed fetch reports the error through handleLoadError and returns Error. It leaves
        // stateFlow and any running watcher unchanged, so data from an earlier load stays on
        // screen.
        when (val result = apolloClient.fetch(ValmeZaQuery(targetId))) {
            is GraphQlClient.Result.Failure -> {
                handleLoadError(result.error)
                return LoadResult.Finished.Error(result.error)
            }
            is GraphQlClient.Result.Success -> {
                // Replaces the whole value, and stores null if the response data, stats or insight
                // is missing.
                stateFlow.update { result.response.data?.stats?.insight }
                // The watcher keeps the state in step with later updates to the same query until
                // the next successful load or clearState replaces it.
                watchJob?.cancel()
                // Runs on the dispatcher supplied by the base view model and lives until it is
                // cancelled or viewModelScope ends.
                watchJob = viewModelScope.launch(dispatcher()) {
                    apolloClient.watch(ValmeZaQuery(targetId)).collect { response ->
                        stateFlow.update { response.data?.stats?.insight }
                    }
                }
            }
        }
        // Only reached after a successful fetch, since the failure branch returns early.
        return LoadResult.Finished.Done
    }

    override fun clearState() {
        // The watcher is cancelled before the reset, so a later watch emission cannot refill the
        // state after it has been cleared.
        watchJob?.cancel()
        stateFlow.update { null }
    }

    /**
     * Builds the current-engagement item from saves, the reaction count (0 when absent) and
     * shares, with the same no-target marker the stat groups use.
     */
    private fun Insight.toStatsTarget() = Stats.Target(
        saves,
        reactions?.count ?: 0,
        null,
        shares,
        null,
        "::NoStatTarget::"
    )
}
