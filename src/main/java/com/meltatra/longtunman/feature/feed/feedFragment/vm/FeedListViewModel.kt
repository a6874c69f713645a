/*
 * Pages feed sections from a stream that each subclass supplies, turns every section into list
 * rows, and keeps those rows in step when a single section changes. createSource runs createStream
 * on the io scheduler and maps each result on the main thread. That mapping appends the sections
 * to feedItems, builds their rows and stores the next cursor. Section events such as monetize,
 * sponsor, toggle, ad, report and error find their section in feedItems by feed id, replace that
 * feed's rows in items at the same position, and publish the list again. Visibility tracking
 * attaches and detaches sections only between onResume and onPause, and horizontal row view models
 * are cached by row id until onReset.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.PagingViewModel
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.accountSuggest.AccountSuggestViewModel
import com.meltatra.longtunman.common.accountSuggest.FeedItemAccountSuggestView
import com.meltatra.longtunman.common.article.view.cache.content.ContentCallbacks
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.feed.view.UserPagesPresenter
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.common.feed.view.bookmarks.BookmarksViewModel
import com.meltatra.longtunman.common.feed.view.invest.FeedStockInvestorRelationListView
import com.meltatra.longtunman.common.feed.view.invest.StockInvestorRelationViewModel
import com.meltatra.longtunman.common.feed.view.investSuggest.InvestSuggestListeners
import com.meltatra.longtunman.common.feed.view.investSuggest.InvestSuggestViewModel
import com.meltatra.longtunman.common.feed.view.investSuggest.InvestSuggestAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import pm.ListItemModel
import com.meltatra.longtunman.common.feed.view.locationAffiliate.LocationAffiliateView
import com.meltatra.longtunman.common.feed.view.locationAffiliate.LocationAffiliateViewModel
import com.meltatra.longtunman.common.feed.view.podcast.RecentPodcasterViewModel
import com.meltatra.longtunman.common.feed.view.voucher.VoucherFeedViewModel
import com.meltatra.longtunman.common.feed.view.vouchers.accountSuggest.FeedVoucherAccountSuggestViewModel
import com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationSectionView
import com.meltatra.longtunman.common.feed.view.vouchers.location.VoucherLocationViewModel
import com.meltatra.longtunman.common.feed.view.vouchers.suggest.VoucherSuggestItem
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView.HorizontalListViewModel
import com.meltatra.longtunman.common.series.selbeZoPreview.view.NorteViaListeners
import com.meltatra.longtunman.common.series.selbeZoPreview.view.NorteViaActions
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import app.menu.QuestionMenuProvider2
import app.menu.FileUploadMenuProvider
import app.reading.ReadingState
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import app.analytics.EventTracker
import app.feed.view.RecentPodcastView
import app.feed.view.FeedShimmerView
import app.feed.view.FeedVoucherSuggestView
import app.feed.view.FeedVoucherSuggestView2
import app.feed.view.TextRowView
import app.stat2.SinkManager
import app.paging.RangeResult
import app.feed.dao.SyteVanItemContent
import app.paging.resourceOf
import app.error.ErrorInfo
import app.business.data.ImageSizes
import app.feed.dao.FeedItem
import app.feed.dao.IndexedFilter
import app.feed9.GroupItem
import app.feed9.FeedSingleDao
import app.feed9.FeedWatcherSingleData
import app.feed8.FeedViewStateHelper
import app.feed5.FeedItemSection
import app.feature.contract.LoadingListener
import app.feature.contract.AccountSource
import app.feature.contract.AdAttachListener
import app.feature.contract.SuggestionDialogProvider
import app.feature.contract.ProfileRequestFactory
import app.feature.contract.EditRequestFactory
import app.feature.contract.MessageListener
import app.feature.contract.ToggleListener
import app.feature.contract.CompletionListener
import app.feature.contract.SearchRequestFactory
import app.feature.contract.StatusListener
import app.feature.contract.ItemsListener
import app.feature.contract.ReportListener
import app.menu.SponsorMenuProvider
import app.menu.LorvaRenMenuProvider
import app.menu.ShareBottomMenu
import app.menu.view.TopicButtonView
import app.topic.menu.ArticleTopicMenu
import app.topic.menu.BaseTopicMenu
import questiondetail.QuestionTopicListView
import questionmenu.QuestionTopicMenu
import horizontallist.HorizontalListState
import app.graphql4.GraphqlClient
import context.ContextProvider
import app.screen.BaseActivity
import java.util.ArrayList
import java.util.HashMap

/**
 * Subclasses provide createStream. Its success value is cast to RangeResult and its result to a
 * list of FeedItemSection without a type check, so any other value fails inside the stream with a
 * ClassCastException.
 */
