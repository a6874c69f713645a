/*
 * Drives a screen showing one sponsor purchase as grouped list items, plus result figures for a
 * chosen period, and sends user actions out as LiveData events. loadBoostSummary fetches the
 * summary, stores businessId and the selected period's result, then calls loadBoostItems; that
 * subscribes to the purchase stream and rebuilds the whole list through buildItems on each
 * emission. buildItems also caches the purchase fragment that publishHeaderState,
 * toggleBoostStatus, openBoostSettings and onPostStatsRequested read. onPeriodSelected goes
 * through loadPeriodResult, which reuses cached results or starts at most one request per period,
 * and patches only the chart item. sponsorPurchaseId must be set before loadBoostSummary runs.
 */
package com.meltatra.longtunman.feature.sponsor.boost.detail.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import b4.CurrentUserConfigProvider
import b90.SolteBexComponent
import c4.BoostRequest
import c4.BoostStatus
import c4.BoostTargetType
import c4.PlacementType
import app.schema.StatPeriod as TimeFrame
import c90.BoostFactory
import e90.SolteBexActions
import f90.PostState
import g90.BoostSettingsRequest
import g90.BoostStatusRequest
import g90.PostStatsRequest
import g90.PromoRefresh
import com.apollographql.apollo3.api.Optional
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import oj.resolveOwner
import app.feed.dao.SyteVanItemContent as EmptyState
import app.feed.dao.SyteVanItemContent as FeedItemData
import om.ItemContainer
import p3.toDisplayError
import pm.ListGroup
import pm.ListItemModel
import r3.PeriodResult
import app.graphql.selections.SponsorPurchaseFragment
import app.stat2.SinkManager
import validation.ValidationState
import validation.ValidationStateFactory
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import app.analytics.ExternalAnalyticsUtil
import yn.SponsorPurchaseManager

