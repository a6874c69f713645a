/*
 * Builds the bookmark screen's list rows from four bookmark repository states, and the mode set
 * through setBookmarkMode decides which state is shown. setBookmarkMode stores the mode, points
 * the repository at the matching bookmark type and then requests a load. The combined stateFlow
 * maps the state that fits the mode into ListItemModel rows and ListGroupModel groups, and only
 * the all mode adds section headers. currentMode is the shared state: until setBookmarkMode first
 * runs, every emission maps to an empty list. toggleLocationBookmark saves or removes one location
 * bookmark and reports the outcome as a snackbar event or an error result.
 */
package com.meltatra.longtunman.feature.bookmark.vm

import app.feed.ContentAdapter.ItemType as ViewType
import app.screen2.ScreenNamed
import androidx.lifecycle.viewModelScope
import app.graphql4.GraphqlClient
import app.article.preview.toBookmarkItem
import app.base.RepositoryViewModel
import vm.ViewEvent
import app.bookmark2.BookmarkFetchHelper as BookmarkLocationSaveRepository
import app.bookmark2.BookmarkRepository
import app.bookmark2.BookmarkArticlesRepository as BookmarkResponse
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import app.feed12.LocationFragment
import app.feed12.LocationWithReviewsFragment
import app.feed12.SeriesTeaserFragment
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import locationmapper.toLocationId as locationId
import app.location.LocationMapper
import pm.ListGroupModel
import pm.ListItemModel
import pm.ListGroupModel as ListSectionModel
import app.location.view.LocationStarView as LocationPreviewView
import context.ContextProvider
import app.schema.BookmarkAction
import app.schema.BookmarkType as ContentType
import app.series.mapper.toBookmarkItemArgs
import app.stat2.SinkManager

/**
 * bookmarkRepository goes to the base class and is read back through the inherited repository
 * property. It is cast to BookmarkRepository wherever its sub-repositories or setType are needed.
 */
