/*
 * Backs an account picker: it loads the pages a business may act on through the paging base class,
 * keeps the raw pages so a keyword filter can rebuild rows without refetching, and reports a
 * picked author through LiveData. In both the load and the filter, the selected page is marked in
 * its row and moved to the top.
 */
package selectaccount

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import item.list.ui.ItemListAdapter.ViewType
import app.boost.pageselector2.BoostPageSelectorBottomSheetDialogFragment.SelectionType
import androidx.lifecycle.MutableLiveData
import app.accountcache.view.AccountCacheItemView
import app.analytics.EventTracker
import app.base.PagingViewModel
import app.business.data.BusinessRepository
import app.feed.dao.SyteVanItemContent
import app.feed12.PageOnAccount
import app.paging.RangeResult
import app.profile.mapping.ImageLoading
import app.schema.FollowAction
import app.schema.PageAdminPermission
import app.schema.PageRoleEnum
import app.stat2.SinkManager
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as HiddenGroup
import io.reactivex.rxjava3.core.Single

class SelectAccountViewModel(
        private val businessUtil: BusinessRepository,
        private val currentUserProvider: CurrentUserProvider,
        sinkManager: SinkManager,
        externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil), AccountActionListener {

    /**
     * Must be assigned before createSource runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var businessId: String
    /**
     * Compared against page ids when rows are built; null matches no row, so nothing is marked or
     * moved.
     */
    private var selectedPageId: String? = null
    /**
     * Null until the first load maps its result; filterPages returns without changes until then.
     */
    private var pages: List<PageOnAccount>? = null
    private val baseRequest = ComposerItem("LOADING", ViewType.LOADING, BaseLoadingView.LoadingData("::NoStatTarget::"))
    private val placeholderItem = ComposerItem("EMPTY", ViewType.EMPTY, EmptyUITemplateView.EmptyUIData(R.drawable.ic_dog, R.string.all__empty_title, null, null, "::NoStatTarget::"))
    private var startOffset = 0
    /**
     * Passed as the last argument of both repository calls, while startOffset stays at zero.
     */
    private var pageSize = 200
    private var boostType = SelectionType.CREATE_BOOST

    private val followResult = MutableLiveData<SelectAccountData>()

    override fun onStart() {

    }

    override fun getStartOffset(): Int {
        return startOffset
    }

    override fun getPageSize(): Int {
        return pageSize
    }

    override fun getBaseRequest(): ComposerItem? {
        return baseRequest
    }

    override fun getPlaceholderItem(): ComposerItem? {
        return placeholderItem
    }

    fun refresh2() {
        items.clear()
        refresh()
    }

    override fun getFollowResult(): MutableLiveData<SelectAccountData> {
        return followResult
    }

    override fun getSelectedPageId(): String? {
        return selectedPageId
    }

    override fun getBoostType(): SelectionType {
        return boostType
    }

    /**
     * Matches name or alias ignoring case, with a null one counting as empty: keyword "SHOP" keeps
     * a page named "Blue Shop".
     */
    fun filterPages(keyword: String) {
        if (pages == null) {
            return
        }
        val filtered =
                pages
                        ?.filter {
                            it.name.orEmpty().contains(keyword, ignoreCase = true) ||
                                    it.alias.orEmpty().contains(keyword, ignoreCase = true)
                        }
                        ?.map { toPageItem(it) }
                        ?.toMutableList()
                        ?: return
        // Index 0 is already first and -1 means absent, so only a later match moves: one at 3 goes
        // to 0 and rows 0 to 2 shift down.
        val index = filtered.indexOfFirst { it.id == selectedPageId }
        if (index > 0) {
            val tmp = filtered[index]
            filtered.remove(tmp)
            filtered.add(0, tmp)
        }
        // Replaces all rows, then publishes the list so observers see the filtered result.
        items.clear()
        items.addAll(filtered)
        postValueInternal()
    }

    override fun setSelectedPageId(selectedPageId: String?) {
        this.selectedPageId = selectedPageId
    }

    override fun setBoostType(boostType: SelectionType) {
        this.boostType = boostType
    }

    override fun createSource(): Single<LoadNextResult> {
        return (
                        if (businessId == currentUserProvider.getPersonalBusinessId()) {
                            businessUtil.fetchRoleAssignments(
                                    listOf(PageRoleEnum.owner, PageRoleEnum.editor),
                                    null,
                                    getPageSize()
                            )
                        } else {
                            val selectedAdminPermission =
                                    when (boostType) {
                                        SelectionType.CREATE_BOOST -> PageAdminPermission.boost
                                        SelectionType.BOOST_MANAGER -> PageAdminPermission.analyze
                                    }
                            businessUtil.fetchBusinessPages(
                                    businessId,
                                    selectedAdminPermission,
                                    null,
                                    getPageSize()
                            )
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { buildPagesState(checkNotNull(it)) }
    }

    override fun onReset() {}

    /**
     * Follow and dao events are ignored; only author selection affects state.
     */
    override fun onAccountFollow(
            accountId: String,
            accountType: AuthorType,
            accountName: String,
            followAction: FollowAction,
            statTarget: String
    ) {}

    override fun onDaoSelected(daoId: String) {}

    /**
     * Publishes the pick with isHandle false; setValue must be called on the main thread.
     */
    override fun onAuthorSelected(authorId: String, authorType: AuthorType) {
        followResult.setValue(SelectAccountData(false, authorId, authorType))
    }

    /**
     * Stores the raw pages for filterPages, then lifts the selected row by the same rule.
     */
    private fun buildPagesState(pageResult: RangeResult<PageOnAccount>): LoadNextResult {
        val pageState: MutableList<SyteVanItemContent> = mutableListOf()
        pages = pageResult.result
        val pagesViewModel = pageResult.result.map { toPageItem(it) }
        pageState.addAll(pagesViewModel)
        val index = pageState.indexOfFirst { it.id == selectedPageId }
        if (index > 0) {
            val tmp = pageState[index]
            pageState.remove(tmp)
            pageState.add(0, tmp)
        }
        return LoadNextResult(pageState.toTypedArray(), false)
    }

    /**
     * The selected mark is fixed when the row is built, so a new selectedPageId shows only after
     * the next load or filter.
     */
    private fun toPageItem(page: PageOnAccount): HiddenGroup {
        val accountCacheItemData =
                AccountCacheItemView.Data(
                        ImageLoading.mapPage(page, false, false, true, false, false, false, "::NoStatTarget::"),
                        page.id == selectedPageId,
                        "::NoStatTarget::"
                )
        val itemViewModel =
                ComposerItem(page.id, ViewType.ITEM, accountCacheItemData)
        val viewHolder = HiddenGroup(page.id, listOf(itemViewModel))
        return viewHolder
    }
}
