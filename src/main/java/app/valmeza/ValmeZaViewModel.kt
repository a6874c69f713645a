/*
 * Turns series statistics fetched over GraphQL into a single list group of stat rows for a list
 * adapter. prepareLoader fetches the stats for the current targetId once and writes the fragment
 * into stateFlow2. It then starts a job that keeps collecting cached query responses into that
 * same flow. The stats flow maps every fragment value into groups, so both the first fetch and
 * later cache emissions redraw the list. releaseResources stops the collecting job and clears the
 * fragment, which empties the list.
 */
package app.valmeza

import androidx.lifecycle.viewModelScope
import app.article.ui.ActionBarView
import app.article.ui.ArticleStatsView
import app.base.Repository
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import app.coroutine.context.ApolloResponse
import app.feed12.SeriesStatsFragment
import app.graphql3.SeriesStatsQuery
import app.graphql4.GraphqlClient
import app.miberia.adapter.MibeRiaAdapter
import app.series.mapper.getCommentTotal
import app.series.mapper.getFavoriteCount
import app.series.mapper.getMentionCount
import app.series.mapper.getReactionCount
import app.series.mapper.getReplyCount
import app.series.mapper.getShareTotal
import app.series.mapper.getStarCount
import app.series.mapper.getStarCountMax
import app.series.mapper.getTotalCount
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import format.formatNumber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.math.max