abstract class FeedListViewModel(
    private val bditApolloClient: GraphqlClient,
    @JvmField protected val contextProvider: ContextProvider,
    @JvmField protected val photoSizeUtil: ImageSizes,
    @JvmField protected val currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), FeedViewModel, ItemsListener {
    /**
     * The same sink that is passed to the superclass, handed to every horizontal row view model
     * built in createItemView.
     */
    @JvmField
    protected val statCollector = sinkManager
    /**
     * Page size reported to the paging superclass through getPageSize.
     */
    @JvmField protected val pageSize = 10
    /**
     * Fixed at true here, so onResume always calls loadFirstPage unless a subclass overrides
     * isAutoLoadEnabled.
     */
    private val autoLoadEnabled = true
    /**
     * Shimmer row returned by getCurrentRequest. Like loadingItem and the empty row, it carries
     * the no-stat-target and no-feed-id markers, so it is not linked to any feed section.
     */
    private val placeholderItem: FeedItem = FeedSingleDao("PLACEHOLDER_LOADING", FeedItemType.PLACEHOLDER_LOADING, FeedShimmerView.Data("::NoStatTarget::"), "::NoFeedId::")
    private val loadingItem = FeedSingleDao("LOADING", FeedItemType.LOADING, BaseLoadingView.LoadingData("::NoStatTarget::"), "::NoFeedId::")
    /**
     * Every section received since the last reset, in arrival order. All lookups by feed id use
     * firstOrNull, so when two sections share an id the earlier one always wins.
     */
    @JvmField protected val feedItems = arrayListOf<FeedItemSection>()
    /**
     * Sections that were on screen at the last unpaused onVisibleDaosChanged. onResume reattaches
     * exactly this set.
     */
    private val visibleItems = ArrayList<FeedItemSection>()
    @JvmField
    protected val dataState = MutableLiveData<BaseUserProfileActivity.AccountData>()
    private val emptyState = MutableLiveData<EmptyUITemplateView.EmptyUIData>()
    /**
     * The position the list should scroll to, set by screens that open at their sticky header.
     */
    @JvmField
    protected val scrollState = MutableLiveData<Int>()
    /**
     * Too-old flag for the feed. The request signal can set it either way, and refresh resets it
     * to false.
     */
    private val refreshState = MutableLiveData<FeedViewModel.FeedTooOldViewState>()
    /**
     * Starts true, so visibility changes are dropped until the first onResume.
     */
    private var paused = true
    /**
     * Keyed by FeedItem id. Only createItemView fills it and only onReset clears it, so
     * a horizontal row rebound with the same id reuses its state.
     */
    private val itemViewCache = hashMapOf<String, HorizontalListViewModel>()

    private var pageOffset = 0
    /**
     * The lastId of the newest response, or null after onReset. Subclasses read it to ask for the
     * next page.
     */
    @JvmField protected var nextCursor: String? = null
    /**
     * Set again on every onResume and disposed in onPause, so at most one too-old subscription is
     * live while resumed.
     */
    private var requestSubscription: Disposable? = null
    /**
     * Grows by the number of sections that leave the screen in each onVisibleDaosChanged.
     */
    private var impressionCount = 0
    /**
     * Default source for getRequestDisposable. While it is null, onResume subscribes to nothing.
     */
    private var pendingDisposable: BehaviorSubject<Any>? = null


    override fun getRefreshState(): MutableLiveData<FeedViewModel.FeedTooOldViewState> {
        return refreshState
    }

    override fun getDataState(): MutableLiveData<BaseUserProfileActivity.AccountData> {
        return dataState
    }

    override fun getEmptyState(): MutableLiveData<EmptyUITemplateView.EmptyUIData> {
        return emptyState
    }

    fun getScrollState(): MutableLiveData<Int> = scrollState

    /**
     * Returns the shimmer placeholder row, not a network request.
     */
    override fun getCurrentRequest(): FeedItem {
        return placeholderItem
    }

    /**
     * Returns the loading row shown while the next page loads.
     */
    override fun getBaseRequest(): FeedSingleDao {
        return loadingItem
    }

    override fun getPageOffset(): Int {
        return pageOffset
    }

    /**
     * Tracking id comes from FeedViewStateHelper, worked out from this view model.
     */
    override fun getTrackingId(): String? {
        return FeedViewStateHelper.getFeedTitle(this)
    }

    /**
     * Must emit a RangeResult whose result is a list of FeedItemSection; see createSource.
     */
    abstract fun createStream(): Single<*>
    abstract fun initFeed(context: Context, initData: FeedInitVMData)

    /**
     * Because of observeOn, mapFeedResponse and its changes to feedItems and nextCursor always run
     * on the main thread, the same thread that the event handlers below use.
     */
    override fun createSource(): Single<PagingViewModel.LoadNextResult> {
        return createStream()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { mapFeedResponse(it as RangeResult<*>) }
    }

    // Collects the new feeds and flattens their items; an empty marker is added when no feed is known yet.
    private fun mapFeedResponse(response: RangeResult<*>): PagingViewModel.LoadNextResult {
        // Sections are appended before isFirstPage runs, so the default check sees them. With the
        // default, a first page of 0 feeds gives [EMPTY], while a first page of 3 feeds or any
        // later page gives no marker.
        @Suppress("UNCHECKED_CAST")
        val feeds = response.result as List<FeedItemSection>
        // Appending here, before isFirstPage, is what lets the default check report an empty feed
        // only when nothing has arrived since the reset.
        feedItems.addAll(feeds)
        val list = ArrayList<SyteVanItemContent>()
        if (isFirstPage(response)) {
            list.removeAll { it.hasContentKey(FeedItemType.EMPTY) }
            feeds.forEach { list.addAll(it.buildItems()) }
            // Set in both branches. A response without a lastId therefore clears the cursor.
            nextCursor = response.lastId
            // The empty marker goes after any section rows of the page.
            list.add(createEmptyFeedItem())
        } else {
            list.removeAll { it.hasContentKey(FeedItemType.EMPTY) }
            feeds.forEach { list.addAll(it.buildItems()) }
            nextCursor = response.lastId
        }
        // hasMore comes from the response; isFirstPage only decides whether the empty marker is
        // appended.
        return PagingViewModel.LoadNextResult(list.toTypedArray(), response.hasMore, response.queryName)
    }

    /**
     * Exposes the constructor's user provider to subclasses.
     */
    protected fun getCurrentUserProvider(): CurrentUserProvider {
        return currentUserProvider
    }

    /**
     * Subclasses may override this to decide from the response itself. The default ignores the
     * response and reads feedItems after this page's sections have been appended.
     */
    open fun isFirstPage(response: RangeResult<*>): Boolean {
        return feedItems.isEmpty()
    }

    /**
     * Clearing the cursor, sections and row cache makes the next load start over and rebuild every
     * horizontal row. Disposing the superclass's compositeDisposable cancels the subscriptions it
     * holds.
     */
    override fun onReset() {
        nextCursor = null
        feedItems.clear()
        itemViewCache.clear()
        compositeDisposable.dispose()
    }

    override fun getPageSize(): Int {
        return pageSize
    }


    /**
     * Image size helper shared with row view models and subclasses.
     */
    protected fun getPhotoSizeUtil(): ImageSizes {
        return photoSizeUtil
    }

    protected fun getNextCursor(): String? {
        return nextCursor
    }

    /**
     * Subclasses override this to supply the too-old signal. Each emission must be a Boolean,
     * because subscribeRequest casts it.
     */
    open fun getRequestDisposable(): BehaviorSubject<*>? {
        return pendingDisposable
    }

    open fun isAutoLoadEnabled(): Boolean {
        return autoLoadEnabled
    }



    /**
     * Called on every onResume and disposed in onPause. Each emission is cast to Boolean and
     * published as the too-old state. When getRequestDisposable returns null, nothing is
     * subscribed and requestSubscription becomes null.
     */
    private fun subscribeRequest() {
        // Switching to the main thread is needed because publishRefreshState calls
        // LiveData.setValue, which must run on the main thread.
        requestSubscription = getRequestDisposable()?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { isTooOld ->
                publishRefreshState(isTooOld as Boolean)
            },  // OnNext
            { throwable ->
                ignoreError(throwable)
            } // OnError
        )
    }



    /**
     * Republishes the whole current items list. A null error gives a null resource, and canLoad is
     * passed through from the superclass unchanged.
     */
    protected fun notifyFeedChanged(error: ErrorInfo?) {
        getStateLiveData2().setValue(
            PagingViewModel.ViewState(
                items,
                error?.let { resourceOf(it) },
                canLoad
            )
        )
    }

    protected fun getApolloClient(): GraphqlClient {
        return bditApolloClient
    }

    protected fun getContextProvider(): ContextProvider {
        return contextProvider
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller affect every lookup in this
     * class.
     */
    protected fun getFeedItems(): ArrayList<FeedItemSection> {
        return feedItems
    }

    /**
     * Maps visible row ids to the sections that own them. Example: visible ids [a1, a2, b1], where
     * a1 and a2 are rows of feed A and b1 is a row of feed B, give [A, B]. Rows that are not
     * GroupItem give null and are dropped, as are feed ids that have no section.
     */
    protected fun filterVisibleFeeds(
        visibleDaoIdList: List<String>,
        itemList: List<SyteVanItemContent>,
        feedList: List<FeedItemSection>
    ): List<FeedItemSection> {
        // contains scans the whole id list, so the cost grows with rows times visible ids.
        var list = itemList.filter { visibleDaoIdList.contains( it.id ) }

        var uidList = list.map {
            (it as? GroupItem)?.feedId
        }

        var filterfeed = uidList.map { feedId ->
            feedList.firstOrNull { feed-> feedId == feed.itemId}
        }

        // toSet keeps first-seen order and removes sections that are equal, so a feed with several
        // visible rows appears once.
        return filterfeed.filterNotNull().toSet().toList()
    }


    private fun publishRefreshState(isTooOld: Boolean) {
        getRefreshState().setValue(FeedViewModel.FeedTooOldViewState(isTooOld))
    }

    // Errors of the refresh signal are ignored.
    private fun ignoreError(throwable: Throwable) {

    }

    /**
     * Covers every loaded section, not only the visible ones, and marks each one inactive before
     * detaching it.
     */
    private fun detachFeeds() {
        feedItems.forEach {
            it.setActive(false)
            it.detach()
        }
    }

    /**
     * Reattaches only the sections recorded at the last unpaused visibility change, passing this
     * view model as their listener.
     */
    private fun attachVisibleFeeds() {
        visibleItems.forEach {
            it.setActive(true)
            it.attach(this@FeedListViewModel)
        }
    }

    /**
     * Example: items [X, A1, A2, Y] for feed A. fromIndex is 1. Removal leaves [X, Y], and the
     * rebuilt rows are inserted at 1. Sections that do not implement CompletionListener, and feeds
     * with no rows, are ignored.
     */
    override fun updateMonetizedFeed(
        feedId: String,
        monetized: Boolean,
        monetizedSectionId: String
    ) {
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return
        if( target !is CompletionListener ) return
        // Taken before removal. The first match is the lowest matching index, so removal deletes
        // no row in front of it and the index stays valid.
        val fromIndex = items.indexOfFirst {
            it is GroupItem && it.feedId == feedId
        }
        if( fromIndex < 0 ) return

        items.removeAll {
            if( it is GroupItem && it.feedId == feedId) {
                true
            }else{
                false
            }
        }
        // The state must change before buildItems, or the rebuilt rows would show the old state.
        target.onFinished(monetized,monetizedSectionId)
        items.addAll(fromIndex, target.buildItems())
        notifyFeedChanged(null)

    }

    /**
     * Same replace-in-place steps as updateMonetizedFeed, with sponsor state passed to
     * onStatusChanged on a StatusListener section.
     */
    override fun updateSponsoredFeed(feedId: String, sponsored: Boolean, sponsorId: String) {
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return
        if( target !is StatusListener ) return
        val fromIndex = items.indexOfFirst {
            it is GroupItem && it.feedId == feedId
        }
        if( fromIndex < 0 ) return

        items.removeAll {
            if( it is GroupItem && it.feedId == feedId) {
                true
            }else{
                false
            }
        }
        target.onStatusChanged(sponsored,sponsorId)
        items.addAll(fromIndex, target.buildItems())
        notifyFeedChanged(null)
    }

    /**
     * Same replace-in-place steps as updateMonetizedFeed, using onToggle (the section's hidden author flag).
     */
    override fun setFeedFlag(feedId: String, following: Boolean) {
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return
        // Sections that are not a ToggleListener are left untouched, with no rebuild and no
        // publish.
        if( target !is ToggleListener ) return
        val fromIndex = items.indexOfFirst {
            it is GroupItem && it.feedId == feedId
        }
        if( fromIndex < 0 ) return

        items.removeAll {
            if( it is GroupItem && it.feedId == feedId) {
                true
            }else{
                false
            }
        }
        target.onToggle(following)
        items.addAll(fromIndex, target.buildItems())
        notifyFeedChanged(null)
    }


    /**
     * Finds the row of this feed that covers pageIndex, either an IndexedFilter with that exact
     * index or a row whose containsIndex says so. That row is replaced by the rows insertItems
     * builds from the loaded items.
     */
    override fun onItemsLoaded(feedId: String, pageIndex: Int, daoList: List<*>) {
        val fromIndex = items.indexOfFirst {
            it is GroupItem && (it.feedId == feedId) && (
                    (it is IndexedFilter && it.getIndex() == pageIndex) || it.containsIndex(pageIndex))
        }
        // No row of this feed covers the page, so the loaded items are discarded.
        if( fromIndex == -1) return

        val currentFeedItem = items[fromIndex] as GroupItem

        val insertList = currentFeedItem.insertItems(pageIndex, daoList.filterIsInstance<SyteVanItemContent>())

        // Every other row of the same feed is replaced by its item(pageIndex), and dropped
        // when that is null.
        val mutableItemList = items.mapNotNull {
            // The matched row is excluded by id so that it stays in the list until removeAt
            // replaces it.
            if( it is GroupItem && feedId == it.feedId && it.id != currentFeedItem.id) {
                it.item(pageIndex)
            }else{
                it
            }
        }.toMutableList()

        // Example: [H, A0, A1, F], where A0 is the matched row at 1 and A1.item(pageIndex) is
        // null. Mapping gives [H, A0, F], removeAt(1) gives [H, F], and the insert gives [H, new
        // rows, F].
        mutableItemList.removeAt(fromIndex)
        mutableItemList.addAll(fromIndex, insertList)

        // items belongs to the superclass, so it is refilled in place instead of being replaced.
        items.clear()
        items.addAll(mutableItemList)

        notifyFeedChanged(null)
    }

    // The content view that is the most visible and at least half visible is activated, the others are deactivated.
    override fun setLoading(list: List<ContentCallbacks>) {
        // Empty input does nothing. When no entry is at least half visible, selectedItem stays
        // null and every entry gets onLoaded.
        if( list.isNotEmpty() ){
            var selectedItem: ContentCallbacks? = null
            var maxRatio = 0.0
            list.forEach {
                // Entries that are not Views cannot be measured. They are skipped for selection
                // but still get onLoaded in the second loop.
                val view = it as? View ?: return@forEach
                val bound = Rect()
                val base = view.getGlobalVisibleRect(bound)
                // Example: measured height 400 with 300 visible gives 0.75, which qualifies, while
                // 180 visible gives 0.45, which does not. Because the test uses a strict
                // greater-than, a tie keeps the earlier entry.
                val ratio = bound.height().toDouble().div(view.measuredHeight.toDouble() )
                if( base && ratio > maxRatio && ratio >= 0.5 ) {
                    maxRatio = ratio
                    selectedItem = it
                }
            }
            list.forEach {
                if( it == selectedItem ){
                    // The single selected entry gets onCleared, and every other entry gets
                    // onLoaded.
                    it.onCleared()
                }else{
                    it.onLoaded()
                }
            }
        }

    }



    /**
     * The feed is found from viewData.source.feedId, then the same remove-and-rebuild steps run
     * with onAdAttached.
     */
    override fun onAdViewDataChanged(viewData: FeedAdViewData) {
        val feedId = viewData.source.feedId

        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return
        if( target !is AdAttachListener) return

        val fromIndex = items.indexOfFirst {
            it is GroupItem && it.feedId == feedId
        }
        if( fromIndex < 0 ) return
        items.removeAll {
            if( it is GroupItem && it.feedId == feedId) {
                true
            }else{
                false
            }
        }
        target.onAdAttached(viewData)
        items.addAll(fromIndex, target.buildItems())
        notifyFeedChanged(null)
    }

    /**
     * The cache is checked first. On a miss, createFallbackItemView is tried before the built-in
     * mapping, and it is tried again on every miss.
     */
    override fun createHorizontalAdapter(data: FeedItem): HorizontalListViewModel? {
        val adapter = itemViewCache[data.id]
        if(adapter == null) {
            return createFallbackItemView(data) ?: createItemView(data)
        }else{
            return adapter
        }
    }

    /**
     * Rebuilds the feed's rows without changing the section's state and without any interface
     * check, so it works for any section.
     */
    override fun onError(feedId: String) {
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return
        var insertList: List<SyteVanItemContent> = mutableListOf()
        insertList = target.buildItems()
        val fromIndex = items.indexOfFirst {
            it is GroupItem && it.feedId == feedId
        }
        // Same test as fromIndex < 0: no rows of this feed are in the list.
        if( fromIndex <= -1 ) return

        items.removeAll {
            if (it is GroupItem && it.feedId == feedId) {
                true
            } else {
                false
            }
        }
        items.addAll(fromIndex, insertList)
        notifyFeedChanged(null)
    }

    /**
     * Returns null when the section is missing, is not a SearchRequestFactory, or builds a request
     * that is not QuestionData.
     */
    override fun getFeedUserInfo(id: String): QuestionMenuProvider2.QuestionData? {
        val target = findHideMenuFeed(id) ?: return null
        return target.createSearchRequest(id) as? QuestionMenuProvider2.QuestionData
    }

    /**
     * Returns null unless the section for this row id is a ProfileRequestFactory.
     */
    override fun getVoteInfo(id: String): SponsorMenuProvider.SponsorMenuData? {
        val target = findSponsorInfoFeed(id) ?: return null
        val data = target.createProfileRequest(id)
        return data
    }

    /**
     * Only forwards to the section. The rows are neither rebuilt nor published again.
     */
    override fun onArticleUpdated(feedId: String, articleId: String) {
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return
        if( target is MessageListener ) {
            target.showMessage(feedId, articleId)
        }
    }



    /**
     * The feed id is taken from the row id. Unlike setFeedFlag, this changes only the section's
     * flag and leaves items and the published state unchanged.
     */
    override fun highlightDao(daoId: String) {
        val feedId = extractDaoId(daoId)
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return
        target as? ToggleListener ?: return
        (target as ToggleListener).onToggle(true)
    }

    /**
     * Same lookup as highlightDao, calling onToggle(false).
     */
    override fun unhighlightDao(daoId: String) {
        val feedId = extractDaoId(daoId)
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return
        target as? ToggleListener ?: return
        (target as ToggleListener).onToggle(false)
    }

    /**
     * Behaves exactly like unhighlightDao here.
     */
    override fun clearDaoFlag(daoId: String) {
        val feedId = extractDaoId(daoId)
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return
        target as? ToggleListener ?: return
        (target as ToggleListener).onToggle(false)
    }

    /**
     * Returns null unless the section exists and is an EditRequestFactory.
     */
    override fun getArticleInfo(feedId: String, articleId: String): ReadingState? {
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return null
        target as? EditRequestFactory ?: return null
        return target.createEditRequest(feedId, articleId)
    }

    /**
     * Looks up the AccountSource section for this row id and asks it for its loader data.
     */
    override fun getSeriesInfo(id: String): LorvaRenMenuProvider.HideMenuData? {
        val data = findBookmarkFeed(id) ?: return null
        return data.getAccountLoader(id)
    }

    /**
     * Works on differences between old and new visible sections. Detached ones add to
     * impressionCount. Newly visible ones report to the analytics tracker before being attached.
     */
    override fun onVisibleDaosChanged(daos: List<FeedItem>) {
        // While paused the change is dropped and visibleItems keeps its last value, which is what
        // onResume reattaches.
        if( paused ) return
        val visibleDaoIdList = daos.map { it.id }

        val filteredFeed = filterVisibleFeeds(visibleDaoIdList, items, feedItems)
        // Set difference by equality. Example: previously [A, B], now [B, C]. A is detached and
        // counted, so impressionCount grows by 1, and C reports analytics and is then attached.
        val detachItems = visibleItems - filteredFeed
        val attachedItems = filteredFeed - visibleItems

        impressionCount += detachItems.size
        detachItems.forEach{ it.detach() }

        attachedItems.forEach {
            it.reportAnalytics(getAnalyticsUtil())
            it.attach(this@FeedListViewModel)
        }

        // Runs after attaching and detaching but before visibleItems is replaced.
        onVisibleItemsChangedHook()

        visibleItems.clear()
        visibleItems.addAll(filteredFeed)
    }

    /**
     * Each finder below takes the feed id from the row id, picks the first section with that id
     * and casts it safely, giving null when there is no section or its type differs.
     */
    protected fun findFeedByDao(daoId: String): SuggestionDialogProvider? {
        val feedId = extractDaoId(daoId)
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return null
        return target as? SuggestionDialogProvider
    }

    protected fun findBookmarkFeed(daoId: String): AccountSource?  {
        val feedId = extractDaoId(daoId)
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return null
        return target as? AccountSource
    }

    protected fun findSponsorInfoFeed(daoId: String): ProfileRequestFactory? {
        val feedId = extractDaoId(daoId)
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return null
        return target as? ProfileRequestFactory
    }

    protected fun findHideMenuFeed(daoId: String): SearchRequestFactory<*>? {
        val feedId = extractDaoId(daoId)
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return null
        return target as? SearchRequestFactory<*>
    }


    /**
     * No extra share data by default.
     */
    override fun getExtraInfo(): ShareBottomMenu.ShareData? {
        return null
    }

    /**
     * Link handling is delegated to FeedViewStateHelper together with this view model.
     */
    override fun onShareRequested(
        activity: BaseActivity?,
        dimens: List<String>,
        image: Uri
    ) {
        FeedViewStateHelper.handleFeedLink(this,activity, dimens, image)
    }

    /**
     * Delegated to FeedViewStateHelper with this view model and the feed id.
     */
    override fun getSponsorInfo(feedId: String): FileUploadMenuProvider.FileUploadData? {
        return FeedViewStateHelper.getFeedItem(this, feedId)
    }

    /**
     * The share option flag is true only for ARTICLE, PAGE, SERIES and QUESTION content. Every
     * other NorroVex type gets false.
     */
    override fun createShareInfo(norroVex: NorroVex, url: String, statTarget: String): ShareBottomMenu.ShareData {
        val data = ShareBottomMenu.ShareData.ShareContent(norroVex,url)

        return ShareBottomMenu.ShareData(statTarget,
            data,
            ShareBottomMenu.ShareData.ShareOption(
                norroVex.type == NorroVex.NorroVexType.ARTICLE ||
                        norroVex.type == NorroVex.NorroVexType.PAGE ||
                        norroVex.type == NorroVex.NorroVexType.SERIES||
                        norroVex.type == NorroVex.NorroVexType.QUESTION
            )
        )
    }


    /**
     * Returns null unless the section for this row id is a SuggestionDialogProvider.
     */
    override fun getSuggestionDialogInfo(id: String): SuggestionDialogLauncher.AccountSummary? {
        val target = findFeedByDao(id) ?: return null
        return target.createSuggestionDialog(id)
    }

    /**
     * Same remove-and-rebuild steps, with ReportListener.onReport receiving both ids and the
     * message before the rows are rebuilt.
     */
    override fun onContentReported(feedId: String, contentId: String, message: String) {
        val target = feedItems.firstOrNull{ it.itemId == feedId} ?: return
        if( target !is ReportListener) return
        val fromIndex = items.indexOfFirst {
            it is GroupItem && it.feedId == feedId
        }
        if( fromIndex < 0 ) return

        items.removeAll {
            if( it is GroupItem && it.feedId == feedId) {
                true
            }else{
                false
            }
        }
        target.onReport(feedId, contentId, message)
        items.addAll(fromIndex, target.buildItems())
        notifyFeedChanged(null)
    }

    /**
     * Hook for subclasses, called on each unpaused visibility change.
     */
    open fun onVisibleItemsChangedHook() {}

    /**
     * Stops visibility handling and flushes impressions, but unlike onPause it neither detaches
     * sections nor disposes the too-old subscription.
     */
    override fun onStop() {
        paused = true
        getAnalyticsUtil().flushImpressions()
    }

    /**
     * Disposing first stops too-old updates, then every loaded section is marked inactive and
     * detached.
     */
    override fun onPause() {
        paused = true
        requestSubscription?.dispose()
        detachFeeds()
    }

    /**
     * paused is cleared first so that visibility changes during the load are handled. Sections are
     * reattached before the signal subscription and the optional first-page load.
     */
    override fun onResume() {
        paused = false
        attachVisibleFeeds()
        subscribeRequest()
        if (isAutoLoadEnabled()) {
            loadFirstPage()
        }
    }

    /**
     * After the superclass refresh, the too-old flag is forced to false.
     */
    override fun refresh() {
        super.refresh()
        getRefreshState().setValue(FeedViewModel.FeedTooOldViewState(false))
    }

    /**
     * Returns the text before the first "||". Example: "feed42||row3" gives "feed42", and an id
     * without the separator is returned whole.
     */
    open fun extractDaoId(id: String): String {
        return id.split("||")[0]
    }

    /**
     * Builds a text row with id "EMPTY" and type EMPTY. The context is fetched on each call to
     * read the string resource.
     */
    open fun createEmptyFeedItem(): FeedItem {
        val item = FeedSingleDao(
            "EMPTY",
            FeedItemType.EMPTY,
            TextRowView.TextRowData(
                contextProvider.getContext().getString(R.string.feed__user_profile_empty_article),
                "::NoStatTarget::"
            ),
            "::NoFeedId::"
        )
        return item
    }

    /**
     * Chooses a view model by itemTypeEnum. Every branch needs a FeedSingleDao and gives null for
     * any other row, except TOPIC_LIST, which also accepts FeedWatcherSingleData. The casts on
     * viewData are unchecked against the type, so a mismatch throws ClassCastException.
     */
    fun createItemView(data: FeedItem): HorizontalListViewModel? {
        val adapter: HorizontalListViewModel? = when {
            data.itemTypeEnum == FeedItemType.SERIES_PREVIEW -> {
                (data as? FeedSingleDao)?.let {
                    // Null series entries are filtered out before the list state is built.
                    HorizontalListState(
                        (it.viewData as NorteViaActions.Data).seriesList.filterNotNull(),
                        statCollector
                    )
                }

            }
            data.itemTypeEnum == FeedItemType.SERIES_SUGGEST -> {
                (data as? FeedSingleDao)?.let {
                    HorizontalListState(
                        (it.viewData as NorteViaListeners.Data).seriesList.filterNotNull(),
                        statCollector
                    )
                }

            }
            data.itemTypeEnum == FeedItemType.ACCOUNT_SUGGEST -> {
                (data as? FeedSingleDao)?.let {
                    createAccountSuggestView(it)
                }
            }

            // Gets the feed id, the list, its before value and the GraphQL client.
            data.itemTypeEnum == FeedItemType.RECENT_PODCASTER -> {
                (data as? FeedSingleDao)?.let {
                    @Suppress("UNCHECKED_CAST")
                    RecentPodcasterViewModel(
                        it.feedId,
                        (it.viewData as RecentPodcastView.Data).recentPodcastList as MutableList<FeedItem>,
                        (it.viewData as RecentPodcastView.Data).before,
                        statCollector,
                        photoSizeUtil,
                        bditApolloClient
                    )
                }
            }

            // Uses only the row's type. viewData is not read.
            data.itemTypeEnum == FeedItemType.USER_PROFILE_PAGE_LIST -> {
                (data as? FeedSingleDao)?.let {
                    UserPagesPresenter(currentUserProvider, statCollector)
                }
            }

            data.itemTypeEnum == FeedItemType.USER_PROFILE_BOOKMARK_LIST -> {
                (data as? FeedSingleDao)?.let {
                    BookmarksViewModel(statCollector)
                }
            }
            data.itemTypeEnum == FeedItemType.USER_PROFILE_VOUCHER_LIST -> {
                (data as? FeedSingleDao)?.let {
                    VoucherFeedViewModel(statCollector)
                }
            }

            data.itemTypeEnum == FeedItemType.TOPIC_LIST -> {
                if (data is FeedSingleDao) {
                    val item =
                        data.viewData as TopicButtonView.TopicArticleData
                    // Topics that are not BaseTopicMenu.TopicMenuData are dropped.
                    ArticleTopicMenu(
                        item.topics.filterIsInstance<BaseTopicMenu.TopicMenuData>(),
                        item.before,
                        item.lastUpdatedTime,
                        item.articleId,
                        bditApolloClient,
                        statCollector
                    )
                } else {
                    (data as? FeedWatcherSingleData)?.let {
                        val item =
                            it.viewData as TopicButtonView.TopicArticleData
                        ArticleTopicMenu(
                            item.topics.filterIsInstance<BaseTopicMenu.TopicMenuData>(),
                            item.before,
                            item.lastUpdatedTime,
                            item.articleId,
                            bditApolloClient,
                            statCollector
                        )
                    }
                }

            }

            data.itemTypeEnum == FeedItemType.QUESTION_DETAIL_TOPIC_LIST -> {
                (data as? FeedSingleDao)?.let {
                    val item =
                        it.viewData as QuestionTopicListView.TopicListData
                    QuestionTopicMenu(
                        item.topics,
                        item.before,
                        item.modifiedTime,
                        item.questionId,
                        bditApolloClient,
                        statCollector
                    )
                }
            }

            data.itemTypeEnum == FeedItemType.VOUCHER_SUGGEST -> {
                (data as? FeedSingleDao)?.let {
                    val item =
                        it.viewData as FeedVoucherSuggestView2.Data
                    VoucherSuggestItem(
                        item.voucherSuggestList,
                        statCollector
                    )
                }
            }

            data.itemTypeEnum == FeedItemType.VOUCHER_ARTICLE_TICKET_LIST -> {
                (data as? FeedSingleDao)?.let {
                    val item =
                        it.viewData as FeedVoucherSuggestView.Data
                    FeedVoucherAccountSuggestViewModel(
                        item.voucherSuggestList,
                        statCollector
                    )
                }
            }

            data.itemTypeEnum == FeedItemType.VOUCHER_LOCATION_LIST -> {
                (data as? FeedSingleDao)?.let {
                    val item =
                        it.viewData as VoucherLocationSectionView.Data
                    VoucherLocationViewModel(
                        item.vouchers,
                        statCollector
                    )
                }
            }

            data.itemTypeEnum == FeedItemType.LOCATION_AFFILIATE_LIST -> {
                (data as? FeedSingleDao)?.let {
                    val item =
                        it.viewData as LocationAffiliateView.Data
                    @Suppress("UNCHECKED_CAST")
                    LocationAffiliateViewModel(
                        item.locationAffiliates as List<FeedItem>,
                        statCollector
                    )
                }
            }

            data.itemTypeEnum == FeedItemType.STOCK_DETAIL_INVESTOR_RELATION -> {
                (data as? FeedSingleDao)?.let {
                    StockInvestorRelationViewModel((it.viewData as FeedStockInvestorRelationListView.Data).stockId, statCollector)
                }
            }

            data.itemTypeEnum == FeedItemType.INVEST_SUGGEST_LIST -> {
                (data as? FeedSingleDao)?.let {
                    // Each invest is wrapped in a ListItemModel with its id and the INVEST item
                    // type.
                    InvestSuggestViewModel((it.viewData as InvestSuggestListeners.Data).invests.map { invest -> ListItemModel(invest.id, InvestSuggestAdapter.ItemType.INVEST, invest) }, statCollector)
                }
            }

            else -> {
                // Unknown types give null, which is not cached, so later calls try again.
                null
            }

        }

        // Only non-null results are stored, keyed by the row id, until onReset.
        if(adapter != null)
            itemViewCache[data.id] = adapter

        return adapter
    }

    /**
     * Subclasses may override this. The default reads accounts, hasMore and beforeId from the
     * row's AccountSuggestData.
     */
    protected open fun createAccountSuggestView(data: FeedSingleDao): HorizontalListViewModel {
        return AccountSuggestViewModel(
            (data.viewData as FeedItemAccountSuggestView.AccountSuggestData).accounts,
            (data.viewData as FeedItemAccountSuggestView.AccountSuggestData).hasMore,
            (data.viewData as FeedItemAccountSuggestView.AccountSuggestData).beforeId,
            photoSizeUtil,
            statCollector,
            data.feedId,
            null,
            bditApolloClient
        )
    }

    /**
     * Returning non-null here takes precedence over createItemView for that row. Those results do
     * not go into itemViewCache.
     */
    open fun createFallbackItemView(data: FeedItem): HorizontalListViewModel? {
        return null
    }
}
