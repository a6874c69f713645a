/*
 * Builds the list shown on a series detail screen and holds the series data behind its options
 * menu and page suggestion. loadData fetches the series through seriesManager and stores the
 * result in seriesState. It then fills in the viewer identity if none is set, flags quarantine,
 * publishes a validation state, and starts a watch on the same query so later emissions replace
 * seriesState. uiState combines seriesState with the repository's episode stream into header and
 * episode sections. seriesId should be set through setSeriesId before a load, because the fetch,
 * the watch and every built item read it.
 */
package com.meltatra.longtunman.feature.series.seriesDetail.vm

import app.series.detail.SeriesDetailAdapter
import androidx.lifecycle.viewModelScope
import vm.BaseViewModel
import vm.LoadState
import base.launchContext
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorReachView
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.feed.view.FeedContent
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialog
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.manager.data.BditSeriesManager
import app.schema.FollowAction
import enums.ModerationStatus
import enums.PublishStatus
import fragments.SeriesLatestVersion
import fragments.SeriesMetadata
import identity.toIdentity
import items.SeriesEditInfo
import items.SeriesEpisode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pm.ListItemModel
import listitems.ListSectionModel
import mappers.authorId
import mappers.commentCount
import mappers.followState
import mappers.isAdmin
import mappers.isEditor
import mappers.isFollowing
import mappers.isOwner
import app.article.preview.isStatVisible
import mappers.listId
import mappers.reachCount
import mappers.reactionCount
import mappers.requirePage
import mappers.requireSeries
import mappers.shareUrl
import mappers.statTarget
import mappers.title
import mappers.toEpisodesHeaderItem
import app.profile.mapping.toHeaderItem
import app.graphql4.GraphqlClient
import preview.toArticlePreview
import repositories.SeriesRepository
import share.OptionsMenu
import share.ShareSheet
import app.stat2.SinkManager
import validation.ValidationState
import validation.ValidationStateFactory

