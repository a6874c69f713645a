/*
 * Drives the feed of a security detail screen: it loads one security by slug or id through a
 * GraphQL query, turns it into header rows, and then pages that security's articles filtered by
 * sentiment mode and an optional date. initFeed stores the slug or id and the mode, and refresh or
 * prependLoadedItems start loadStockDetail. On success, loadStockDetail replaces the list with
 * getInitialItems and asks for the next page, and createStream supplies the article pages. The
 * header builders all read the mutable stockDetail and insight fields, so they only work after a
 * load has stored a detail. loadFeedPage unlocks the security, stores the returned detail and
 * rebuilds the list. The nested Data classes are the parcelable start arguments.
 */
package com.meltatra.longtunman.feature.stockDetail.vm

import app.screen.BaseActivity
import app.analytics.AnalyticsLogger
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.stockdetail.InvestHeaderView
import app.invest.summary.toInvestInfo
import com.meltatra.longtunman.common.feed.view.invest.FeedStockInvestorRelationListView
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import com.meltatra.longtunman.feature.composer.post.util.PreviousClosePrice
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType as FeedAdapterType
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInitVMData
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedListViewModel
import com.meltatra.longtunman.room.timeMachine.TimeMachineClient
import app.error.ErrorMapper
import app.feed5.ArticleDummyFeedItem
import app.feed5.ArticleFeedSection
import app.feed5.FeedItemSection as FeedRow
import app.feed5.StockMoreArticlesSection
import app.feed9.FeedGroupDao
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed12.Asset
import app.feed12.EtfSecurityDetailImpl
import app.feed12.InvestSecurityDetailFragment
import app.feed12.InvestSecurityFragment
import app.feed12.OtherInvestSecurityDetailFragment
import app.business.data.ImageSizes
import invest.DcaStatus
import invest.InvestMappings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.feed.dao.SyteVanItemContent as ListItem
import app.feed7.FeedRepository as FeedManager
import app.menu.ArticleMenuProvider
import app.menu.LocationMenuProvider
import app.graphql4.GraphqlClient
import graphql.runSafely
import app.paging.RangeResult
import app.paging.Resources2 as Resource
import context.ContextProvider
import app.graphql3.CurrentUserRemainingEnergyQuery
import app.graphql3.InvestSecurityByIdQuery
import app.graphql3.InvestSecurityBySlugQuery
import app.graphql3.InvestSecurityUnlockMutation
import timemachine2.TimeMachineRepository
import app.schema.InvestSecurityArticleSentiment
import app.screen2.ScreenNamed
import app.feed.view.FeedStatTargetView
import app.stat2.SinkManager
import app.menu.ArticleMenu
import stockdetail.StockDetailInsightView as InsightView
import app.stockdetail.StockDetailHeaderView
import app.article.mapper.SubscriptionMappers
import app.feed8.TimeMachineView
import app.feed8.CalendarSelectionHelper
import java.util.Calendar