class BditSolteBexVM(
    private val boostFactory: BoostFactory,
    private val sponsorPurchaseManager: SponsorPurchaseManager,
    private val currentUserConfigProvider: CurrentUserConfigProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil
) : FeedBaseViewModel(sinkManager, externalAnalyticsUtil), SolteBexActions {

    /**
     * Cached result for each period; null means no result yet. buildItems shows only the one for
     * selectedPeriod.
     */
    private var todayResult: PeriodResult? = null
    private var yesterdayResult: PeriodResult? = null
    private var lifetimeResult: PeriodResult? = null
    /**
     * Subscription for each period's result request. An undisposed one counts as still running,
     * which blocks a second request. These are not in the shared disposables, so onDispose
     * disposes them.
     */
    private var todayDisposable: Disposable? = null
    private var yesterdayDisposable: Disposable? = null
    private var lifetimeDisposable: Disposable? = null

    /**
     * Assigned in loadBoostSummary before any fragment is cached. The methods that read it return
     * early while sponsorPurchaseFragment is null.
     */
    lateinit var businessId: String
    lateinit var sponsorPurchaseId: String
    /**
     * Promo refresh sends a nudge only when this is true.
     */
    var shouldShowNudge = false

    private var sponsorPurchaseFragment: SponsorPurchaseFragment? = null

    override val pageLimit = 0

    /**
     * Decides which cached result buildItems shows. It is also passed to the summary and update
     * requests.
     */
    private var selectedPeriod = TimeFrame.today
    /**
     * Set by buildItems from the content kind; Page content hides the view-post group and changes
     * the chart item.
     */
    private var selectedContentType = ContentType.Article

    override val boostEvents = MutableLiveData<BoostSettingsRequest>()
    override val reportEvents = MutableLiveData<PostStatsRequest>()
    override val promoEvents = MutableLiveData<PromoRefresh>()

    /**
     * Writable backing for statusState, which callers see read-only.
     */
    private val mutableStatusState = MutableLiveData<ValidationState?>()
    override val statusState: LiveData<ValidationState?>
        get() = mutableStatusState

    enum class ContentType {
        Article,
        Page
    }

    /**
     * Caches the fragment and then builds the main boost group, the optional result, star-progress
     * and view-post groups, and a footer that is not in a group.
     */
    private fun buildItems(sponsorPurchaseFragment: SponsorPurchaseFragment): List<EmptyState> {
        this.sponsorPurchaseFragment = sponsorPurchaseFragment
        val articlePage = sponsorPurchaseFragment.content
        // Other or null content leaves selectedContentType as it was.
        when (articlePage) {
            is SponsorPurchaseFragment.Article -> selectedContentType = ContentType.Article
            is SponsorPurchaseFragment.Page -> selectedContentType = ContentType.Page
            is SponsorPurchaseFragment.Other, null -> {}
        }

        // Boost
        val statusItem = boostFactory.createStatusItem(sponsorPurchaseFragment)
        val boostTypeItem = boostFactory.renriNexTypeItem(sponsorPurchaseFragment)
        val placementItem = boostFactory.createPlacementItem(sponsorPurchaseFragment)
        val targetingItem = boostFactory.createTargetingItem(sponsorPurchaseFragment)
        val campaignItem = boostFactory.createCampaignItem(sponsorPurchaseFragment)
        val billingItem = boostFactory.createBillingItem(sponsorPurchaseFragment)
        val durationItem = boostFactory.createDurationItem(sponsorPurchaseFragment)
        val starProgressItem = boostFactory.createStarProgressItem(sponsorPurchaseFragment)

        // Result
        val result = when (selectedPeriod) {
            TimeFrame.today -> todayResult
            TimeFrame.yesterday -> yesterdayResult
            TimeFrame.lifetime -> lifetimeResult
            else -> null
        }
        // These three stay null while the selected period has no cached result, so the whole
        // RESULT group, period selector included, is left out.
        val resultPeriodItem = if (result != null) boostFactory.createResultPeriodItem(false, selectedPeriod) else null
        val resultPerformanceItem = if (result != null) boostFactory.createResultPerformanceItem(result) else null
        val resultChartItem = if (result != null) boostFactory.createResultChartItem(result, selectedContentType == ContentType.Page) else null

        // View/Update Post
        val starProgressProgress: FeedItemData? = if (articlePage != null && articlePage.placements.size == 1
            && articlePage.placements.first() == PlacementType.feed && articlePage.format == BoostTargetType.article) {
            // Shown only when there is exactly one placement, that placement is feed, and the
            // format is article. Missing media, stats or progress gives 0.0.
            boostFactory.createStarProgress(articlePage.media?.stats?.progress ?: 0.0)
        } else null
        // Page content has no view-post item.
        val viewPostItem = if (selectedContentType != ContentType.Page) boostFactory.createViewPostItem() else null
        val viewPostFooter = boostFactory.createFooterItem()

        // Groups come in a fixed order: main, result, star progress, view post, then the footer
        // last.
        return buildList {
            // Any null factory item is dropped, so the main group never holds nulls.
            add(ListGroup("GROUP||MAIN_BOOST", listOfNotNull(statusItem, boostTypeItem,
                placementItem, targetingItem, campaignItem, starProgressItem, billingItem, durationItem)))
            if (resultPeriodItem != null) {
                add(ListGroup("GROUP||RESULT", listOfNotNull(resultPeriodItem, resultPerformanceItem, resultChartItem)))
            }
            if (starProgressProgress != null) {
                add(ListGroup("GROUP||STAR_PROGRESS", listOf(starProgressProgress)))
            }
            if (viewPostItem != null) {
                add(ListGroup("GROUP||VIEW_POST", listOf(viewPostItem)))
            }
            add(viewPostFooter)
        }
    }

    /**
     * Fetches or reuses one period's result and updates the chart if that period is still
     * selected.
     */
    private fun loadPeriodResult(period: TimeFrame) {
        val cachedResult = when (period) {
            TimeFrame.today -> todayResult
            TimeFrame.yesterday -> yesterdayResult
            TimeFrame.lifetime -> lifetimeResult
            else -> null
        }

        val resultSingle = when {
            // A cached result is re-emitted at once, so reselecting a period still refreshes the
            // chart without a request.
            cachedResult != null -> Single.just(cachedResult)
            else -> {
                // skip when a request for this period is still running
                val existingTodayDisposable = todayDisposable
                val existingYesterdayDisposable = yesterdayDisposable
                val existingLifetimeDisposable = lifetimeDisposable
                // A null Single means a request for this period is in flight, so nothing
                // subscribes. Example: selecting yesterday twice quickly makes one request, and
                // its callback updates the chart.
                if (period == TimeFrame.today && existingTodayDisposable != null && !existingTodayDisposable.isDisposed) null
                else if (period == TimeFrame.yesterday && existingYesterdayDisposable != null && !existingYesterdayDisposable.isDisposed) null
                else if (period == TimeFrame.lifetime && existingLifetimeDisposable != null && !existingLifetimeDisposable.isDisposed) null
                else sponsorPurchaseManager.getPeriodResult(sponsorPurchaseId, period, true)
            }
        }

        // The result is always cached first, so a later list rebuild shows it even if the chart is
        // not patched now.
        val disposable = resultSingle?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->
            setPeriodResult(period, result)
            // The user may have switched periods before the response arrived. The check keeps a
            // late result off the chart.
            if (selectedPeriod == period) {
                // Update only the performance chart item
                val resultChartItem = items.find { it.hasComponent(SolteBexComponent.Type.BOOST_RESULT_PERFORMANCE) }
                // When the result group was not built, there is no item to patch; the result waits
                // in the cache.
                if (resultChartItem != null)
                    updateItem(resultChartItem.withContent(boostFactory.createResultChartItem(result, selectedContentType == ContentType.Page)))
            }
        }) {
            // Failures go through postState, not showError.
            postState(error = toDisplayError(it))
        }
        // Stored per period so the in-flight check above can see it.
        if (disposable != null) {
            when (period) {
                TimeFrame.today -> todayDisposable = disposable
                TimeFrame.yesterday -> yesterdayDisposable = disposable
                TimeFrame.lifetime -> lifetimeDisposable = disposable
                else -> {}
            }
        }
    }

    /**
     * Periods other than today, yesterday and lifetime are not cached.
     */
    private fun setPeriodResult(period: TimeFrame, result: PeriodResult) {
        when (period) {
            TimeFrame.today -> todayResult = result
            TimeFrame.yesterday -> yesterdayResult = result
            TimeFrame.lifetime -> lifetimeResult = result
            else -> {}
        }
    }

    /**
     * Each purchase emission replaces the list; the subscription lives in the shared disposables.
     */
    private fun loadBoostItems() {
        val disposable = sponsorPurchaseManager.observeSponsorPurchase(sponsorPurchaseId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val boostItems = buildItems(it)
                // Clear before addAll so a rebuild does not append duplicate groups.
                items.clear()
                items.addAll(boostItems)
                postState()
            }) {
                showError(toDisplayError(it))
            }
        disposables.add(disposable)
    }

    /**
     * Does nothing until buildItems has cached a fragment. Article content gives the post id and
     * its resolved owner id, Page content gives a null post id and the page id, and Other gives a
     * null state.
     */
    override fun publishHeaderState() {
        sponsorPurchaseFragment?.let {
            val articlePage = it.content
            mutableStatusState.setValue(when (articlePage) {
                is SponsorPurchaseFragment.Article -> ValidationStateFactory.create(
                    BoostStatusRequest(businessId, it.id, articlePage.article.articleData.post.id,
                        resolveOwner(articlePage.article.articleData.post.publisher.publisherFragment).id))
                is SponsorPurchaseFragment.Page -> ValidationStateFactory.create(
                    BoostStatusRequest(businessId, it.id, null, articlePage.page.pageData.pageFragment.id))
                is SponsorPurchaseFragment.Other, null -> null
            })
        }
    }

    /**
     * Looks for the status item at top level or as the first loaded child of a container. The
     * toggle is ignored when none is in a loaded state.
     */
    override fun toggleBoostStatus(enabled: Boolean) {
        val promotion = sponsorPurchaseFragment ?: return
        val statusItem = items.firstOrNull {
            it.hasComponent(SolteBexComponent.Type.STATUS_COMPONENT)
        }.let {
            when (it) {
                is ListItemModel -> if (it.content is PostState.Loaded) it else null
                is ItemContainer -> it.children
                    .firstOrNull { item -> item is ListItemModel && item.content is PostState.Loaded } as? ListItemModel
                else -> null
            }
        }
        if (statusItem != null) {
            // Copies the state before setting isLoading so the current item's state object is not
            // changed in place.
            val state = (statusItem.content as PostState.Loaded).copy()
            state.isLoading = true
            updateItem(ListItemModel(statusItem.id, statusItem.type, state))
            // Enabled maps to active and disabled to paused.
            val request = BoostRequest(status = Optional.presentIfNotNull(if (enabled) BoostStatus.active else BoostStatus.paused))
            // Success does nothing here; the status item is only replaced when the list is
            // rebuilt.
            val disposable = sponsorPurchaseManager.updateSponsorPurchase(promotion.id, request, selectedPeriod, businessId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }) {
                    showError(toDisplayError(it))
                }
            disposables.add(disposable)
        }
    }

    /**
     * Needs a cached fragment for its id and statuses; otherwise no event is sent.
     */
    override fun openBoostSettings() {
        sponsorPurchaseFragment?.let { boostEvents.setValue(BoostSettingsRequest(businessId = businessId,
            sponsorPurchaseId = it.id, statuses = it.statuses)) }
    }

    /**
     * The period is stored before loading so the result callback's selectedPeriod check matches.
     */
    override fun onPeriodSelected(period: TimeFrame) {
        selectedPeriod = period
        loadPeriodResult(period)
    }

    /**
     * doOnSuccess runs before map, so businessId and the period cache are set before
     * loadBoostItems builds items. The returned page is always empty, with false, because the list
     * comes from loadBoostItems.
     */
    override fun loadBoostSummary() =
        sponsorPurchaseManager.getBoostSummary(sponsorPurchaseId = sponsorPurchaseId, period = selectedPeriod)
            .observeOn(AndroidSchedulers.mainThread()).doOnSuccess {
                businessId = it.business.id
                setPeriodResult(selectedPeriod, it.result)
            }.map {
                loadBoostItems()
                FeedBaseViewModel.PageResult(emptyArray(), false)
            }

    override fun clearPendingWork() {
        // no-op
    }

    /**
     * The per-period subscriptions are disposed here, then nulled so a new load is not treated as
     * in flight.
     */
    override fun onDispose() {
        super.onDispose()

        todayDisposable?.dispose()
        yesterdayDisposable?.dispose()
        lifetimeDisposable?.dispose()

        todayDisposable = null
        yesterdayDisposable = null
        lifetimeDisposable = null
    }

    /**
     * A report event is sent only when the content has media stats; its post id is used.
     */
    override fun onPostStatsRequested() {
        sponsorPurchaseFragment?.let {
            val content = it.content
            val media = content?.media
            val stats = media?.stats
            if (stats != null)
                reportEvents.setValue(PostStatsRequest(postId = stats.post.id))
        }
    }

    /**
     * After the base refresh, a nudge is sent only when both shouldShowNudge and the user's promo
     * setting are on.
     */
    override fun onRefreshPromo() {
        super.onRefreshPromo()
        if (shouldShowNudge && currentUserConfigProvider.isPromoEnabled()) {
            promoEvents.setValue(PromoRefresh(nudgeUser = true, overrideBoost = false))
        }
    }
}
