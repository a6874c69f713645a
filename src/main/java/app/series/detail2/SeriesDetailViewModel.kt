/*
 * Loads one series' detail and turns it, together with the paged article previews, into the
 * sectioned list an adapter shows. prepareLoader fetches the detail through seriesManager, stores
 * it in seriesState, raises the quarantine flag, publishes loadedState, and then starts a
 * query-flow collection that keeps seriesState current. sectionsFlow recombines seriesState with
 * the paging source's state on every change of either. The acting identity (authorId/authorType)
 * comes from the reaction's creator or from setIdentity, and it feeds both the fetch and the
 * engagement row. setSeriesId is expected before loading, since the fetch, the query and the
 * paging source all read the id set there.
 */
package app.series.detail2

import androidx.lifecycle.viewModelScope
import app.account4.toAccountShort
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import app.article.preview.toPreviewItem
import app.base.Repository.LoadState
import app.base.RepositoryViewModel
import app.feed12.SeriesFragment
import app.feed12.ArticlePreviewFragment
import app.feed12.SeriesReactionFragment
import app.menu.SeriesMenu
import app.menu.ShareBottomMenu
import app.graphql4.GraphqlClient
import app.paging.Resources2 as Resource
import app.paging.resourceOf
import app.schema.ArticleStatus
import app.schema.FollowAction
import app.schema.SeriesStatus
import app.series.detail.SeriesDetailAdapter
import app.feed.view2.FeedArticleView
import app.feed.view2.SeriesEditView
import app.series.mapper.canEdit
import app.series.mapper.getBadgeCount
import app.series.mapper.getCoverPhoto
import app.series.mapper.getLikeCount
import app.series.mapper.getOwnerId
import app.series.mapper.getOwnerName
import app.series.mapper.getPageFragment
import app.series.mapper.getReactionCount
import app.series.mapper.getReactionType
import app.series.mapper.getRecipientId
import app.series.mapper.getSeriesEntity
import app.series.mapper.getSeriesStatTarget
import app.series.mapper.isEngagementEnabled
import app.series.mapper.isLikedBy
import app.series.mapper.isLocked
import app.series.mapper.isPromoted
import app.series.mapper.toDetailStatState
import app.series.mapper.toIntroductionSectionState
import app.series.pager.SeriesArticlesPagingSource
import app.stat2.SinkManager
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.common.article.view.cache.ArticleAuthorReachView
import com.meltatra.longtunman.common.article.view.cache.content.FeedEngagementStatView
import com.meltatra.longtunman.common.feed.view.EngagementTarget
import com.meltatra.longtunman.common.feed.view.FeedEngagementView
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher
import com.meltatra.longtunman.feature.bookmark.view.ArticlePreviewView
import com.meltatra.longtunman.manager.data.BditSeriesManager
import com.meltatra.longtunman.manager.data.BditSeriesManager.SeriesDataResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.asFlow
import app.graphql3.SeriesQuery

/**
 * Builds on RepositoryViewModel: it supplies the items flow through getItemsFlow and the detail
 * fetch through prepareLoader, while the inherited base drives loading from the paging source.
 */
