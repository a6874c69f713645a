package com.meltatra.longtunman.common.accountSuggest

import app.business.data.ImageSizes
import app.feed.dao.FeedItem
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery
import app.graphql3.FeedHomeAccountSuggestLoadNextQuery
import app.graphql4.GraphqlClient
import app.paging.RangeResult
import app.stat2.SinkManager
import app.coroutine.context.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import pm.ListItemModel as ComposerItem
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * View model for managing account suggestion list state.
 *
 * It loads further pages of account suggestions either from the home feed or,
 * when [searchInAppKeyword] is set, from the explore search, and turns the
 * GraphQL responses into [FeedItem] objects for display.
 *
 * @param data Initial list of feed items to display
 * @param hasMore Whether there are more items to load
 * @param lastId The cursor ID for pagination
 * @param photoSizeUtil Utility for generating image sizes
 * @param sinkManager Collector for stat tracking
 * @param feedId The feed context ID
 * @param searchInAppKeyword Optional search keyword (null for home feed)
 * @param bditApolloClient The GraphQL client for data fetching
 *
 * @see AccountSuggestListView
 * @see FeedItem
 */
class AccountSuggestViewModel(
    data: List<FeedItem>,
    hasMore: Boolean,
    lastId: String?,
    private val photoSizeUtil: ImageSizes,
    private val sinkManager: SinkManager,
    private val feedId: String,
    private val searchInAppKeyword: String?,
    private val bditApolloClient: GraphqlClient,
) : BaseHorizontalListView.HorizontalListViewModel() {

    /**
     * A private copy, so appending pages never modifies the caller's list.
     */
    private val pageItems: MutableList<FeedItem> = data.toMutableList()

    /**
     * These defaults are overwritten in init from the constructor arguments.
     */
    private var hasMore: Boolean = true
    private var lastId: String? = null
    private var loading: Boolean = false
    /**
     * Reported by isEnded. handleError sets it to true, and only setRefreshEnabled(false) clears
     * it again.
     */
    private var refreshEnabled: Boolean = false
    /**
     * Holds the latest fetch subscription so that hiding the list can cancel it.
     */
    private var disposable: Disposable? = null

    init {
        this.lastId = lastId
        setHasMore(hasMore = hasMore)
        // Publishes a snapshot copy, so later changes to items are seen only after the next
        // setValue.
        mutableItems.setValue(pageItems.toList())
    }

    /**
     * Updates the hasMore state.
     *
     * @param hasMore Whether there are more items to load
     */
    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    /**
     * Updates the loading state.
     *
     * @param isLoading Whether an operation is in progress
     */
    fun setLoading(isLoading: Boolean) {
        this.loading = isLoading
    }

    /**
     * Returns the stat collector for analytics tracking.
     *
     * @return The [SinkManager] instance
     */
    override fun getStatCollector(): SinkManager {
        return sinkManager
    }

    /**
     * Returns whether more items can be loaded.
     *
     * @return `true` if there are more pages to load
     */
    override fun canLoadMore(): Boolean {
        return hasMore
    }

    /**
     * Returns whether loading stopped because of an error.
     *
     * @return `true` if pagination should stop
     */
    override fun isEnded(): Boolean {
        return refreshEnabled
    }

    /**
     * Returns whether a data fetch is currently in progress.
     *
     * @return `true` if loading is in progress
     */
    override fun isLoading(): Boolean {
        return loading
    }

    /**
     * Returns loading placeholder items for display during pagination.
     *
     * @return A list containing a single loading placeholder [ComposerItem]
     */
    override fun getPageItems(): List<FeedItem> {
        // The id is built from the cursor. For example, lastId "abc" gives "before::abc", and a
        // null lastId gives "before::null".
        return mutableListOf(
            ComposerItem(
                "before::$lastId",
                AccountSuggestAdapter.ItemViewType.LOADING,
                BaseLoadingView.LoadingData()
            )
        )
    }

    /**
     * Handles visibility changes of the list.
     *
     * When the view becomes hidden, any pending data fetch is cancelled.
     *
     * @param isVisible Whether the list is currently visible
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (!isVisible) {
            // A disposed fetch delivers nothing, so neither applyFirstPage nor handleError runs
            // for it, and loading ends here.
            disposable?.dispose()
            disposable = null
            setLoading(isLoading = false)
        }
    }

    /**
     * Updates the flag reported by [isEnded].
     *
     * @param refreshEnabled The new flag value
     */
    override fun setRefreshEnabled(refreshEnabled: Boolean) {
        this.refreshEnabled = refreshEnabled
    }

    /**
     * Fetches the next page of account suggestions, 10 items at a time.
     *
     * ### Home Feed (null [searchInAppKeyword])
     * Fetches account suggestions for the home feed.
     *
     * ### Explore Search ([searchInAppKeyword] present)
     * Fetches account suggestions matching the search keyword.
     *
     * After fetching, the response is parsed and applied via [applyFirstPage].
     * Errors are handled by [handleError].
     *
     * @see applyFirstPage
     * @see parseFeedPage
     * @see parseSuggestionPage
     */
    override fun fetchNextPage() {
        // Page size requested from both queries.
        val limit: Int = 10
        this.setLoading(isLoading = true)

        // A non-null keyword selects the explore query. A null keyword leaves observable null and
        // falls through to the home query below.
        val observable =
            searchInAppKeyword?.let { keyword: String ->
                this.bditApolloClient
                    .observeQuery(
                        query = FeedExploreAccountSuggestLoadNextQuery(
                            id = keyword,
                            at = this.feedId,
                            suggestAccountBeforeId = Optional.presentIfNotNull(this.lastId),
                            suggestAccountLimit = Optional.Present(limit),
                            sizeProfilePhotoS = this.photoSizeUtil.badgeSize,
                            sizeProfilePhotoM = this.photoSizeUtil.posterSize,
                            sizeProfileCoverS = this.photoSizeUtil.landscapeSize,
                            sizeProfileCoverM = this.photoSizeUtil.coverSize,
                        )
                    ).map(::parseSuggestionPage)
            }

        val finalObservable = observable ?: this.bditApolloClient
            .observeQuery(
                query = FeedHomeAccountSuggestLoadNextQuery(
                    at = this.feedId,
                    suggestAccountBeforeId = Optional.presentIfNotNull(this.lastId),
                    suggestAccountLimit = Optional.Present(limit),
                    sizeProfilePhotoS = this.photoSizeUtil.badgeSize,
                    sizeProfilePhotoM = this.photoSizeUtil.posterSize,
                    sizeProfileCoverS = this.photoSizeUtil.landscapeSize,
                    sizeProfileCoverM = this.photoSizeUtil.coverSize,
                )
            ).map(::parseFeedPage)


        // The query runs on the io scheduler. Results are applied on the main thread, where
        // mutableItems.setValue is called.
        this.disposable = finalObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::applyFirstPage, ::handleError)
    }

    /**
     * Parses the explore search account suggestion response.
     *
     * Transforms the GraphQL response into a [RangeResult] containing
     * [FeedItem] entries.
     *
     * @param response The Apollo GraphQL response
     * @return A [RangeResult] with items and pagination info, or null if the response has no suggestions
     */
    private fun parseSuggestionPage(response: ApolloResponse<FeedExploreAccountSuggestLoadNextQuery.Data>): RangeResult<*>? {
        // Only the first entry of the range is read. Any missing step yields null. A beforeId of
        // "x" gives hasMore true and lastId "x", and a null beforeId gives hasMore false.
        return response.data?.explore_menu?.feed?.range?.data?.firstOrNull()?.getOnFeedItemAccountSuggest()?.let {
            RangeResult(
                it.toItemsFromSuggestions(),
                it.accounts.range.before != null,
                it.accounts.range.before,
                null
            )
        }
    }

    /**
     * Parses the home feed account suggestion response.
     *
     * Transforms the GraphQL response into a [RangeResult] containing
     * [FeedItem] entries.
     *
     * @param response The Apollo GraphQL response
     * @return A [RangeResult] with items and pagination info, or null if the response has no suggestions
     */
    private fun parseFeedPage(response: ApolloResponse<FeedHomeAccountSuggestLoadNextQuery.Data>): RangeResult<*>? {
        // Same rules as parseSuggestionPage, applied to the home feed response shape.
        return response.data?.feed?.range?.data?.firstOrNull()?.onFeedItemAccountSuggest?.let {
            RangeResult(
                it.toItemsFromFeed(),
                it.accounts.range.before != null,
                it.accounts.range.before,
                null
            )
        }
    }

    /**
     * Applies a fetched page of results.
     *
     * This method:
     * 1. Resets the loading state
     * 2. Updates the hasMore and lastId for further pagination
     * 3. Removes any existing loading placeholders
     * 4. Adds the newly fetched items
     * 5. Updates the LiveData
     *
     * @param rangeResult The parsed pagination result
     */
    private fun applyFirstPage(rangeResult: RangeResult<*>?) {
        // A null result leaves all state and the list unchanged.
        rangeResult?.let {
            setLoading(isLoading = false)
            setHasMore(hasMore = it.hasMore)
            this.lastId = it.lastId
            // Loading placeholders are removed before the new page is appended, so the new
            // accounts follow the existing ones directly.
            pageItems.removeAll { item -> isLoadingItem(item = item) }
            pageItems.addAll(it.result.filterIsInstance<FeedItem>())
            mutableItems.setValue(pageItems.toList())
        }
    }

    /**
     * Checks if the given item is a loading placeholder.
     *
     * @param item The item to check
     * @return `true` if the item is a loading placeholder
     */
    private fun isLoadingItem(item: FeedItem): Boolean {
        return item.itemTypeEnum == AccountSuggestAdapter.ItemViewType.LOADING
    }

    /**
     * Handles errors during pagination.
     *
     * @param error The error that occurred
     */
    private fun handleError(error: Throwable) {
        setLoading(isLoading = false)
        // hasMore is left as it was. Only isEnded changes to report the stop.
        setRefreshEnabled(refreshEnabled = true)
    }
}