class BookmarkViewModel(
    private val contextProvider: ContextProvider,
    private val bookmarkLocationSaveRepository: BookmarkLocationSaveRepository,
    bookmarkRepository: BookmarkRepository,
    sinkManager: SinkManager,
) : RepositoryViewModel(bookmarkRepository, sinkManager) {
    /**
     * One-shot events for the view. ShowSnackBar carries a string resource id, not text, so the
     * view resolves the string.
     */
    sealed class UiEvent : ViewEvent() {
        data class ShowSnackBar(val stringRes: Int) : UiEvent()
    }

    /**
     * Tabs of the bookmark screen. title and icon are resource ids, icon is null only for ALL, and
     * screenName fulfils ScreenNamed.
     */
    enum class BookmarkMode(
        val id: String,
        val title: Int,
        val icon: Int?,
        override val screenName: String,
    ) : ScreenNamed {
        ALL("all", R.string.bookmark__all, null, "bookmark:all"),
        ARTICLES("articles", R.string.bookmark__article, R.drawable.img_20_solid_article, "bookmark:article"),
        VIDEOS("videos", R.string.bookmark__video, R.drawable.img_20_solid_video, "bookmark:video"),
        PODCASTS("podcasts", R.string.bookmark__podcast, R.drawable.img_20_solid_podcast, "bookmark:podcast"),
        SERIES("series", R.string.bookmark__series, R.drawable.img_20_solid_series, "bookmark:series"),
        LOCATION("locations", R.string.bookmark__location, R.drawable.img_100_solid_no_location, "bookmark:location"),
    }

    /**
     * Null until setBookmarkMode first runs, and stateFlow treats null as nothing to show.
     */
    private var currentMode: BookmarkMode? = null

    /**
     * Built once on first use by calling the factory object's invoke. After that, every
     * getFooterItem call returns the same row.
     */
    private val emptyItem by lazy {
        EmptyStateFactory()
    }

    /**
     * Recomputes whenever any of the four repository states emits, and reads the mode at that
     * moment. The mode is not a flow input, so setBookmarkMode changes only the mode and the
     * repository type, and the list changes when a repository next emits.
     */
    val stateFlow: StateFlow<List<Any>> = combine(
        (repository as BookmarkRepository).allRepository.state,
        (repository as BookmarkRepository).articlesRepository.state,
        (repository as BookmarkRepository).seriesRepository.state,
        (repository as BookmarkRepository).locationRepository.state,
    ) { bookmarks, articles, series, locations ->
        val mode = bookmarkMode ?: return@combine emptyList<Any>()

        when (mode) {
            BookmarkMode.ALL -> {
                // In the all mode, location and series sections are added in the order their
                // bookmarks arrive. Articles are collected separately and added last as one header
                // plus one group. Example: bookmarks [Article a1, Series s, Article a2] give
                // [series section, header, group(a1, a2)].
                val result = mutableListOf<Any>()

                val articleItems = mutableListOf<ListItemModel>()
                bookmarks.items.forEach { bookmark ->
                    when (bookmark) {
                        is BookmarkResponse.Item.Article -> {
                            // The article's own bookmark action is passed so the teaser reflects
                            // its saved state. A null bookmark gives a null action.
                            val articleModel = bookmark.article.toBookmarkItem(
                                bookmarkAction = bookmark.article.bookmark?.action,
                                statTarget = "::NoStatTarget::",
                                viewUIData = null,
                            )
                            articleItems.add(
                                ListItemModel(
                                    id = articleModel.previewData.articleId,
                                    type = ViewType.ARTICLE_TEASER,
                                    data = articleModel,
                                ),
                            )
                        }
                        is BookmarkResponse.Item.Location -> {
                            // Null when the location bookmark holds no locations, so no empty
                            // section is added.
                            locationSectionOf(bookmark)?.let { section ->
                                result.add(section)
                            }
                        }
                        is BookmarkResponse.Item.Series -> {
                            toSeriesSection(bookmark)?.let { section ->
                                result.add(section)
                            }
                        }
                    }
                }
                // The posts header is added only together with a non-empty article group.
                if (articleItems.isNotEmpty()) {
                    result.add(
                        ListItemModel(
                            id = "SECTION_HEADER",
                            type = ViewType.SECTION_HEADER,
                            data = SectionHeaderView.Data(
                                title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                                    text = contextProvider.context().getString(R.string.bookmark__all_header_posts),
                                    icon = null,
                                ),
                                actionButton = null,
                                statTarget = "::NoStatTarget::",
                            ),
                        ),
                    )
                    result.add(
                        ListGroupModel(
                            id = "GROUP_ARTICLE_ID",
                            items = articleItems,
                        ),
                    )
                }

                result
            }
            // These three modes all read articlesRepository. Which kind of article it holds
            // depends on the content type chosen in setBookmarkMode.
            BookmarkMode.ARTICLES,
            BookmarkMode.VIDEOS,
            BookmarkMode.PODCASTS,
            -> {
                // filterIsInstance drops any entry that is not a BookmarkResponse.Item. mapNotNull
                // then drops location and series items, leaving only article teasers.
                val articleItems = articles.items.filterIsInstance<BookmarkResponse.Item>().mapNotNull { bookmark ->
                    when (bookmark) {
                        is BookmarkResponse.Item.Article -> {
                            val articleModel = bookmark.article.toBookmarkItem(
                                bookmarkAction = bookmark.article.bookmark?.action,
                                statTarget = "::NoStatTarget::",
                                viewUIData = null,
                            )
                            ListItemModel(
                                id = articleModel.previewData.articleId,
                                type = ViewType.ARTICLE_TEASER,
                                data = articleModel,
                            )
                        }
                        is BookmarkResponse.Item.Location, is BookmarkResponse.Item.Series -> {
                            null
                        }
                    }
                }

                // An empty result gives an empty list instead of an empty group.
                if (articleItems.isNotEmpty()) {
                    listOf(
                        ListGroupModel(
                            id = "GROUP_ARTICLE_ID",
                            items = articleItems,
                        ),
                    )
                } else {
                    emptyList()
                }
            }
            // Series mode reads seriesRepository items directly as SeriesTeaserFragment, with no
            // header.
            BookmarkMode.SERIES -> {
                val seriesItems = series.items.filterIsInstance<SeriesTeaserFragment>().map { seriesItem ->
                    val seriesModel = seriesItem.toBookmarkItemArgs(
                        bookmarkAction = seriesItem.bookmark?.action,
                        statTarget = "::NoStatTarget::",
                    )
                    // The row id comes from the mapped model's seriesId, so each teaser is keyed
                    // by its series.
                    ListItemModel(
                        id = seriesModel.norteViaData.seriesId,
                        type = ViewType.SERIES_TEASER,
                        data = seriesModel,
                    )
                }

                // Reuses the "GROUP_ARTICLE_ID" group id. Each single-type mode emits at most one
                // group, so ids within one list don't collide.
                if (seriesItems.isNotEmpty()) {
                    listOf(
                        ListGroupModel(
                            id = "GROUP_ARTICLE_ID",
                            items = seriesItems,
                        ),
                    )
                } else {
                    emptyList()
                }
            }
            // Unwraps each LocationWithReviewsFragment to its inner LocationFragment before the
            // shared mapping.
            BookmarkMode.LOCATION -> {
                val locationItems = locations.items.filterIsInstance<LocationWithReviewsFragment>().map { it.locationFragment }.toLocationItems()

                if (locationItems.isNotEmpty()) {
                    listOf(
                        ListGroupModel(
                            id = "GROUP_ARTICLE_ID",
                            items = locationItems,
                        ),
                    )
                } else {
                    emptyList()
                }
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Builds the all-mode locations section as one group: a header row followed by one row per
     * location.
     */
    private fun locationSectionOf(
        locationResponse: BookmarkResponse.Item.Location,
    ): ListSectionModel? {
        val locationItems = locationResponse.locationFragment.map { it.locationFragment }.toLocationItems()

        // Returning null here means a location bookmark with no locations adds neither a header
        // nor rows.
        if (locationItems.isEmpty()) return null

        val items = mutableListOf<ListItemModel>()
        // The header id joins the header kind and the group id, which keeps it distinct from the
        // group id and from the series header.
        items.add(
            ListItemModel(
                id = "SECTION_HEADER_GROUP||GROUP_LOCATION_ID",
                type = ViewType.SECTION_HEADER_GROUP,
                data = SectionHeaderView.Data(
                    title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                        text = contextProvider.context().getString(R.string.bookmark__all_header_location),
                        icon = R.drawable.img_100_solid_no_location,
                        iconTint = R.color.iconPrimary,
                    ),
                    actionButton = if (locationResponse.hasMore) {
                        // Shown only when hasMore is true; otherwise the header has no action
                        // button.
                        SectionHeaderView.Data.ActionButton2.NotSupportLocalizationActionButton(
                            text = contextProvider.context().getString(R.string.all__see_all),
                            viewTag = "bookmark:location:button:see_all",
                        )
                    } else {
                        null
                    },
                    statTarget = "::NoStatTarget::",
                ),
            ),
        )
        // Location rows follow the header inside the same group.
        items.addAll(locationItems)

        return ListSectionModel(
            id = "GROUP_LOCATION_ID",
            items = items,
        )
    }

    /**
     * Maps each location to a LOCATION_PREVIEW row. Both the row id and the data's locationId come
     * from locationId(), so the row id matches the location it shows. Order and count follow the
     * input list.
     */
    private fun List<LocationFragment>.toLocationItems(): List<ListItemModel> {
        return map { location ->
            ListItemModel(
                id = location.locationId(),
                type = ViewType.LOCATION_PREVIEW,
                data = LocationPreviewView.Data(
                    locationId = location.locationId(),
                    locationPhoto = LocationMapper.locationPhoto(location),
                    locationName = LocationMapper.locationName(location),
                    locationAddress = location.address,
                    locationRatingMean = location.review_summary.rating_mean,
                    locationReviewsCount = location.reviews.count,
                    bookmarkAction = location.locationShortFragment.bookmark?.action,
                    statTarget = "::NoStatTarget::",
                ),
            )
        }
    }

    /**
     * Same shape as locationSectionOf, for series. It returns null when there are no series;
     * otherwise it builds a header row, then the teasers, with a see-all button only when hasMore
     * is true.
     */
    private fun toSeriesSection(seriesResponse: BookmarkResponse.Item.Series): ListSectionModel? {
        val seriesItems = seriesResponse.seriesTeaserFragment.map { series ->
            val seriesModel = series.toBookmarkItemArgs(
                bookmarkAction = series.bookmark?.action,
                statTarget = "::NoStatTarget::",
            )
            ListItemModel(
                id = seriesModel.norteViaData.seriesId,
                type = ViewType.SERIES_TEASER,
                data = seriesModel,
            )
        }

        if (seriesItems.isEmpty()) return null

        val items = mutableListOf<ListItemModel>()
        items.add(
            ListItemModel(
                id = "SECTION_HEADER_GROUP||GROUP_SERIES_ID",
                type = ViewType.SECTION_HEADER_GROUP,
                data = SectionHeaderView.Data(
                    title = SectionHeaderView.Data.Title.NotSupportLocalizationTitle(
                        text = contextProvider.context().getString(R.string.bookmark__all_header_series),
                        icon = R.drawable.img_24_solid_series,
                        iconTint = R.color.iconPrimary,
                    ),
                    actionButton = if (seriesResponse.hasMore) {
                        SectionHeaderView.Data.ActionButton2.NotSupportLocalizationActionButton(
                            text = contextProvider.context().getString(R.string.all__see_all),
                            viewTag = "bookmark:series:button:see_all",
                        )
                    } else {
                        null
                    },
                    statTarget = "::NoStatTarget::",
                ),
            ),
        )
        items.addAll(seriesItems)

        return ListSectionModel(
            id = "GROUP_SERIES_ID",
            items = items,
        )
    }

    /**
     * The base class receives stateFlow as its item source.
     */
    override fun getItemsFlow() = stateFlow

    override fun getFooterItem(): Any? = emptyItem

    /**
     * Read-only view of currentMode, which stateFlow uses to pick its branch.
     */
    val bookmarkMode get() = currentMode

    fun setBookmarkMode(bookmarkMode: BookmarkMode) {
        // Re-selecting the current mode returns early, so the repository type isn't reset and no
        // extra load is requested.
        if (currentMode == bookmarkMode) return
        currentMode = bookmarkMode

        (repository as BookmarkRepository).setType(
            when (bookmarkMode) {
                BookmarkMode.ALL -> BookmarkRepository.BookmarkType.All
                // ARTICLES, VIDEOS and PODCASTS share one repository type and differ only by
                // content type: read, video or audio.
                BookmarkMode.ARTICLES -> BookmarkRepository.BookmarkType.ARTICLE(ContentType.read)
                BookmarkMode.VIDEOS -> BookmarkRepository.BookmarkType.ARTICLE(ContentType.video)
                BookmarkMode.PODCASTS -> BookmarkRepository.BookmarkType.ARTICLE(ContentType.audio)
                BookmarkMode.SERIES -> BookmarkRepository.BookmarkType.SERIES
                BookmarkMode.LOCATION -> BookmarkRepository.BookmarkType.LOCATION
            },
        )
        // Called only after both the mode and the repository type have been updated.
        requestLoadMore()
    }

    /**
     * Runs in viewModelScope, so the call is cancelled together with the view model. The shown
     * list is not edited here.
     */
    fun toggleLocationBookmark(locationId: String, action: BookmarkAction) {
        viewModelScope.launch {
            when (val result = bookmarkLocationSaveRepository.fetchBookmark(locationId, action)) {
                is GraphqlClient.Result.Failure -> sendResult(result.error)
                is GraphqlClient.Result.Success -> {
                    // Any action other than bookmark is reported as a removal.
                    val resId =
                        if (action == BookmarkAction.bookmark) R.string.banner__bookmarked else R.string.banner__bookmark_removed
                    sendRequest(UiEvent.ShowSnackBar(resId))
                }
            }
        }
    }
}
