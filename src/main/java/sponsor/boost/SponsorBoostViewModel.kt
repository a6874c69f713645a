/*
 * Drives a boost detail screen. createSource fetches the purchase for the selected stat period,
 * caches its stats and sets businessId, then fetches the purchase detail, and buildSections turns
 * that detail into the section list held in items. Stats are cached per period in three fields, so
 * switching period either reuses a cached result or fetches one and swaps only the performance row
 * in place. Click handlers read the stored detail fragment and publish requests through LiveData,
 * and the status toggle marks its row loading before sending an update. Clicks do nothing until
 * the first detail load has stored that fragment.
 */
package sponsor.boost

import soltebex.SolteBexAdapter
import app.analytics.EventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account4.toAccountModel
import app.base.PagingViewModel
import app.coroutine.context.Optional2
import app.error.ErrorMapper
import app.feed.dao.SyteVanItemContent
import app.feed.dao.SyteVanItemContent as ComponentBase
import app.feed.dao.GroupDao
import app.feed12.SponsorPurchaseDetailFragment
import app.feed12.SponsorPurchaseFullFragment
import app.marker.SponsorApi
import app.paging.Resources2 as Resource
import app.paging.Resources2
import app.prompt.PromptGate
import app.schema.SponsorFormat
import app.schema.SponsorPurchaseInput
import app.schema.SponsorPurchaseStatusUser
import app.schema.SponsorSlot
import app.schema.StatPeriod
import app.stat2.SinkManager
import app.stats.view.SponsorStatusView
import boost.detail.SolteBexComponentFactory
import event.Event
import event.toEvent
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Collections.unmodifiableList
import app.boost.data.ItemDiffer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class SponsorBoostViewModel(
    private val factory: SolteBexComponentFactory,
    private val sponsorPurchaseManager: SponsorApi,
    private val currentUserConfigProvider: PromptGate,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager,externalAnalyticsUtil),
    ItemDiffer {

    /**
     * Stats per period, filled by storeFragment. buildSections shows the RESULT section only when
     * the entry for selectedPeriod is set, and loadPeriodResult answers from these entries without
     * making a request.
     */
    private var todayFragment: SponsorPurchaseFullFragment? = null
    private var yesterdayFragment: SponsorPurchaseFullFragment? = null
    private var lifetimeFragment: SponsorPurchaseFullFragment? = null

    /**
     * Latest subscription per period from loadPeriodResult. These are kept outside
     * compositeDisposable, so onCleared disposes them itself. For today, a stored one that is not
     * disposed stops a new fetch.
     */
    private var todayDisposable: Disposable? = null
    private var yesterdayDisposable: Disposable? = null
    private var lifetimeDisposable: Disposable? = null

    /**
     * Returns 0 because createSource yields one empty result rather than pages of rows.
     */
    override fun getPageSize(): Int {
        return 0
    }

    /**
     * Set by onBusinessSelected before the detail load starts. Click handlers wait for
     * purchaseFragment, which is stored later, so they never read businessId unset.
     */
    lateinit var businessId: String
    /**
     * Must be set before the first createSource call, because every fetch and update keys on it.
     */
    lateinit var sponsorPurchaseId: String
    /**
     * When true, the first successful load posts OpenEditRequest(true, false), but only if the
     * prompt gate reports its first prompt as due.
     */
    var autoOpenEdit: Boolean = false
    /**
     * Last detail fragment passed to buildSections. It is null until then, and every click handler
     * returns without effect while it is null.
     */
    private var purchaseFragment: SponsorPurchaseDetailFragment? = null
    val editBoostEvents = MutableLiveData<OpenEditBoostNameLiveData>()
    val navigationEvents = MutableLiveData<FeedReadingRequest>()
    val openEditEvents = MutableLiveData<OpenEditRequest>()
    private val _boostTargetEvents = MutableLiveData<Event<Resource<OpenEditBoostLiveData>>?>()
    val boostTargetEvents: LiveData<Event<Resource<OpenEditBoostLiveData>>?>
        get() = _boostTargetEvents

    /**
     * Starts at today, so the first createSource fetch and the stats it caches are for today.
     */
    private var selectedPeriod: StatPeriod = StatPeriod.today

    /**
     * Set from the sponsor kind in buildSections. It starts as Article and keeps its last value
     * when the sponsor is neither an article nor a page.
     */
    private var contentType: ContentType = ContentType.Article

    override fun onReset() {

    }

    /**
     * Builds the rows from one detail fragment in a fixed order: MAIN_BOOST, then RESULT,
     * STAR_PROGRESS and VIEW_POST when present, then the separator. Null factory results are
     * dropped from their section. Example: a page sponsor with a non-article format,
     * selectedPeriod yesterday and yesterdayFragment null gives only MAIN_BOOST and the separator.
     */
    private fun buildSections(
        sponsorPurchaseFragment: SponsorPurchaseDetailFragment
    ): List<SyteVanItemContent> {
        // Stored first so that click handlers and onStatusToggle act on the fragment now on
        // screen.
        this.purchaseFragment = sponsorPurchaseFragment
        val sponsor = sponsorPurchaseFragment.sponsor
        when (sponsor) {
            is SponsorPurchaseDetailFragment.SponsorArticleSponsor -> {
                contentType = ContentType.Article
            }
            is SponsorPurchaseDetailFragment.SponsorPageSponsor -> contentType = ContentType.Page
        }
        val nameComponent = factory.nameComponent(sponsorPurchaseFragment)

        val statusComponent = factory.statusComponent(sponsorPurchaseFragment)
        val teaserComponent = factory.teaserComponent(sponsorPurchaseFragment)
        val editBoostComponent = factory.editBoostComponent(sponsorPurchaseFragment)
        val infoComponent = factory.infoComponent(sponsorPurchaseFragment)
        val audienceComponent = factory.audienceComponent(sponsorPurchaseFragment)
        val budgetComponent: ComponentBase = factory.budgetComponent(sponsorPurchaseFragment)

        val durationComponent = factory.durationComponent(sponsorPurchaseFragment)
        // Stats for the selected period come only from the cache. StatPeriod values other than the
        // three cached ones give null.
        val fragment = when(selectedPeriod){
            StatPeriod.today -> todayFragment
            StatPeriod.lifetime -> lifetimeFragment
            StatPeriod.yesterday -> yesterdayFragment
            else -> null
        }

        var statPeriodComponent: ComponentBase? = null
        var spendComponent: ComponentBase? = null
        var performanceComponent: ComponentBase? = null
        // Without cached stats there are no result rows at all, and onBoostFragmentLoaded then
        // finds no performance row to refresh.
        if (fragment != null) {
            statPeriodComponent = factory.statPeriodComponent(false, selectedPeriod)
            spendComponent = factory.spendComponent(fragment)
            performanceComponent = factory.performanceComponent(fragment,contentType ==  ContentType.Page)
        }
        var starProgressComponent: ComponentBase? = null
        // Star progress appears only for an article-format sponsor placed in exactly one slot, the
        // feed slot. A missing gauge anywhere along the article chain counts as 0.0.
        if (sponsor != null &&
            sponsor.slots.size == 1 && sponsor.slots.single() === SponsorSlot.feed
            && sponsor.format === SponsorFormat.article
        ) {
            val doubleValue = sponsor.onSponsorArticle?.article?.qualifiedGauge ?: 0.0
            starProgressComponent = factory.starProgressComponent(doubleValue)
        }
        // Page content has no post to open, which matches onNavigationClick acting only for
        // article sponsors.
        val viewPostComponent: ComponentBase? = if (contentType != ContentType.Page)factory.viewPostComponent() else null
        val separatorComponent = factory.separatorComponent()
        val list: MutableList<SyteVanItemContent> = ArrayList()

        // create sections
        val mainItems = ArrayList<ComponentBase>()
        for (value in listOf(
            nameComponent, statusComponent, teaserComponent, editBoostComponent, infoComponent,
            durationComponent, audienceComponent, budgetComponent
        )) {
            if (value != null) {
                mainItems.add(value)
            }
        }
        list.add(MenuSection("GROUP||MAIN_BOOST", mainItems))
        if (statPeriodComponent != null) {
            val resultItems = ArrayList<ComponentBase>()
            for (value in listOf(
                statPeriodComponent,
                spendComponent,
                performanceComponent
            )) {
                if (value != null) {
                    resultItems.add(value)
                }
            }
            list.add(MenuSection("GROUP||RESULT", resultItems))
        }
        if (starProgressComponent != null) {
            list.add(
                MenuSection(
                    "GROUP||STAR_PROGRESS",
                    listOf(starProgressComponent)
                )
            )
        }
        if (viewPostComponent != null) {
            list.add(
                MenuSection(
                    "GROUP||VIEW_POST",
                    listOf(viewPostComponent)
                )
            )
        }
        list.add(separatorComponent)
        // Returned read-only; applySections copies its rows into items.
        return unmodifiableList(list)
    }

    // uses cached stats for the period; skips the request while one for the period is still running
    private fun loadPeriodResult(period: StatPeriod) {
        // Copies the cache fields into locals so the null checks below smart-cast for Single.just.
        val today = todayFragment
        val yesterday = yesterdayFragment
        val lifetime = lifetimeFragment
        // A cached fragment is wrapped in Single.just, so cache hits and network results go
        // through the same subscribe path.
        val result = if (period == StatPeriod.today && today != null) {
            Single.just(today)
        } else if (period == StatPeriod.yesterday && yesterday != null) {
            Single.just(yesterday)
        } else if (period == StatPeriod.lifetime && lifetime != null) {
            Single.just(lifetime)
        } else if (period != StatPeriod.today || todayDisposable?.isDisposed() != false) {
            if (period != StatPeriod.yesterday || yesterday == null || yesterdayDisposable?.isDisposed() != false) {
                if (period != StatPeriod.lifetime || lifetime == null || lifetimeDisposable?.isDisposed() != false) {
                    // Requests the period's stats through the cached fetch with its flag set to
                    // true. The emitted fragment is then stored by onBoostFragmentLoaded.
                    sponsorPurchaseManager.fetchSponsorPurchaseCached(sponsorPurchaseId, period,true)
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
        if(result != null){
            // Emissions arrive on the main thread, where onBoostFragmentLoaded changes items, and
            // errors post through showLoadError. The subscription is kept in the period's field,
            // cache hits included.
            result.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ it?.let { onBoostFragmentLoaded(period, it) } }, { showLoadError(it) })?.let {
                if (period == StatPeriod.today) {
                    todayDisposable = it
                } else if (period == StatPeriod.yesterday) {
                    yesterdayDisposable = it
                } else if (period == StatPeriod.lifetime) {
                    lifetimeDisposable = it
                }
            }
        }
    }

    /**
     * Caches the result for its period. The performance row is refreshed only if the user has not
     * switched period while the request ran, and the spend and period rows stay as built.
     */
    private fun onBoostFragmentLoaded(
        queryPeriod: StatPeriod,
        result: SponsorPurchaseFullFragment
    ) {
        storeFragment(queryPeriod, result)
        if (selectedPeriod == queryPeriod) {
            // Looks for the performance row among the top-level entries; withComponent then swaps
            // it by id inside its section.
            val item =
                items.firstOrNull { composerItem -> composerItem.hasContentKey(SolteBexAdapter.ComponentType.BOOST_RESULT_PERFORMANCE) }
            if (item != null) {
                updateItem(item.withComponent(factory.performanceComponent(result,contentType ==  ContentType.Page)))
            }
        }
    }

    private fun showLoadError(throwable: Throwable) {
        postValueInternal(error = ErrorMapper.toErrorInfo(throwable))
    }

    /**
     * Runs in doOnSuccess on the io scheduler, which is why it uses postValue instead of setting
     * value.
     */
    private fun onBusinessSelected(data: SponsorApi.SponsorPurchaseData) {
        businessId = data.businessFragment.id
        // Caches the first load's stats under selectedPeriod before the detail fetch starts, so
        // buildSections can show the RESULT section.
        storeFragment(selectedPeriod,data.sponsorPurchaseFullFragment)
        if (autoOpenEdit) {
            if (currentUserConfigProvider.isFirstPromptDue()) {
                openEditEvents.postValue(OpenEditRequest(true, false))
            }
        }
    }

    /**
     * The result of a successful status update is discarded; only failures reach the user, through
     * showStatusError.
     */
    private fun ignoreResult(result: SponsorPurchaseFullFragment?) {

    }

    private fun showStatusError(throwable: Throwable) {
        handleError(ErrorMapper.toErrorInfo(throwable))
    }

    /**
     * Periods other than today, yesterday and lifetime are not stored.
     */
    private fun storeFragment(queryPeriod: StatPeriod, result: SponsorPurchaseFullFragment) {
        if (queryPeriod == StatPeriod.today) {
            todayFragment = result
        } else if (queryPeriod == StatPeriod.yesterday) {
            yesterdayFragment = result
        } else if (queryPeriod == StatPeriod.lifetime) {
            lifetimeFragment = result
        }
    }

    /**
     * Order matters here. doOnSuccess stores the business and the stats, then map starts the
     * detail fetch whose sections read them. The emitted result always holds an empty array and
     * false, and the rows arrive later through applySections.
     */
    override fun createSource(): Single<LoadNextResult> {
        return sponsorPurchaseManager.fetchSponsorPurchase(sponsorPurchaseId,selectedPeriod)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { data: SponsorApi.SponsorPurchaseData? ->
                data?.let { onBusinessSelected(it) }
            }
            .map{
                loadSponsorPurchase()
                LoadNextResult(arrayOf(),false)
            }
    }

    private fun loadSponsorPurchase() {
        // Added to compositeDisposable and observed on the main thread, because applySections
        // replaces items.
        compositeDisposable.add(sponsorPurchaseManager.fetchSponsorDetail(sponsorPurchaseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    response?.let { applySections(it) }
                },
                { this.showFetchError(it) }
            )
        )
    }

    private fun applySections(sponsorPurchaseFragment: SponsorPurchaseDetailFragment) {
        val sections = buildSections(sponsorPurchaseFragment)
        // Clears and refills items in one step, then posts once so observers see the complete new
        // list.
        items.clear()
        items.addAll(sections)
        postValueInternal()
    }

    private fun showFetchError(throwable: Throwable) {
        handleError(ErrorMapper.toErrorInfo(throwable))
    }

    /**
     * Article sponsors yield the article id plus the creator's account id as pageId. Page sponsors
     * yield a null article id and the page id. Any other sponsor sets the event to null.
     */
    override fun onBoostTargetClick() {
        val fragment = purchaseFragment
        if (fragment != null) {
            val resource = when(val sponsor = fragment.sponsor){
                is SponsorPurchaseDetailFragment.SponsorArticleSponsor -> {
                    val articlePreviewFragment = sponsor.onSponsorArticle.article.articlePreviewFragment
                    Resources2.create(
                        OpenEditBoostLiveData(
                            businessId,
                            fragment.id,
                            articlePreviewFragment.id,
                            articlePreviewFragment.creator.accountFragment.toAccountModel().id
                        )
                    )
                }
                is SponsorPurchaseDetailFragment.SponsorPageSponsor -> {
                    Resources2.create(
                        OpenEditBoostLiveData(
                            businessId,
                            fragment.id,
                            null,
                            sponsor.onSponsorPage.page.pageFragment.id
                        )
                    )
                }
                else -> null
            }
            _boostTargetEvents.value = resource?.toEvent()
        }
    }

    /**
     * Leaves isHandle at false; the name comes from the detail fragment's title.
     */
    override fun onEditBoostNameClick() {
        val fragment = purchaseFragment
        if (fragment != null) {
            editBoostEvents.value =
                OpenEditBoostNameLiveData(
                    businessId = businessId,
                    sponsorPurchaseId = fragment.id,
                    sponsorPurchaseName = fragment.title
                )
        }
    }

    // Navigate
    override fun onNavigationClick() {
        // Only article sponsors navigate. Page sponsors, or a missing fragment, leave
        // navigationEvents unchanged.
        purchaseFragment?.sponsor?.onSponsorArticle?.article?.let {
            navigationEvents.value =
                FeedReadingRequest(
                    false,
                    it.articlePreviewFragment.id
                )
        }
    }

    // select period
    override fun onPeriodSelected(period: StatPeriod) {
        // Stored before loading so that onBoostFragmentLoaded can tell whether the arriving period
        // is still selected.
        this.selectedPeriod = period
        loadPeriodResult(period)

    }

    // toggle
    override fun onStatusToggle(isActive: Boolean) {
        // Returns silently when no detail is loaded or no status row exists.
        val fragment = purchaseFragment ?: return
        val item = items.firstOrNull { composerItem ->
            composerItem.hasContentKey(
                SolteBexAdapter.ComponentType.STATUS_COMPONENT
            )
        } ?: return
        // The status row is either a top-level list item holding SponsorStatusView.Data or the
        // first such item inside a group.
        val composerItem =  when(item){
            is ComposerItem -> if(item.data is SponsorStatusView.Data)  item else null
            is GroupDao -> item.items.firstOrNull { (it as? ComposerItem)?.let { it.data is SponsorStatusView.Data }?:false } as? ComposerItem
            else -> null
        } ?: return

        // Copies the data before setting isLoading, so the row now on screen keeps its old data
        // object. The new row reuses the old id and type for the update.
        val data: SponsorStatusView.Data = (composerItem.data as SponsorStatusView.Data).copy()
        data.isLoading = true
        updateItem(
            ComposerItem(
                composerItem.id,
                composerItem.type,
                data
            )
        )

        // Sends active or paused as the user status. It runs on io without switching back, since
        // the result is either discarded or turned into an error.
        compositeDisposable.add(sponsorPurchaseManager.updateSponsorPurchase(fragment.id,SponsorPurchaseInput(
            statusUser = Optional2.of(
                if(isActive) SponsorPurchaseStatusUser.active else SponsorPurchaseStatusUser.paused
            )
        ),selectedPeriod,businessId).subscribeOn(Schedulers.io())
            .subscribe({ ignoreResult(it) }, { showStatusError(it) }))
    }

    /**
     * The three period subscriptions are held outside compositeDisposable, so they are disposed
     * and cleared here after the superclass call.
     */
    override fun onCleared() {
        super.onCleared()
        todayDisposable?.dispose()
        yesterdayDisposable?.dispose()
        lifetimeDisposable?.dispose()
        todayDisposable = null
        yesterdayDisposable = null
        lifetimeDisposable = null
    }

    enum class ContentType {
        Article, Page
    }
}

/**
 * This entry with [component] in place of its row of the same id: the row itself, or a row of a
 * section, which keeps its other rows.
 */
private fun SyteVanItemContent.withComponent(component: SyteVanItemContent): SyteVanItemContent = when {
    // Checked before the section case, so a section whose own id matches is replaced whole. Nested
    // sections are searched recursively, and every row with a matching id is swapped.
    id == component.id -> component
    this is MenuSection -> copy(items = items.map { it.withComponent(component) })
    else -> this
}