class SeriesDetailViewModel(
    private val apolloClient: GraphqlClient,
    private val currentUserProvider: CurrentUserProvider,
    private val seriesManager: BditSeriesManager,
    repository: SeriesArticlesPagingSource,
    sinkManager: SinkManager,
) : RepositoryViewModel(repository, sinkManager) {

    data class SeriesDetailViewState(val seriesLoaded: SeriesFragment)

    /**
     * Null until a load returns a non-null seriesFragment; releaseResources does not clear it, so
     * it keeps the last loaded series.
     */
    private val loadedStateFlow = MutableStateFlow<Resource<SeriesDetailViewState>?>(null)
    /**
     * Set to true once a loaded series has quarantined status; nothing here sets it back to false.
     */
    private val quarantinedFlow = MutableStateFlow(false)

    val quarantinedState = quarantinedFlow.asStateFlow()

    val loadedState = loadedStateFlow.asStateFlow()

    /**
     * Latest series and reaction snapshot, written by prepareLoader and by the query collection
     * and cleared on release; sectionsFlow and every build method read from it.
     */
    private val seriesState = MutableStateFlow<SeriesDataResponse?>(null)

    /**
     * Kept so that a reload or releaseResources cancels the previous collection instead of leaving
     * two running.
     */
    private var seriesQueryJob: Job? = null

    private var seriesId: String = ""
    /**
     * Both stay null until a reaction supplies a creator or setIdentity is called.
     */
    private var authorId: String? = null
    private var authorType: AuthorType? = null

    /**
     * Falls back to the fixed "::NoStatTarget::" marker while no series is loaded, so rows built
     * before the load still get a non-null target.
     */
    private val statTarget: String
        get() {
            return seriesState.value?.seriesFragment
                ?.getSeriesEntity()
                ?.getSeriesStatTarget()
                ?: "::NoStatTarget::"
        }

    fun getAuthorId(): String? {
        return authorId
    }

    fun getAuthorType(): AuthorType? {
        return authorType
    }

    // Takes the acting identity from the reaction's creator once, falling back to the current user.
    private fun SeriesReactionFragment?.cacheAuthorFromReaction() {
        // The first identity cached wins; later reactions cannot overwrite it, and only
        // setIdentity replaces it.
        if (authorId != null || authorType != null) return
        // A null receiver means there is no reaction, so the current user is used as a USER
        // identity.
        this ?: run {
            authorId = currentUserProvider.getCurrentUserId()
            authorType = AuthorType.USER
            return
        }
        // When the reaction has a resolvable creator account, its id and type become the identity.
        reaction?.creator?.accountShortFragment?.toAccountShort()?.let {
            authorId = it.id
            authorType = it.type
            return
        }
        // A reaction whose creator cannot be resolved falls back to the current user, as in the
        // null case.
        authorId = currentUserProvider.getCurrentUserId()
        authorType = AuthorType.USER
    }

    fun setIdentity(identityId: String, identityType: AuthorType) {
        // Only the id is compared, so the same id with a different type changes nothing and does
        // not reload.
        if (authorId == identityId) return
        authorId = identityId
        authorType = identityType
        // Restarting reloads, so prepareLoader fetches again with the new display account.
        this.restart()
    }

    /**
     * Re-emits whenever seriesState or the paging state changes; WhileSubscribed(5000) keeps the
     * upstream alive for five seconds after the last collector, and the list starts out empty.
     */
    private val sectionsFlow: StateFlow<List<Any>> = combine(
        seriesState,
        repository.state,
    ) { series, items ->
        val menuSections = mutableListOf<Any>()
        val seriesComposer = mutableListOf<ComposerItem>()
        // The header section and the episodes header exist only once a series is loaded; before
        // that the list holds at most the preview section.
        series?.seriesFragment?.let { serie ->
            val introItem = serie.toIntroductionSectionState(statTarget, null)
            seriesComposer.add(
                ComposerItem(
                    "HEADER",
                    type = SeriesDetailAdapter.ViewType.HEADER,
                    data = introItem
                )
            )
            // The edit row is added only for series the viewer can edit, and it carries the
            // owner's account id.
            if (serie.canEdit()) {
                val accountId = serie.getSeriesEntity().getOwnerId()
                val editItem = SeriesEditView.SeriesData(seriesId, accountId, statTarget)
                seriesComposer.add(
                    ComposerItem(
                        "EDIT_INFO",
                        type = SeriesDetailAdapter.ViewType.EDIT_INFO,
                        data = editItem
                    )
                )
            }
            // The badge count is used both as the share click count in the stat data and in the
            // engagement data; the liked flag defaults to false when no reaction is loaded.
            seriesComposer.add(
                ComposerItem(
                    "ENGAGEMENT_STAT",
                    type = SeriesDetailAdapter.ViewType.ENGAGEMENT_STAT,
                    data = serie.let { it ->
                        val engageTarget = EngagementTarget(seriesId, EngagementTarget.EngagementTargetType.SERIES, null)
                        val stat = FeedEngagementStatView.ArticleStatData(
                            it.norteViaFragment.getLikeCount(),
                            null,
                            shareClickCount = it.norteViaFragment.getBadgeCount()
                        )
                        FeedEngagementStatView.Data(
                            false,
                            it.isEngagementEnabled(),
                            null,
                            ArticleAuthorReachView.ReachData(
                                engageTarget,
                                stat,
                                null,
                                statTarget
                            ),
                            FeedEngagementView.Data(
                                null,
                                engageTarget,
                                getAuthorId(),
                                getAuthorType(),
                                it.getRecipientId(),
                                series?.seriesReactionFragment?.isLikedBy() ?: false,
                                false,
                                false,
                                series?.seriesReactionFragment?.getReactionType(),
                                it.norteViaFragment.seriesTeaserReactionFragment.reactions?.count ?: 0,
                                0,
                                it.norteViaFragment.getBadgeCount(),
                                0,
                                it.norteViaFragment.bookmark_count,
                                it.norteViaFragment.bookmark?.action,
                                statTarget
                            ),
                            null,
                            0,
                            statTarget
                        )
                    }
                )
            )
            // The header rows are grouped in one section, but the episodes header is added as a
            // bare item, so the list mixes sections and items and must be List<Any>.
            menuSections.add(MenuSection("SERIES_HEADER_ID", seriesComposer.toList()))
            menuSections.add(
                ComposerItem(
                    "EPISODES_HEADER",
                    type = SeriesDetailAdapter.ViewType.EPISODES_HEADER,
                    data = serie.toDetailStatState(statTarget)
                )
            )
        }
        // Only ArticlePreviewFragment entries are kept; stat_target acts as the article id, and
        // the sentiment badge shows only for published articles.
        val itemsSections = items.items.filterIsInstance<ArticlePreviewFragment>().mapIndexed { i, item ->
            val articleId = item.stat_target
            val previewViewData = ArticlePreviewView.ViewUIData(
                showSentimentBadge = item.status == ArticleStatus.published,
            )
            val previewData = item.toPreviewItem(
                articleId,
                seriesId,
                previewViewData,
            )
            // Each row is keyed by the preview's articleId, so duplicate ids in the page would
            // give duplicate keys.
            ComposerItem(
                previewData.articleId,
                type = SeriesDetailAdapter.ViewType.ITEM,
                data = FeedArticleView.ArticleData(previewData, item.stat_target)
            )
        }
        // An empty page leaves the preview section out entirely, so a loaded series with no
        // articles yields exactly two entries.
        if (itemsSections.isNotEmpty()) {
            menuSections.add(MenuSection("SERIES_PREVIEW_ID", itemsSections))
        }
        menuSections
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    override fun getItemsFlow(): StateFlow<List<Any>> {
        return sectionsFlow
    }

    fun usesSections(): Boolean {
        return true
    }

    /**
     * Keeps this model and the paging source on the same series, since each reads its own copy of
     * the id.
     */
    fun setSeriesId(seriesId: String) {
        this.seriesId = seriesId
        (repository as SeriesArticlesPagingSource).updateSeriesId(seriesId)
    }

    /**
     * Cancels the query collection and clears seriesState, so sectionsFlow drops the header rows;
     * loadedState and the quarantine flag are left unchanged.
     */
    override fun releaseResources() {
        super.releaseResources()
        seriesQueryJob?.cancel()
        seriesQueryJob = null
        seriesState.value = null
    }

    /**
     * A reload (isFirstTime false) passes replaceCache true, while the first load may be served
     * from cache.
     */
    override suspend fun prepareLoader(isFirstTime: Boolean): LoadState {
        val result = seriesManager.fetchSeriesDetail(
            seriesId = seriesId,
            displayAccountId = authorId,
            displayAccountType = authorType,
            loadReactions = true,
            loadDetails = true,
            replaceCache = !isFirstTime
        )
        // A failure returns before any state is touched, so earlier data stays visible.
        val response = when (result) {
            is GraphqlClient.Result.Failure -> return LoadState.Failed(result.error)
            is GraphqlClient.Result.Success -> result.response
        }
        // seriesState is updated first, so identity caching and quarantine checks follow the same
        // response.
        seriesState.update { response.result }
        val reaction = response.result.seriesReactionFragment
        // The identity is cached only when the response has a reaction; because caching stops
        // early once set, later loads keep the first identity.
        if (reaction != null && seriesState.value != null) {
            reaction.cacheAuthorFromReaction()
        }
        if (response.result.seriesFragment?.norteViaFragment?.status == SeriesStatus.quarantined) {
            quarantinedFlow.update { true }
        }
        // A response without a seriesFragment leaves loadedState at its previous value.
        response.result.seriesFragment?.let { seriesLoaded ->
            loadedStateFlow.update { resourceOf(SeriesDetailViewState(seriesLoaded)) }
        }
        // Keeps the series state in sync with later results of the series query.
        seriesQueryJob?.cancel()
        // Runs on IO with the id and identity current at launch; each emission replaces
        // seriesState, with null parts when the data lacks them.
        seriesQueryJob = viewModelScope.launch(Dispatchers.IO) {
            apolloClient.queryFlow(
                seriesManager.createSeriesQuery(
                    getSeriesId(),
                    getAuthorId(),
                    getAuthorType(),
                    loadReactions = true,
                    loadDetails = true
                )
            ).asFlow().collect { queryResponse ->
                seriesState.update {
                    SeriesDataResponse(
                        (queryResponse.data as SeriesQuery.Data?)?.series?.seriesFragment,
                        (queryResponse.data as SeriesQuery.Data?)?.seriesReaction?.seriesReactionFragment
                    )
                }
            }
        }
        // Success is reported while the collection keeps running in the background.
        return LoadState.Successfully
    }


    /**
     * Returns null until a series is loaded; otherwise it maps the entity's id, owner and flags
     * into the menu data under its own stat target.
     */
    fun buildSeriesDetail(): SeriesMenu.Data? {
        return seriesState.value?.seriesFragment?.let { series ->
            val serie = series.getSeriesEntity()
            val id = serie.id
            val canEdit = series.canEdit()
            val isPromoted = series.isPromoted()
            val isLocked = series.isLocked()
            val ownerId = serie.getOwnerId()
            val author = SeriesMenu.Data.Series.Author(ownerId)
            val matchingSeries = SeriesMenu.Data.Series(
                id = id,
                author = author,
                canEdit = canEdit,
                canDelete = isPromoted,
                canFeedback = isLocked
            )
            SeriesMenu.Data(
                serie.getSeriesStatTarget(),
                matchingSeries,
                null
            )
        }
    }

    fun getSeriesId(): String {
        return seriesId
    }

    /**
     * Depends only on its arguments; the statTarget parameter shadows the property of the same
     * name.
     */
    fun buildShareRequest(
        norroVex: NorroVex,
        url: String,
        statTarget: String
    ): ShareBottomMenu.ShareData {
        return ShareBottomMenu.ShareData(
            statTarget = statTarget,
            share = ShareBottomMenu.ShareData.ShareContent(
                origin = norroVex,
                url = url,
            ),
            option = ShareBottomMenu.ShareData.ShareOption(
                canShareWithComment = true
            )
        )
    }

    /**
     * Builds the suggestion only when the page's follow action is none and otherwise returns null;
     * a missing owner name becomes an empty string, and the official account type is passed as
     * lastUpdate.
     */
    fun buildSuggestionDialogState(): SuggestionDialogLauncher.AccountSummary? {
        return seriesState.value?.seriesFragment?.let { series ->
            if (series.getPageFragment().follow?.action == FollowAction.none) {
                val lastUpdate = series.getPageFragment().official_account?.type
                val verifiedTime = series.getPageFragment().verified_time
                val name = series.getSeriesEntity().getOwnerName()
                SuggestionDialogLauncher.AccountSummary(
                    series.getSeriesEntity().id,
                    AuthorType.PAGE,
                    lastUpdate,
                    verifiedTime,
                    name ?: "",
                    series.getCoverPhoto(),
                    statTarget
                )
            } else null
        }
    }
}