class ValmeZaViewModel(
    private val apolloClient: GraphqlClient,
    sinkManager: SinkManager
) : BaseSinkViewModel(sinkManager) {
    /**
     * Read by each prepareLoader call when it builds both queries, so setTargetId must run before
     * loading.
     */
    private var targetId = ""
    /**
     * Child of the viewModelScope job, so cancelling the scope cancels the cache jobs, while a
     * failing cache job does not cancel that scope.
     */
    private val supervisorJob = SupervisorJob(viewModelScope.coroutineContext[Job])
    /**
     * Holds at most one cache-collecting job; it is replaced on each successful load and cancelled
     * on release.
     */
    private var cacheJob: Job? = null

    /**
     * Latest stats fragment from either the first fetch or a cache emission; null before loading,
     * after release, or when a response has no series.
     */
    private val stateFlow2 = MutableStateFlow<SeriesStatsFragment?>(null)
    /**
     * Started eagerly with an empty initial list, so the mapping runs for every fragment value
     * even without subscribers.
     */
    private val stats = stateFlow2
        .map { stat ->
            val actionBar = stat?.let { toInsightItem(it) }
            val allStats = mutableListOf<ComposerItem>()

            if (actionBar != null) {
                allStats += ComposerItem(
                    id = "CURRENT_ENGAGEMENT",
                    type = MibeRiaAdapter.ItemType.CURRENT_ENGAGEMENT,
                    data = actionBar
                )

                allStats += ComposerItem(
                    id = "SERIES_INSIGHT_REACH_GROUP_ID",
                    type = MibeRiaAdapter.ItemType.CONTENT,
                    data = ArticleStatsView.Data(
                        color = R.color.textBlue,
                        title = R.string.series_insight__stats_reach,
                        countText = formatNumber(stat.getStarCountMax()),
                        contents = emptyList(),
                        statTarget = "::NoStatTarget::",
                    )
                )

                allStats += ComposerItem(
                    id = "SERIES_INSIGHT_IMPRESSION_GROUP_ID",
                    type = MibeRiaAdapter.ItemType.CONTENT,
                    data = ArticleStatsView.Data(
                        color = R.color.textBlue,
                        title = R.string.series_insight__stats_impression_view,
                        countText = formatNumber(stat.getStarCount()),
                        contents = emptyList(),
                        statTarget = "::NoStatTarget::",
                    )
                )
                // Missing reactions count as zero.
                val likes = stat.reactions?.count ?: 0
                val shares = stat.getReactionCount()
                val saves = stat.bookmark_count
                val clickProfiles = stat.getCommentTotal()
                // Sums the three values that the series click group below lists separately, so
                // both places show the same total.
                val clickSeries = stat.getMentionCount() + stat.getFavoriteCount() + stat.getReplyCount()
                // Engagement not covered by the listed categories, never below zero
                val others =
                    max(stat.getShareTotal() - likes + (stat.getTotalCount() - stat.bookmark_count), 0)
                // The headline count adds all six content rows; for others, shareTotal 10, likes
                // 4, totalCount 7 and bookmark 3 give 10 - 4 + 4 = 10, while shareTotal 2, likes
                // 8, totalCount 3 and bookmark 3 give -6, shown as 0.
                allStats += ComposerItem(
                    id = "SERIES_INSIGHT_ENGAGEMENT_GROUP_ID",
                    type = MibeRiaAdapter.ItemType.CONTENT,
                    data = ArticleStatsView.Data(
                        color = R.color.iconStats,
                        title = R.string.series_insight__stats_engagement,
                        countText = formatNumber(likes + shares + saves + clickProfiles + clickSeries + others),
                        contents = listOf(
                            ArticleStatsView.Content(R.string.series_insight__stats_saves, saves),
                            ArticleStatsView.Content(R.string.series_insight__stats_reactions, likes),
                            ArticleStatsView.Content(R.string.series_insight__stats_shares, shares),
                            ArticleStatsView.Content(
                                R.string.series_insight__stats_click_profiles,
                                clickProfiles
                            ),
                            ArticleStatsView.Content(R.string.series_insight__stats_click_series, clickSeries),
                            ArticleStatsView.Content(R.string.series_insight__stats_others, others),
                        ),
                        statTarget = "::NoStatTarget::",
                    )
                )

                // Breaks clickSeries back into the three counts it was summed from.
                allStats += ComposerItem(
                    id = "SERIES_INSIGHT_SERIES_CLICK_GROUP_ID",
                    type = MibeRiaAdapter.ItemType.CONTENT,
                    data = ArticleStatsView.Data(
                        color = R.color.iconStats,
                        title = R.string.series_insight__stats_click_series,
                        countText = formatNumber(clickSeries),
                        contents = listOf(
                            ArticleStatsView.Content(
                                R.string.series_insight__stats_click_photo,
                                stat.getMentionCount(),
                            ),
                            ArticleStatsView.Content(
                                R.string.series_insight__stats_click_link,
                                stat.getFavoriteCount(),
                            ),
                            ArticleStatsView.Content(
                                R.string.series_insight__stats_click_other,
                                stat.getReplyCount(),
                            ),
                        ),
                        statTarget = "::NoStatTarget::",
                    )
                )
            }

            val allGroups = mutableListOf<HiddenGroup>()
            // The group is only added when there are items, so a missing fragment emits an empty
            // list rather than a group with no items.
            if (allStats.isNotEmpty()) {
                allGroups += HiddenGroup(
                    id = "SERIES_INSIGHT_GROUP_ID",
                    items = allStats,
                )
            }

            allGroups
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Positional arguments in order: bookmark count, reactions count or zero, null, reaction
     * count, null, and the same target marker the content rows use.
     */
    private fun toInsightItem(fragment: SeriesStatsFragment): ActionBarView.Data =
        ActionBarView.Data(
            fragment.bookmark_count,
            fragment.reactions?.count ?: 0,
            null,
            fragment.getReactionCount(),
            null,
            "::NoStatTarget::"
        )

    override fun getItemsFlow(): StateFlow<List<HiddenGroup>> = stats

    override fun isRetryEnabled(): Boolean = true

    /**
     * Everything comes from one query, so there is never another page and fetchItems supplies
     * nothing.
     */
    override fun hasMoreItems(): Boolean = false

    override suspend fun fetchItems(): Any? = null

    /**
     * Each call issues a fresh fetch for targetId; isFirstTime is not read.
     */
    override suspend fun prepareLoader(isFirstTime: Boolean): Repository.LoadState {
        val result = apolloClient.fetchWithPolicy(SeriesStatsQuery(targetId))
        when (result) {
            is GraphqlClient.Result.Failure -> {
                // Returns before the cache step, so on failure any earlier cacheJob keeps running
                // and stateFlow2 keeps its last value.
                sendResult(result.error)
                return Repository.LoadState.Failed(result.error)
            }

            is GraphqlClient.Result.Success -> {
                // A response without data or series stores null, which empties the list.
                stateFlow2.update { (result.response.data as SeriesStatsQuery.Data?)?.series?.seriesStatsFragment }
            }
        }
        // Cancelling first means only the newest collector writes to stateFlow2 once the old one
        // has stopped.
        cacheJob?.cancel()
        // Launched under supervisorJob, so this job ends with the view model's scope.
        cacheJob = viewModelScope.launch(supervisorJob) {
            apolloClient.queryAndCache(SeriesStatsQuery(targetId))
                .collect(EngagementCollector(this@ValmeZaViewModel))
        }
        return Repository.LoadState.Successfully
    }

    override fun releaseResources() {
        cacheJob?.cancel()
        cacheJob = null
        // Resetting to null makes stats emit an empty list.
        stateFlow2.update { null }
    }

    override fun setTargetId(targetId: String) {
        // Only stores the id; nothing reloads until prepareLoader runs.
        this.targetId = targetId
    }

    /**
     * Each cached response replaces the fragment the same way the first fetch does, so stats
     * re-maps on every emission.
     */
    private class EngagementCollector(private val valmeZaViewModel: ValmeZaViewModel) :
        FlowCollector<ApolloResponse<*>> {
        override suspend fun emit(value: ApolloResponse<*>) {
            valmeZaViewModel.stateFlow2.update {
                (value.data as SeriesStatsQuery.Data?)?.series?.seriesStatsFragment
            }
        }

    }
}
