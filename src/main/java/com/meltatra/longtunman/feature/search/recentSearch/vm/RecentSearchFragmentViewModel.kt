/*
 * Builds the row list for a search screen that shows trending searches, recent searches, suggested
 * people and a live preview of results for the typed keyword. fetchItems loads the search home
 * data and assembles the groups in one pass. After that load, keyword edits and searches change
 * items() in place: the trending group and the search preview group swap at position 0, and
 * notifyItemsChanged pushes the change. The latest trending list and preview results are kept in
 * fields, so groups can be rebuilt without another request. The pending preview search is held in
 * disposables, so each new keyword or search cancels the previous one.
 */
package com.meltatra.longtunman.feature.search.recentSearch.vm

import adapter.RecentSearchAdapter.ItemType
import app.analytics.ExternalAnalyticsUtil
import com.meltatra.longtunman.R
import dao.ListDao
import dao.ParentDao
import app.error.ErrorMapper
import graphql.SearchItemFragment
import graphql.SearchPreviewFragment
import app.feed.dao.GroupDao
import group.ItemDao
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import mapper.AccountMapper
import mapper.SearchPreviewMapper
import search.SearchManager
import searchitem.RecentSearchHeaderView
import melnoren.RecentSearchItemView
import melnoren.SearchPreviewForView
import searchitem.SearchPreviewView
import searchitem.SuggestHeaderView
import searchitem.SuggestItemView
import searchitem.SuggestSeeMoreView
import searchitem.TrendingSearchHeaderView
import searchitem.TrendingSearchItemView
import searchitem.TrendingSearchSeeLessView
import searchitem.TrendingSearchSeeMoreView
import app.stat2.SinkManager
import user.UserManager
import vm.ListViewModel

