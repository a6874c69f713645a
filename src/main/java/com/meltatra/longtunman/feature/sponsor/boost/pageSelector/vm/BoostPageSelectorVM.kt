/*
 * Drives a paged list of pages the user can pick for a boost. loadPages fetches up to pageLimit
 * pages in one call. If businessId is the signed-in user, it fetches pages where they are owner or
 * editor. Otherwise it fetches analyzable pages with a source chosen by mode. Each result is
 * cached in pages and mapped to one-row groups, with the selected page moved to the front.
 * filterPages later narrows that cache locally. setBusinessId must run before loadPages, since
 * businessId is lateinit. Author clicks are published through followEvents.
 */
package com.meltatra.longtunman.feature.sponsor.boost.pageSelector.vm

import androidx.lifecycle.MutableLiveData
import c4.AnalyticsSource
import app.schema.BusinessRole
import app.schema.FollowAction
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import e4.BusinessUtil
import gk.PageUiMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import om.AdapterItem
import pm.ListGroupModel
import pm.ListItemModel
import q90.PageSelectorAdapter.ItemStatus
import r3.Page
import r90.BoostPageSelectorScreen.BoostPageMode
import t90.PageSelectorActions
import app.stat2.SinkManager
import u90.PageItemView
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import pagedlist.PagedViewModel
import app.analytics.ExternalAnalyticsUtil as ExternalAnalyticsUtil2

class BoostPageSelectorVM(
    private val businessUtil: BusinessUtil,
    private val currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil2
) : PagedViewModel(sinkManager, externalAnalyticsUtil), PageSelectorActions {
    /**
     * Each author click posts a new value here for an observer to act on.
     */
    private val followEvents = MutableLiveData<FeedBaseViewModel>()
    private var selectedPageId: String? = null
    private var currentPage = 0

    /**
     * Holds the last fetched pages and stays null until the first load, so filterPages does
     * nothing before then.
     */
    private var pages: List<Page>? = null
    /**
     * Used as the fetch limit in both branches of loadPages.
     */
    private var pageLimit = 200
    private lateinit var businessId: String
    private var mode: BoostPageMode = BoostPageMode.CREATE_BOOST

    fun getFollowEvents(): MutableLiveData<FeedBaseViewModel> = followEvents

    fun setSelectedPageId(id: String?) {
        selectedPageId = id
    }

    fun getSelectedPageId() = selectedPageId

    override fun getEmptyState() = emptyState

    override fun getCurrentPage() = currentPage

    protected fun getPageLimit() = pageLimit

    override fun onPageReset() {
    }

    override fun getLoadingState() = loadingState

    override fun loadPages(): Single<PagedViewModel.Result> {
        // Comparing businessId with the current user id picks between the role-based fetch and the
        // analyze fetch.
        return (
            if (businessId == currentUserProvider.getUserId()) businessUtil.fetchPagesByRole(
                listOf(BusinessRole.owner, BusinessRole.editor),
                null,
                pageLimit
            )
            else businessUtil.fetchPagesForAnalyze(
                businessId,
                when (mode) {
                    // The mode only changes the analytics source sent with the analyze fetch.
                    BoostPageMode.CREATE_BOOST -> AnalyticsSource.boost
                    BoostPageMode.BOOST_MANAGER -> AnalyticsSource.analyze
                },
                null,
                pageLimit
            )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { data ->
                pages = data.pages

                // Rows are built against selectedPageId as it is now, so a later selection change
                // shows only after the rows are rebuilt.
                val ui = data.pages.map { buildPageItem(it) }.toMutableList()

                // The selected row is moved to the front only when found past the start. For
                // example, ids [a, b, c] with c selected gives index 2 and the order [c, a, b]. An
                // index of 0 is already first, and -1 means not found, so the order stays as it
                // is.
                val index = ui.indexOfFirst { it.id == selectedPageId }
                if (index > 0) {
                    val item = ui[index]
                    ui.remove(item)
                    ui.add(0, item)
                }

                PagedViewModel.Result(ui.toTypedArray(), false)
            }
    }

    /**
     * Each page becomes a group holding one item with the same id. The item is marked selected
     * when its id matches selectedPageId at build time.
     */
    private fun buildPageItem(page: Page): AdapterItem = ListGroupModel(
        page.id,
        listOf(
            ListItemModel(
                page.id,
                ItemStatus.ITEM,
                PageItemView.Config(
                    PageUiMapper.toUiModel(page, false, false, true, false, false, false, "::NoStatTarget::"),
                    page.id == selectedPageId,
                    "::NoStatTarget::"
                )
            )
        )
    )

    fun setBusinessId(id: String) {
        this.businessId = id
    }

    /**
     * Existing items are cleared first, so the reload does not append to stale rows.
     */
    fun clearAndReload() {
        items.clear()
        reload()
    }

    fun setMode(pageMode: BoostPageMode) {
        mode = pageMode
    }

    fun getBusinessId() = businessId

    /**
     * Built once and reused for every loading display. The same holds for emptyState below.
     */
    private val loadingState = ListItemModel(
        "LOADING",
        ItemStatus.LOADING,
        BaseLoadingView.Model("::NoStatTarget::")
    )

    private val emptyState = ListItemModel(
        "EMPTY",
        ItemStatus.EMPTY,
        EmptyUITemplateView.EmptyTemplateConfig(
            R.drawable.img_100_solid_no_results,
            R.string.all__empty_title,
            null,
            null,
            "::NoStatTarget::"
        )
    )

    fun getMode() = mode

    override fun onDaoSelected(daoId: String) = Unit

    override fun onRetry() = Unit

    override fun onAuthorClick(authorId: String, authorType: AuthorType) {
        // Assigning value is the main-thread LiveData setter, so this must run on the main thread.
        followEvents.value = FeedBaseViewModel(authorId = authorId, authorType = authorType)
    }

    override fun onFollowClick(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    ) {}

    fun filterPages(keyword: String) {
        val pages = pages ?: return
        // Matches the keyword against name or description, ignoring case, and treats a null field
        // as empty. An empty keyword therefore keeps every cached page.
        val ui = pages.filter {
            it.name.orEmpty().contains(keyword, true) ||
                it.description.orEmpty().contains(keyword, true)
        }.map { buildPageItem(it) }.toMutableList()

        // Keeps the selected page first, as loadPages does.
        val index = ui.indexOfFirst { it.id == selectedPageId }
        if (index > 0) {
            val item = ui[index]
            ui.remove(item)
            ui.add(0, item)
        }

        // The filtered rows replace the current items before reload.
        items.clear()
        items.addAll(ui)
        reload()
    }
}