class FeedStockDetailViewModelImpl(
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    private val externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    currentUserProvider: CurrentUserProvider,
    private val feedManager: FeedManager,
    private val timeMachineClient: TimeMachineRepository,
) : FeedListViewModel(
    bditApolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil,
), TimeMachineView {

    /**
     * Comes from Data.StockId and is then overwritten by the loaded detail's id; article paging,
     * unlock, analytics and the time machine label all use it, with an empty string when it is
     * null.
     */
    private var stockId: String? = null
    /**
     * When this is non-null, loadStockDetail queries by slug instead of by id.
     */
    private var slug: String? = null
    /**
     * Date filter passed to the article query, where null means unfiltered; it is cleared when the
     * loaded detail has no createdAt.
     */
    private var selectedDate: Calendar? = null

    /**
     * Last loaded detail; getInitialItems and several builders dereference it with !!, so they
     * need a finished load first.
     */
    private var stockDetail: Asset? = null
    /**
     * Monthly stat fragment taken from the same response as stockDetail; buildInsightItem
     * dereferences it with !!.
     */
    private var insight: InvestSecurityFragment? = null
    private var feedMode: FeedMode = FeedMode.ALL

    /**
     * Captured once at construction, so every later query window is measured from that same day.
     */
    private val today = Calendar.getInstance()

    /**
     * Carries the loaded detail's displayName to observers.
     */
    private val investLiveData = MutableLiveData<String?>(null)
    /**
     * Carries the remaining energy returned after an unlock.
     */
    private val pageCountLiveData = MutableLiveData<Resource<Int>?>(null)

    /**
     * Lazy, so each rebuild of the header rows reuses the same separator object instead of
     * creating a new one.
     */
    private val headerSeparator: FeedItem by lazy { buildHeaderSeparator() }
    private val insightSeparator: FeedItem by lazy { buildInsightSeparator() }

    override fun getScreenName(): String =
        feedMode.screenName

    /**
     * The mode is stored before reset and loadNextPage so that the next page request already uses
     * the new sentiment filter; the screen name is only pushed when an activity is given.
     */
    fun applyFeedMode(activity: BaseActivity?, feedMode: FeedMode) {
        this.feedMode = feedMode
        activity?.setScreenName(getScreenName())
        reset()
        loadNextPage()
    }

    /**
     * Hands the time to CalendarSelectionHelper and then reloads the whole feed.
     */
    override fun setEndDate(selectedTime: Calendar?) {
        CalendarSelectionHelper.commitSelectedTime(this, selectedTime)
        refresh()
    }

    /**
     * Only stores the date and does not reload; the reload is triggered through setEndDate.
     */
    override fun setStartDate(selectedStartDate: Calendar?) {
        selectedDate = selectedStartDate
    }

    /**
     * Ignores init data that is not a Data; a StockId always starts in ALL mode, and a StockSymbol
     * uses its own mode or falls back to ALL.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
        val vmData = data as? Data ?: return
        when (vmData) {
            is Data.StockId -> {
                stockId = vmData.stockId
                feedMode = FeedMode.ALL
            }
            is Data.StockSymbol -> {
                slug = vmData.slug
                feedMode = vmData.feedMode ?: FeedMode.ALL
            }
        }
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? {
        return null
    }

    override fun getTimeMachineType(): TimeMachineClient.Type {
        return TimeMachineClient.Type.STOCK
    }

    override fun getTimeMachineLabel(): String {
        // Empty until an id is known, for example while loading by slug.
        return stockId ?: ""
    }

    override fun getTimeMachineStatus(): TimeMachineRepository {
        return timeMachineClient
    }

    override fun getSelectedDate(): Calendar? {
        return selectedDate
    }

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // Returns null when no feed item matches the id.
        return findFeedByDao(id)?.createRequest(id, false, false, false)
    }

    /**
     * Placeholder row using the empty-article string, with the same placeholder feed and stat ids
     * as the header rows.
     */
    override fun createEmptyFeedItem(): FeedItem {
        val type = FeedAdapterType.EMPTY_TEMPLATE
        return FeedSingleDao(
            id = "EMPTY_TEMPLATE",
            type = type,
            data = EmptyUITemplateView.EmptyUIData(
                2131231172,
                R.string.feed__empty_article,
                null,
                null,
                "::NoStatTarget::"
            ),
            feedId = "::NoFeedId::"
        )
    }

    /**
     * Instead of prepending cached rows, this reloads the detail, which rebuilds the header rows.
     */
    override fun prependLoadedItems() {
        loadStockDetail()
    }

    /**
     * A feed that has already started is reset and its detail reloaded; otherwise the base retry
     * path runs.
     */
    override fun refresh() {
        if (isStarted()) {
            reset()
            loadStockDetail()
        } else {
            retry()
        }
    }

    // Loads the security by slug when one was given, otherwise by id, with a 30-day window ending yesterday.
    private fun loadStockDetail() {
        // Set before the query so that getInitialItems may append the base request row.
        canLoad = true
        // With no slug, the elvis branch falls back to the id query. For example, if today is 31
        // March, the window runs from 1 March to 30 March.
        val flowable = slug?.let { slug ->
            getApolloClient().queryFlow(
                InvestSecurityBySlugQuery(
                    slug,
                    true,
                    app.coroutine.context.y0_2.b(Calendar.getInstance().apply {
                        timeInMillis = today.timeInMillis
                        add(Calendar.DAY_OF_MONTH, -30)
                    }),
                    app.coroutine.context.y0_2.b(Calendar.getInstance().apply {
                        timeInMillis = today.timeInMillis
                        add(Calendar.DAY_OF_MONTH, -1)
                    }),
                )
            ).map { response ->
                val node = (response.data as InvestSecurityBySlugQuery.InvestSecurityData?)?.investSecurity
                insight = node?.investSecurityMonthStatFragment
                node?.investSecurityDetailFragment
            }
        } ?: getApolloClient().queryFlow(
            InvestSecurityByIdQuery(
                stockId ?: "",
                true,
                app.coroutine.context.y0_2.b(Calendar.getInstance().apply {
                    timeInMillis = today.timeInMillis
                    add(Calendar.DAY_OF_MONTH, -30)
                }),
                app.coroutine.context.y0_2.b(Calendar.getInstance().apply {
                    timeInMillis = today.timeInMillis
                    add(Calendar.DAY_OF_MONTH, -1)
                }),
            )
        ).map { response ->
            val node = (response.data as InvestSecurityByIdQuery.Data?)?.invest_security
            insight = node?.investSecurityMonthStatFragment
            node?.investSecurityDetailFragment
        }

        // The work runs on an io thread and the results are delivered on the main thread, where
        // LiveData.setValue and list changes must happen.
        compositeDisposable.add(
            flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.apply {
                        // Replaces the id with the loaded one, so a feed opened by slug later
                        // pages and unlocks by id.
                        stockId = id
                        stockDetail = it
                        // A detail without createdAt also disables the sticky menu and makes
                        // createStream add the more-articles row.
                        if (createdAt == null) {
                            setStartDate(null)
                        }
                        investLiveData.setValue(displayName)
                        // The header rows replace the whole list, so any earlier articles are
                        // dropped before paging starts again.
                        items.apply {
                            clear()
                            addAll(0, getInitialItems())
                        }
                        notifyFeedChanged(null)
                        // Runs after the header rows are in place, so the articles are appended
                        // below them.
                        loadNextPage()
                    }
                }, {
                    // Stops the base request row from being offered, then reports the mapped
                    // error.
                    canLoad = false
                    onFailure(ErrorMapper.toErrorInfo(it))
                })
        )
    }

    /**
     * The trailing row is the current request while reloading if it is absent, else the base
     * request if it is absent and canLoad is true, else none. A VIP detail with a page and a
     * trailing row gives seven rows: insight, separator, stock info, investor relation, header
     * separator, sticky menu, request. A non-VIP detail without a page and without a trailing row
     * gives four.
     */
    override fun getInitialItems(): List<ListItem> {
        val initialItems = if (isReloading() && items.contains(getCurrentRequest()).not()) {
            getCurrentRequest()
        } else if (items.contains(getBaseRequest()).not() && canLoad) {
            getBaseRequest()
        } else {
            null
        }
        // Precondition: a detail must already be loaded.
        val stockDetail = stockDetail!!

        return listOf(
            if (InvestMappings.isVip(stockDetail)) buildInsightItem() else null,
            if (InvestMappings.isVip(stockDetail)) insightSeparator else null,
            buildStockInfoItem(),
            buildInvestorRelationItem(),
            headerSeparator,
            buildStickyMenuItem(),
            initialItems
        ).filterNotNull()
    }

    /**
     * The header is wrapped as a group of one item with the same placeholder-based id.
     */
    private fun buildStockInfoItem(): FeedGroupDao {
        val type = FeedAdapterType.STOCK_DETAIL_HEADER
        return FeedGroupDao(
            feedId = "::NoFeedId::",
            items = listOf(
                FeedSingleDao(
                    id = "::NoFeedId::||$type",
                    type = type,
                    // The header's first data, read from the loaded detail the way InvestHeaderView's
                    // own loader reads it; the view then keeps it current.
                    data = stockDetail!!.run {
                        InvestHeaderView.Data(
                            investSecurityId = id ?: "",
                            symbol = displayName ?: "",
                            name = name ?: "",
                            currency = currency ?: "",
                            factSheetUrl = factsheet?.url,
                            chartUrl = chart?.url,
                            pageUrl = page?.profile?.website,
                            _unlockExpire = null,
                            showUnlockIcon = false,
                            _follow = follow?.action,
                            _followCount = rank,
                            _shareCount = stat?.click?.share ?: 0,
                            _type = toInvestInfo(),
                            _notification = follow?.notification ?: false,
                            disclaimerBrief = null,
                            _bearishToBullish = sentiment?.bearish_to_bullish ?: 0.0,
                            _impression = stat?.impression ?: 0,
                            _financialsUpdatedTime = updatedAt ?: Calendar.getInstance(),
                            _tzOffset = this.type ?: "",
                            statTarget = "::NoStatTarget::",
                        )
                    },
                    feedId = "::NoFeedId::"
                )
            ),
            id = "::NoFeedId::||$type"
        )
    }

    /**
     * Returns null without a detail or when the detail has no page, so the investor relation row
     * only appears for securities with a page.
     */
    private fun buildInvestorRelationItem(): FeedSingleDao? {
        val stockDetail = stockDetail ?: return null
        if (stockDetail.page == null) return null
        val type = FeedAdapterType.STOCK_DETAIL_INVESTOR_RELATION
        return FeedSingleDao(
            id = "::NoFeedId::||$type",
            type = type,
            data = FeedStockInvestorRelationListView.Data(
                stockId ?: "",
                "::NoStatTarget::"
            ),
            feedId = "::NoFeedId::"
        )
    }

    /**
     * The date-filter flag follows getSelectedDate, and the menu is disabled when the detail has
     * no createdAt.
     */
    private fun buildStickyMenuItem(): FeedSingleDao {
        val type = FeedAdapterType.STOCK_DETAIL_STICKY_MENU
        return FeedSingleDao(
            id = "::NoFeedId::||$type",
            type = type,
            data = StockDetailHeaderView.Data(
                scrollX = 0,
                selectedMode = feedMode,
                isDateFiltered = getSelectedDate() != null,
                isEnable = stockDetail?.createdAt != null,
                statTarget = "::NoStatTarget::"
            ),
            feedId = "::NoFeedId::"
        )
    }

    /**
     * Only called for VIP details; it needs both stockDetail and insight to be set, and the score
     * falls back to 0 when there is no month impression.
     */
    private fun buildInsightItem(): FeedGroupDao {
        val type = FeedAdapterType.STOCK_DETAIL_INSIGHT
        return FeedGroupDao(
            feedId = "::NoFeedId::",
            items = listOf(
                FeedSingleDao(
                    id = "::NoFeedId::||$type",
                    type = type,
                    data = InsightView.Data(
                        stockId = stockDetail!!.id ?: "",
                        score = insight!!.month_stat?.impression ?: 0,
                        identifier = stockDetail!!.displayName ?: ""
                    ),
                    feedId = "::NoFeedId::"
                )
            ),
            id = "::NoFeedId::||$type"
        )
    }

    /**
     * Both separators have the SEPARATOR type, but their id suffixes differ, so the insight and
     * header separators never share an id.
     */
    private fun buildInsightSeparator(): FeedSingleDao {
        val type = FeedAdapterType.STOCK_DETAIL_INSIGHT
        return FeedSingleDao(
            id = "SEPARATOR||$type",
            type = FeedAdapterType.SEPARATOR,
            data = FeedStatTargetView.Data(),
            feedId = "::NoFeedId::"
        )
    }

    private fun buildHeaderSeparator(): FeedSingleDao {
        val type = FeedAdapterType.STOCK_DETAIL_HEADER
        return FeedSingleDao(
            id = "SEPARATOR||$type",
            type = FeedAdapterType.SEPARATOR,
            data = FeedStatTargetView.Data(),
            feedId = "::NoFeedId::"
        )
    }

    // Unlocks the security, then reloads the feed with the unlocked detail and the remaining energy.
    fun loadFeedPage() {
        // The coroutine belongs to viewModelScope, so it is cancelled together with the view
        // model.
        viewModelScope.launch {
            // Logged before the mutation, whatever the mutation's outcome.
            externalAnalyticsUtil.logSpendEnergy(stockId ?: "")
            // Runs the unlock mutation, then the energy query, and yields a pair of detail and
            // energy only when both responses carry a value.
            val result = getApolloClient().mutateAwait(
                InvestSecurityUnlockMutation(stockId ?: "")
            ).runSafely { response ->
                getApolloClient().fetchWithPolicy(
                    CurrentUserRemainingEnergyQuery()
                ).convertTo { energyResponse ->
                    (response.c as InvestSecurityUnlockMutation.Data?)?.invest_security_unlock?.investSecurityDetailFragment?.let { stock ->
                        (energyResponse.c as CurrentUserRemainingEnergyQuery.Data?)?.currentuser?.remaining_energy?.let { energy ->
                            Pair(stock, energy.toInt())
                        }
                    }
                }
            }

            when (result) {
                is GraphqlClient.Result.Failure -> onFailure(result.error)
                is GraphqlClient.Result.Success -> {
                    // Converts to Int, so an energy of 3.0 becomes 3 in pageCountLiveData.
                    val (stock, energy) = result.response

                    stockDetail = stock
                    pageCountLiveData.setValue(Resource(energy))
                    canLoad = true

                    // A snapshot taken before clearing, so the error path can put the old rows
                    // back.
                    val currentItems = getFeedItems().toList()
                    getFeedItems().clear()

                    compositeDisposable.add(
                        createSource().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // canLoad is false by the time getInitialItems runs below, so the
                                // base request row is left out unless a reload is in progress.
                                canLoad = false
                                hasMore = it.hasMore
                                setResetting(false)
                                // The rebuilt header rows come first, then the fetched page.
                                items.apply {
                                    clear()
                                    addAll(getInitialItems())
                                    addAll(it.data)
                                }
                                notifyFeedChanged(null)
                                getCompletedLiveData().setValue(true)
                            }, {
                                canLoad = false
                                // Restores the pre-unlock rows and reports the error through
                                // notifyFeedChanged.
                                getFeedItems().addAll(currentItems)
                                notifyFeedChanged(ErrorMapper.toErrorInfo(it))
                            })
                    )
                }
            }
        }
    }

    override fun createStream(): Single<RangeResult<FeedRow>> {
        // ALL sends no sentiment filter; the other two modes map to the matching article
        // sentiment.
        val sentiments: InvestSecurityArticleSentiment? = when (feedMode) {
            FeedMode.ALL -> null
            FeedMode.BULLISH -> InvestSecurityArticleSentiment.bullish
            FeedMode.BEARISH -> InvestSecurityArticleSentiment.bearish
        }

        return feedManager.getInvestSecurityArticles(
            stockId ?: "",
            getNextCursor(),
            getPageSize(),
            sentiments,
            getSelectedDate()
        ).map { result ->
            val remaining = (result.totalCount ?: 0L) - result.result.size
            val items: MutableList<FeedRow> = result.result.filterIsInstance<FeedRow>().toMutableList()

            // Only on the first page (no cursor), only for a detail without createdAt, and only
            // when articles remain does it append the more-articles row and a dummy item.
            if (getNextCursor() == null && stockDetail!!.createdAt == null && remaining > 0) {
                items.add(
                    StockMoreArticlesSection(
                        countRemaining = remaining,
                        code = stockDetail!!.displayName ?: ""
                    )
                )
                items.add(ArticleDummyFeedItem())
            }

            // Rewraps the page with the extra rows but keeps the paging fields of the source page
            // unchanged.
            RangeResult(items, result.hasMore, result.lastId, result.totalCount, result.queryName)
        }
    }

    fun getDcaLabel(): String? {
        // Active and Scheduled statuses give their label; None or a missing detail gives null.
        return when (val status = stockDetail?.let { InvestMappings.toDcaStatus(it) }) {
            is DcaStatus.Active -> status.label
            is DcaStatus.Scheduled -> status.label
            DcaStatus.None, null -> null
        }
    }

    fun getStockInfo(): InvestData? {
        val stockDetail = stockDetail ?: return null
        // The previous close is read from the ETF or stock variant and is null for other
        // securities; a PreviousClosePrice is built only when both the close and updatedAt exist.
        val previousClose = when (stockDetail) {
            is EtfSecurityDetailImpl -> stockDetail.onInvestSecurityETF.previous_close
            is InvestSecurityDetailFragment -> stockDetail.onInvestSecurityStock.previous_close
            is OtherInvestSecurityDetailFragment -> null
        }
        return InvestData(
            stockId ?: "",
            null,
            stockDetail.displayName ?: "",
            InvestMappings.investLabel(stockDetail),
            previousClose?.let { close -> stockDetail.updatedAt?.let { updated -> PreviousClosePrice(updated, close) } }
        )
    }

    fun getStockDescription(): String? {
        // Prefers the stock variant's brief disclaimer and falls back to the ETF variant's; other
        // securities give null.
        return (stockDetail as? InvestSecurityDetailFragment)?.onInvestSecurityStock?.disclaimer_brief ?: (stockDetail as? EtfSecurityDetailImpl)?.onInvestSecurityETF?.disclaimer_brief
    }

    fun getStockCode(): String? {
        return stockDetail?.displayName
    }

    fun getInvestLiveData(): LiveData<String?> = investLiveData

    fun getPageCountLiveData(): LiveData<Resource<Int>?> = pageCountLiveData

    fun hasArticle(): Boolean? {
        // Null without a detail and true without createdAt; otherwise true only when exactly one
        // article section is neither removed nor hidden.
        return stockDetail?.run {
            if (createdAt != null) {
                getFeedItems().count { it is ArticleFeedSection && !it.isRemovedOrHidden() } == 1
            } else {
                true
            }
        }
    }

    /**
     * The screenName is what getScreenName reports, so switching mode switches the screen name.
     */
    enum class FeedMode(val id: String, override val screenName: String) : ScreenNamed {
        ALL("all", "invest:detail:feed_all"),
        BULLISH("bullish", "invest:detail:feed_bullish"),
        BEARISH("bearish", "invest:detail:feed_bearish");
    }

    sealed class Data : FeedInitVMData {
        /**
         * The parcel holds only the id string, which the CREATOR reads back with !!.
         */
        data class StockId(val stockId: String) : Data(), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<StockId> {
                    override fun createFromParcel(source: Parcel): StockId = StockId(source.readString()!!)
                    override fun newArray(size: Int): Array<StockId?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(stockId)
            }
        }

        /**
         * Parcel layout: the slug, then a flag int (0 for no mode, 1 for a mode), then the mode's
         * name only when the flag is 1. For example, BULLISH writes the slug, 1 and "BULLISH", and
         * createFromParcel reads these back in the same order through valueOf.
         */
        data class StockSymbol(val slug: String, val feedMode: FeedMode?) : Data(), Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<StockSymbol> {
                    override fun createFromParcel(source: Parcel): StockSymbol = StockSymbol(
                        source.readString()!!,
                        when (source.readInt()) {
                            0 -> null
                            else -> FeedMode.valueOf(source.readString()!!)
                        }
                    )

                    override fun newArray(size: Int): Array<StockSymbol?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(slug)
                dest.writeInt(
                    when (feedMode) {
                        null -> 0
                        else -> {
                            1
                        }
                    }
                )
                if (feedMode != null) {
                    dest.writeString(feedMode.name)
                }
            }
        }
    }

    companion object {
        /**
         * Returns its argument unchanged.
         */
        fun apply(data: Data): Data {
            return data
        }
    }
}