class RecentSearchFragmentViewModel(
    private val userManager: UserManager,
    private val searchManager: SearchManager,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : ListViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Set by saveRecentSearch and read by onViewResumed, which clears it and reloads once.
     */
    private var needsRefresh: Boolean = false
    private var limit: Int = 0
    /**
     * Written by buildTrendingSearchesGroup each time it builds a group;
     * restoreSearchPreviewTrending and refreshTrendingGroup rebuild from this copy.
     */
    private var trendingSearches: List<SearchItemFragment>? = null
    /**
     * Last preview results passed to updateSearchPreview; onKeywordChanged reuses them so rows
     * stay on screen while a new search runs.
     */
    private var searchResults: List<SearchPreviewFragment>? = null
    /**
     * Latest text from onKeywordChanged; fetchItems uses it to choose between the preview and
     * trending layouts, and performSearch compares against it to drop late responses.
     */
    private var keyword: String? = null
    /**
     * A var so renewDisposables can swap in a new container once this one is disposed.
     */
    private var disposables = CompositeDisposable()

    override fun pageLimit(): Int = limit

    /**
     * With an empty or null keyword the result is [trending, recent, suggested]; with keyword "ab"
     * it is [preview for "ab", recent, suggested], and trending is left out. A group is skipped
     * when its source list is empty.
     */
    override fun fetchItems(): Single<ListViewModel.LoadResult> {
        return userManager.loadSearchHome()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { recentSearchResult ->
                val initialItems = mutableListOf<ListDao>()

                // Built even when a keyword will leave it out, because building it also refreshes
                // the trendingSearches cache used for a later restore.
                val trendingGroup = buildTrendingSearchesGroup(
                    trendingSearchesList = recentSearchResult.data.trendingSearches,
                    isPreview = true
                )
                val recentSearchesGroup = buildRecentSearchesGroup(
                    recentSearchesList = recentSearchResult.data.recentSearches
                )
                val suggestedPeopleGroup = buildSuggestedPeopleGroup(
                    suggestedPeopleList = recentSearchResult.data.suggestedPeople,
                    hasMore = recentSearchResult.data.hasMoreSuggestedPeople
                )

                if (recentSearchesGroup != null) {
                    initialItems += recentSearchesGroup
                }

                if (suggestedPeopleGroup != null) {
                    initialItems += suggestedPeopleGroup
                }

                // Returns from flatMap early, so the trending group below is never added while a
                // keyword is set.
                keyword?.takeIf { it.isNotEmpty() }?.let { nonNullKeyword ->
                    return@flatMap searchManager.searchPreview(nonNullKeyword)
                        .map { searchResult ->
                            val keywordItems = mutableListOf<ListDao>()

                            keywordItems += buildSearchPreviewGroup(
                                searchResults = searchResult.data,
                                keyword = nonNullKeyword
                            )

                            // Index 0 puts the preview rows ahead of the recent and suggested
                            // groups.
                            initialItems.addAll(0, keywordItems)

                            initialItems
                        }
                }

                if (trendingGroup != null) {
                    initialItems.add(0, trendingGroup)
                }

                return@flatMap Single.just(initialItems)
            }
            .map { result ->
                items().clear()
                ListViewModel.LoadResult(result.toTypedArray(), false)
            }
    }

    /**
     * Returns null for an empty list. Otherwise it builds a header, up to 3 entries in preview
     * mode or every entry when expanded, then a see-more or see-less footer. For example, 5
     * entries give header, 3 items and see-more in preview mode, and header, 5 items and see-less
     * when expanded.
     */
    private fun buildTrendingSearchesGroup(
        trendingSearchesList: List<SearchItemFragment>,
        isPreview: Boolean
    ): ParentDao? {
        return trendingSearchesList.takeIf { it.isNotEmpty() }?.let {
            val melnoRenItems = mutableListOf<ItemDao>().apply {
                add(
                    ItemDao(
                        id = "TRENDING_SEARCH_HEADER",
                        type = ItemType.TRENDING_SEARCH_HEADER,
                        item = TrendingSearchHeaderView.Data("::NoStatTarget::")
                    )
                )

                val count = if (isPreview) {
                    3
                } else {
                    trendingSearchesList.size
                }

                // When expanded, count already equals the list size, so cap covers the whole list.
                val cap = Math.min(it.size, count)

                val mapLambda: ((SearchItemFragment) -> ItemDao?) = { melnoRen ->
                    melnoRen.trendingKeyword?.let { item ->
                        ItemDao(
                            id = melnoRen.getId(),
                            type = ItemType.TRENDING_SEARCH_ITEM,
                            item = TrendingSearchItemView.Data(item.keyword, melnoRen.statTarget)
                        )
                    }
                }

                // Entries with no trendingKeyword are dropped after the cap is applied, so a
                // preview can show fewer than 3 items.
                addAll(it.subList(0, cap).mapNotNull(mapLambda))

                if (isPreview) {
                    add(
                        ItemDao(
                            id = "TRENDING_SEARCH_SEE_MORE",
                            type = ItemType.TRENDING_SEARCH_SEE_MORE,
                            item = TrendingSearchSeeMoreView.Data("::NoStatTarget::")
                        )
                    )
                } else {
                    add(
                        ItemDao(
                            id = "TRENDING_SEARCH_SEE_LESS",
                            type = ItemType.TRENDING_SEARCH_SEE_LESS,
                            item = TrendingSearchSeeLessView.Data("::NoStatTarget::")
                        )
                    )
                }
            }

            // Side effect: each build overwrites the cache, including rebuilds made from the cache
            // itself.
            trendingSearches = trendingSearchesList

            GroupDao(id = "GROUP_ID_TRENDING_SEARCHES", items = melnoRenItems)
        }
    }

    /**
     * Returns null for an empty list. Each row's id is the keyword text itself, so repeated
     * keywords give rows with the same id.
     */
    private fun buildRecentSearchesGroup(recentSearchesList: List<String>): GroupDao? {
        return recentSearchesList.takeIf { it.isNotEmpty() }?.let {
            val recentSearchItems = mutableListOf<ItemDao>().apply {
                add(
                    ItemDao(
                        id = "RECENT_SEARCH_HEADER",
                        type = ItemType.RECENT_SEARCH_HEADER,
                        item = RecentSearchHeaderView.Data("::NoStatTarget::")
                    )
                )

                // Inside this lambda, it is the outer keyword list. The last row gets
                // feed_item_padding and all others the between-block margin; for 3 keywords,
                // indices 0 and 1 get the margin and index 2 gets the padding.
                val mapLambda: ((Int, String) -> ItemDao) = { index, item ->
                    val recentSearch = item
                    ItemDao(
                        id = recentSearch,
                        type = ItemType.RECENT_SEARCH_ITEM,
                        item = RecentSearchItemView.Data(
                            keyword = recentSearch,
                            padding = RecentSearchItemView.Padding(if (index == it.lastIndex) {
                                R.dimen.feed_item_padding
                            } else {
                                R.dimen.feed_item_margin_between_block
                            }),
                            statTarget = "::NoStatTarget::"
                        )
                    )
                }

                addAll(it.mapIndexed(mapLambda))
            }

            GroupDao(id = "GROUP_ID_RECENT_SEARCHES", items = recentSearchItems)
        }
    }

    /**
     * Returns null for an empty list. Entries that AccountMapper cannot turn into an account are
     * skipped, so the group can hold only the header and maybe the see-more row.
     */
    private fun buildSuggestedPeopleGroup(
        suggestedPeopleList: List<SearchItemFragment>,
        hasMore: Boolean
    ): GroupDao? {
        return suggestedPeopleList.takeIf { it.isNotEmpty() }?.let { list ->
            val suggestedPeopleItems = mutableListOf<ItemDao>().apply {
                add(
                    ItemDao(
                        id = "SUGGEST_HEADER",
                        type = ItemType.SUGGEST_HEADER,
                        item = SuggestHeaderView.Data("::NoStatTarget::")
                    )
                )

                list.forEach {
                    // Row ids come from the account id. The top padding depends only on hasMore
                    // and is the same for every row, whatever its position.
                    AccountMapper.toAccount(it)?.let { account ->
                        add(
                            ItemDao(
                                id = account.profile.accountId,
                                type = ItemType.SUGGEST_ITEM,
                                item = SuggestItemView.Data(
                                    profile = account,
                                    padding = SuggestItemView.Padding(
                                        topPaddingId = if (hasMore) {
                                            R.dimen.default_spacing_0
                                        } else {
                                            R.dimen.feed_item_margin_between_block
                                        }
                                    ),
                                    statContent = it.statTarget
                                )
                            )
                        )
                    }
                }

                // The see-more row is added only when the server reports more people.
                if (hasMore) {
                    add(
                        ItemDao(
                            id = "SUGGEST_SEE_MORE",
                            type = ItemType.SUGGEST_SEE_MORE,
                            item = SuggestSeeMoreView.Data("::NoStatTarget::")
                        )
                    )
                }
            }

            GroupDao(id = "GROUP_ID_SUGGESTED_PEOPLE", items = suggestedPeopleItems)
        }
    }

    /**
     * Never returns null: the SEARCH_PREVIEW_FOR row holding the keyword is always appended, so an
     * empty result list still yields one row.
     */
    private fun buildSearchPreviewGroup(searchResults: List<SearchPreviewFragment>, keyword: String): GroupDao {
        val searchPreviewItems = mutableListOf<ItemDao>().apply {

            // Padding is chosen by the index in the original list. If the entry at index 0 maps to
            // null, no kept row gets the larger bottom margin.
            val mapLambda: (Int, SearchPreviewFragment) -> ItemDao? = { index, searchResult ->
                val bottomPadding = if (index == 0) {
                    R.dimen.feed_item_margin_between_block
                } else {
                    R.dimen.default_spacing_0
                }
                val searchResultViewModel = SearchPreviewMapper.toData(
                    omPostItem = searchResult,
                    bottomPadding = SearchPreviewView.Padding(bottomPadding),
                    isInSearchedView = true
                )
                searchResultViewModel?.let {
                    ItemDao(
                        id = searchResult.getId(),
                        type = ItemType.SEARCH_PREVIEW,
                        item = searchResultViewModel
                    )
                }
            }

            val last = searchResults.mapIndexedNotNull(mapLambda)
            addAll(last)

            add(
                ItemDao(
                    id = "SEARCH_PREVIEW_FOR",
                    type = ItemType.SEARCH_PREVIEW_FOR,
                    item = SearchPreviewForView.Data(keyword, "::NoStatTarget::")
                )
            )
        }

        return GroupDao(id = "GROUP_ID_SEARCH_PREVIEW", items = searchPreviewItems)
    }

    /**
     * Called by reload; nothing is reset here, so the cached trending list, preview results and
     * keyword survive a reload.
     */
    override fun clearData() {
        // no-op
    }

    /**
     * Before the first load completes, this defers to the base class. After that, it reloads only
     * when saveRecentSearch has set the flag. The flag is cleared before reload, so each save
     * causes one refresh.
     */
    override fun onViewResumed() {
        if (!isInitialLoadDone()) {
            super.onViewResumed()
        } else if (needsRefresh) {
            needsRefresh = false
            reload()
        }
    }

    private fun removeTrendingGroup() {
        items().removeAll {
            it.id == "GROUP_ID_TRENDING_SEARCHES"
        }
    }

    private fun removeSearchPreviewGroup() {
        items().removeAll {
            it.id == "GROUP_ID_SEARCH_PREVIEW"
        }
    }

    /**
     * Puts a collapsed trending group back at position 0 from the cache; does nothing if no
     * trending list has been cached yet.
     */
    private fun restoreSearchPreviewTrending() {
        trendingSearches?.let {
            buildTrendingSearchesGroup(
                trendingSearchesList = it,
                isPreview = true
            )?.let {
                items().add(0, it)
            }
        }
    }

    /**
     * Replaces the trending group at its current position. If the group is absent, for example
     * while a keyword hides it, nothing is rebuilt or inserted.
     */
    private fun refreshTrendingGroup(isPreview: Boolean) {
        trendingSearches?.let {
            val itemPosition = items().indexOfFirst {
                it.id == "GROUP_ID_TRENDING_SEARCHES"
            }

            if (itemPosition != -1) {
                val group = buildTrendingSearchesGroup(
                    trendingSearchesList = it,
                    isPreview = isPreview
                )
                group?.let {
                    items()[itemPosition] = it
                }
                notifyItemsChanged()
            }
        }
    }

    fun expandTrendingSearches() {
        refreshTrendingGroup(isPreview = false)
    }

    fun collapseTrendingSearches() {
        refreshTrendingGroup(isPreview = true)
    }

    /**
     * Paging is reset and load-more turned off before load starts, so the fetch replaces the list
     * rather than adding a page.
     */
    fun reload() {
        resetPaging()
        clearData()
        setRefreshing(true)
        setLoadMoreEnabled(false)
        load()
    }

    /**
     * Removes the row from the list first, then asks the server. A server error shows a message,
     * but the row is not restored.
     */
    fun removeRecentSearch(keyword: String) {
        val groupPosition = items().indexOfFirst {
            it.id == "GROUP_ID_RECENT_SEARCHES"
        }.takeIf { it != -1 } ?: return

        // Keeps only rows whose keyword differs. If removeChildren returns null, or no recent item
        // is left beside the header, the whole group is dropped.
        items()[groupPosition].let {
            it.removeChildren { child ->
                child.type == ItemType.RECENT_SEARCH_ITEM &&
                        (child.item?.data as RecentSearchItemView.Data?)?.keyword == keyword
            }
        }?.let {
            if (!it.hasChildOfType(ItemType.RECENT_SEARCH_ITEM)) {
                items().removeAt(groupPosition)
            } else {
                items().set(groupPosition, it)
            }
        } ?: run {
            items().removeAt(groupPosition)
        }

        notifyItemsChanged()

        userManager.removeRecentSearch(keyword)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // no-op
            }) {
                showError(ErrorMapper.toError(it))
            }
    }

    /**
     * Marks the screen for a refresh on its next resume even for a blank keyword, but sends only
     * non-blank keywords; errors from that call are ignored.
     */
    fun saveRecentSearch(keyword: String) {
        needsRefresh = true

        if (!keyword.isBlank()) {
            userManager.addRecentSearch(keyword)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // no-op
                }) {
                    // no-op
                }
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything later added to it, so a new one is created
     * once the current one is disposed. Calling this and then dispose() cancels pending work, and
     * the next call returns a fresh container.
     */
    private fun renewDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        return disposables
    }

    /**
     * Replaces the preview group in place if present, otherwise inserts it at position 0; the
     * results are cached first for reuse by onKeywordChanged.
     */
    private fun updateSearchPreview(
        searchResults: List<SearchPreviewFragment>,
        keyword: String
    ) {
        val itemPosition = items().indexOfFirst {
            it.id == "GROUP_ID_SEARCH_PREVIEW"
        }

        this.searchResults = searchResults

        if (itemPosition != -1) {
            items()[itemPosition] =
                buildSearchPreviewGroup(
                    searchResults = searchResults,
                    keyword = keyword
                )
        } else {
            items().add(
                0,
                buildSearchPreviewGroup(
                    searchResults = searchResults,
                    keyword = keyword
                )
            )
        }

        notifyItemsChanged()
    }

    /**
     * Cancels any pending search before changing the list. An empty keyword brings trending back
     * in place of the preview. A non-empty one hides trending and relabels the previous results
     * with the new keyword until performSearch delivers fresh ones.
     */
    fun onKeywordChanged(keyword: String) {
        this.keyword = keyword

        renewDisposables().dispose()

        if (keyword.isEmpty()) {
            removeSearchPreviewGroup()
            restoreSearchPreviewTrending()
        } else {
            removeTrendingGroup()

            val item = this.searchResults ?: listOf<SearchPreviewFragment>()
            updateSearchPreview(item, keyword)
        }

        notifyItemsChanged(scrollToTop = false)
    }

    /**
     * Empty keywords are ignored. The search runs on the io scheduler and results arrive on the
     * main thread.
     */
    fun performSearch(keyword: String) {
        if (keyword.isNotEmpty()) {
            renewDisposables().dispose()
            renewDisposables().add(
                searchManager.searchPreview(keyword)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Drops a response that arrives after the user has typed something else,
                        // so older text cannot overwrite newer results. Errors are ignored.
                        if (this@RecentSearchFragmentViewModel.keyword == keyword) {
                            cachedItems().clear()
                            updateSearchPreview(
                                searchResults = it.data,
                                keyword = keyword
                            )
                        }
                    }) {
                        // no-op
                    }
            )
        }
    }

    /**
     * Cancels any pending preview search after the base class releases its own resources.
     */
    override fun release() {
        super.release()
        renewDisposables().dispose()
    }
}