class SeriesDetailFragmentViewModel(
    private val apolloClient: GraphqlClient,
    private val currentUserProvider: CurrentUserProvider,
    private val seriesManager: BditSeriesManager,
    repository: SeriesRepository,
    sinkManager: SinkManager,
) :
    BaseViewModel(repository, sinkManager) {

    /**
     * Set by setIdentity, or filled in once by resolveIdentity while both fields are null. Both
     * are passed to the fetch and to the watched query.
     */
    var identityId: String? = null
        private set
    var identityType: AuthorType? = null
        private set

    var seriesId: String = ""
        private set

    /**
     * Stays null until a successful load returns a non-null latest version.
     */
    private val seriesLoadedState = MutableStateFlow<ValidationState?>(null)
    /**
     * Only ever set to true here, when a loaded series is quarantined.
     */
    private val quarantinedState = MutableStateFlow(false)
    val quarantined = quarantinedState.asStateFlow()
    val seriesLoadedFlow: StateFlow<ValidationState?> = seriesLoadedState.asStateFlow()

    /**
     * Written by loadData and by the watch collector, and reset in onCleared. uiState, seriesInfo,
     * pageSuggestion and resolveStatTarget all read it.
     */
    private val seriesState = MutableStateFlow<BditSeriesManager.SeriesResult?>(null)
    /**
     * Kept so that each load cancels the previous watch collector before starting a new one,
     * leaving one active at a time.
     */
    private var watchJob: Job? = null
    /**
     * Re-emits whenever either the series or the episodes change. The result mixes
     * ListSectionModel and ListItemModel entries for the adapter.
     */
    private val uiState = combine(
        seriesState,
        repository.observeEpisodes(),
    ) { series, episodes ->
        val result = mutableListOf<Any>()
        val seriesInfo = mutableListOf<ListItemModel>()
        // Without a latest version no header items are built, so the list holds at most the
        // episodes section.
        series?.seriesLatestVersion?.let { seriesLatestVersion ->
            seriesInfo.add(
                ListItemModel(
                    id = "HEADER",
                    type = SeriesDetailAdapter.ViewType.HEADER,
                    data = seriesLatestVersion.toHeaderItem(resolveStatTarget(), null),
                ),
            )

            // The edit-info row is added only when the viewer owns the series.
            if (seriesLatestVersion.isOwner()) {
                seriesInfo.add(
                    ListItemModel(
                        id = "EDIT_INFO",
                        type = SeriesDetailAdapter.ViewType.EDIT_INFO,
                        data = SeriesEditInfo.Data(
                            seriesId,
                            seriesLatestVersion.requireSeries().authorId(),
                            resolveStatTarget(),
                        ),
                    ),
                )
            }

            val feedContent = FeedContent(seriesId, FeedContent.Type.SERIES, null)
            val isStatVisible = seriesLatestVersion.isStatVisible()
            // Reach and comment counts feed the author-reach part of the engagement row.
            val stats = FeedEngagementStatView.Stats(
                seriesLatestVersion.series.reachCount(),
                null,
                commentCount = seriesLatestVersion.series.commentCount(),
            )
            val authorReach = ArticleAuthorReachView.ReachData(feedContent, stats, null, resolveStatTarget())
            // Follow state falls back to not following when metadata is missing. Reaction, comment
            // and share counts come from the series, and other counts are fixed at 0.
            val engagement = FeedEngagementView.Data(
                null,
                feedContent,
                identityId,
                identityType,
                seriesLatestVersion.shareUrl(),
                series.seriesMetadata?.isFollowing() ?: false,
                false,
                false,
                series.seriesMetadata?.followState(),
                seriesLatestVersion.series.reactionCount(),
                0,
                seriesLatestVersion.series.commentCount(),
                0,
                seriesLatestVersion.series.shareCount,
                seriesLatestVersion.series.viewerReaction?.type,
                resolveStatTarget(),
            )
            seriesInfo.add(
                ListItemModel(
                    id = "ENGAGEMENT_STAT",
                    type = SeriesDetailAdapter.ViewType.ENGAGEMENT_STAT,
                    data = FeedEngagementStatView.Data(
                        false,
                        isStatVisible,
                        null,
                        authorReach,
                        engagement,
                        null,
                        0,
                        resolveStatTarget(),
                    ),
                ),
            )
            // The header, optional edit-info and engagement rows are grouped into one section;
            // toList copies them so later edits to seriesInfo don't reach it.
            result.add(ListSectionModel("SERIES_HEADER_ID", seriesInfo.toList()))

            val sectionStatTarget = seriesLatestVersion.toEpisodesHeaderItem(resolveStatTarget())

            result.add(
                ListItemModel(
                    id = "EPISODES_HEADER",
                    type = SeriesDetailAdapter.ViewType.EPISODES_HEADER,
                    data = sectionStatTarget,
                ),
            )
        }

        // The index is ignored. Each episode becomes an ITEM row keyed by its preview's itemId,
        // and it is marked published only when its status is published.
        episodes.items.mapIndexed { _, episode ->
            val statTarget = episode.statTarget
            val uiEpisode = episode.toArticlePreview(
                statTarget,
                seriesId,
                ArticlePreviewView.Flags(
                    isPublished = episode.status == PublishStatus.published,
                    viewMultipleChunks = true,
                    isCoveredByPlusOnly = false,
                ),
            )
            ListItemModel(
                id = uiEpisode.itemId,
                type = SeriesDetailAdapter.ViewType.ITEM,
                data = SeriesEpisode.Data(uiEpisode, episode.statTarget),
            )
        }.let {
            // An empty episode list adds no section. For example, a loaded series with zero
            // episodes yields only the header section and the episodes header.
            if (it.isNotEmpty()) {
                result.add(ListSectionModel("SERIES_PREVIEW_ID", it))
            }
        }
        return@combine result
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L),
        initialValue = emptyList(),
    )

    /**
     * The upstream stays active for 5000 ms after the last subscriber leaves, and collectors start
     * from an empty list.
     */
    override fun getViewState(): StateFlow<List<Any>> = uiState

    /**
     * Null until a series with a latest version has loaded. Ownership, admin and editor flags come
     * from that version.
     */
    val seriesInfo: OptionsMenu.Data?
        get() {
            return seriesState.value
                ?.seriesLatestVersion
                ?.let { series ->
                    OptionsMenu.Data(
                        series.requireSeries().statTarget(),
                        OptionsMenu.Data.Target(
                            series.requireSeries().id,
                            OptionsMenu.Data.Target.Author(series.requireSeries().authorId()),
                            series.isOwner(),
                            series.isAdmin(),
                            series.isEditor(),
                        ),
                        null,
                    )
                }
        }

    /**
     * Returns a suggestion only when the viewer's follow action on the author page is exactly
     * none. A null viewerFollow also compares unequal to none, so it yields null.
     */
    val pageSuggestion: SuggestionDialog.Data?
        get() {
            return seriesState.value?.seriesLatestVersion?.let { series ->
                if (series.author.page.viewerFollow?.action != FollowAction.none) {
                    return null
                }
                return SuggestionDialog.Data(
                    series.requireSeries().id,
                    AuthorType.PAGE,
                    series.requirePage().badge?.type,
                    series.requirePage().categoryName,
                    series.requireSeries().title() ?: "",
                    series.listId(),
                    resolveStatTarget(),
                )
            }
        }

    /**
     * The cast relies on this view model being built with a SeriesRepository, which the
     * constructor requires.
     */
    fun setSeriesId(seriesId: String) {
        this.seriesId = seriesId
        (repository as SeriesRepository).loadSeries(seriesId)
    }

    fun setIdentity(identityId: String, identityType: AuthorType) {
        // Only a change of id stores the new values and reloads. A call with the same id but a
        // different type changes nothing.
        if (this.identityId != identityId) {
            this.identityId = identityId
            this.identityType = identityType
            reload()
        }
    }

    /**
     * Falls back to the marker string both when no series is loaded and when the series has no
     * stat target.
     */
    private fun resolveStatTarget(): String {
        seriesState.value?.seriesLatestVersion?.let { series ->
            return series.requireSeries().statTarget() ?: "::NoStatTarget::"
        }
        return "::NoStatTarget::"
    }

    private fun resolveIdentity(seriesVersion: SeriesMetadata?) {
        // Runs only while both identity fields are still null, so an identity from setIdentity is
        // never overwritten. If the viewer profile is missing, or toIdentity returns null, the
        // elvis branch runs and the current user is used with type USER.
        if (identityId == null && identityType == null) {
            seriesVersion?.viewer?.identity?.profile?.let { profileInfo ->
                profileInfo.toIdentity()?.let { identity ->
                    identityId = identity.id
                    identityType = identity.type
                }
            } ?: run {
                identityId = currentUserProvider.getCurrentUserId()
                identityType = AuthorType.USER
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the series lets uiState and the getters fall back to their no-series results.
        seriesState.value = null
    }

    data class SeriesDetailViewState(val seriesLoaded: SeriesLatestVersion)

    override fun isAutoRefresh(): Boolean = true
    override suspend fun loadData(isFirstTime: Boolean): LoadState.Result {
        // The last flag is false on the first load and true on later ones. An error returns Failed
        // and leaves seriesState as it was.
        return when (val result = seriesManager.fetchSeries(seriesId, identityId, identityType, true, true, !isFirstTime)) {
            is GraphqlClient.Result.Error -> LoadState.Result.Failed(result.error)
            is GraphqlClient.Result.Success -> {
                seriesState.update {
                    result.response.data
                }
                val seriesMetadata = result.response.data.seriesMetadata
                // resolveIdentity runs after seriesState is replaced, so the watch query below
                // already uses any identity it finds.
                if (seriesMetadata != null && seriesState.value != null) {
                    resolveIdentity(seriesMetadata)
                }

                if (result.response.data.seriesLatestVersion?.series?.moderationStatus == ModerationStatus.quarantined) {
                    quarantinedState.update { true }
                }
                // The validation state is republished on each successful load that has a latest
                // version.
                result.response.data.seriesLatestVersion?.let { seriesLoaded ->
                    seriesLoadedState.update {
                        ValidationStateFactory.create(SeriesDetailViewState(seriesLoaded))
                    }
                }

                // Follow later updates of the series query.
                watchJob?.cancel()
                // Each emission rebuilds seriesState from the watched data. If an emission has no
                // data, both fields become null and the header rows drop out of uiState.
                watchJob = viewModelScope.launch(launchContext()) {
                    apolloClient.watch(
                        seriesManager.buildSeriesQuery(
                            seriesId,
                            identityId,
                            identityType,
                            true,
                            true,
                        ),
                    ).collect { result ->
                        seriesState.update {
                            BditSeriesManager.SeriesResult(
                                seriesLatestVersion = result.data?.series?.latestVersion,
                                seriesMetadata = result.data?.seriesMeta?.metadata,
                            )
                        }
                    }
                }
                // Loaded is returned once the watch is launched; it does not wait for any watch
                // emission.
                LoadState.Result.Loaded
            }
        }
    }

    fun createShareParams(
        norroVex: NorroVex,
        url: String,
        statTarget: String,
    ): ShareSheet.Params {
        // Wraps the given link and stat target into share-sheet parameters without reading any
        // view model state.
        return ShareSheet.Params(
            statTarget,
            ShareSheet.Params.Link(
                norroVex,
                url,
            ),
            ShareSheet.Params.Options(
                true,
            ),
        )
    }
}
