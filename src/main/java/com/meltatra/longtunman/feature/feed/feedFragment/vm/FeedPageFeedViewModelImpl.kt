/*
 * Drives a page's profile feed: it loads the page, builds a fixed header block above the list, and
 * fetches article pages from a source chosen by the current FeedMode. initFeed must run first to
 * set pageId and an optional starting mode. Loading then starts from prependLoadedItems, which
 * fetches the page. onPageLoaded stores pageFragment, publishes account data, inserts or replaces
 * the header items and asks the base class for the next page, which calls createStream. A tab
 * change through onMenuSelected or a date change through setEndDate alters pageMode or calendar
 * and calls refresh, which refetches the page and restarts paging.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import app.repository.AccountRepository
import app.profile.presenter.AccountActionContract as PhotoSource
import app.profile.presenter.SelfActionAccountPresenter
import app.analytics.AnalyticsLogger
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.graphql4.GraphqlClient
import app.base2.BaseActivity
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.manager.data.BditSeriesManager
import com.meltatra.longtunman.room.timeMachine.TimeMachineClient
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import context.ContextProvider
import app.error.ErrorMapper
import app.feed9.FeedGroupDao
import app.feed9.FeedSingleDao
import app.feed.dao.DaoTreeUtils
import app.feed.dao.FeedItem
import app.feed.dao.SyteVanItemContent
import app.feed7.FeedRepository
import app.feed7.FeedRepositoryImpl
import app.feed.view.FeedStatTargetView
import app.feed.view.FileUploadView
import app.feed.view.MenuBarContainerView
import app.feed.view.StarBadgeView
import io.reactivex.rxjava3.core.Single
import app.feed12.PageFragment
import app.feed12.SeriesArticlesFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import app.feature.list.ItemRepository
import app.profile.mapping.ProfileMapper
import app.menu.ArticleMenu
import app.menu.FileUploadMenuProvider
import app.menu.LocationMenuProvider
import app.paging.RangeResult
import app.business.data.ImageSizes
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.HideAction
import app.screen2.ScreenNamed
import app.feed5.SeriesFeedSection
import app.stat2.SinkManager
import timemachine2.TimeMachineRepository
import app.feed8.AuthorPhotoUploader
import app.feed8.CalendarSelectionHelper
import app.feed8.ProfilePhotoUploadHelper
import app.feed8.TimeMachineView

/**
 * pageFragment is lateinit and only onPageLoaded assigns it. Header building, the empty item,
 * isPageHidden and createStream all read it, so they must run after the first successful page
 * fetch.
 */
class FeedPageFeedViewModelImpl(
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    currentUserProvider: CurrentUserProvider,
    private val feedManager: FeedRepository,
    private val seriesManager: BditSeriesManager,
    private val userManager: AccountRepository,
    private val uploadClient: UploadCoordinator,
    private val bditFeedManager: FeedRepositoryImpl,
    private val timeMachineClient: TimeMachineRepository
) : FeedListViewModel(
    bditApolloClient = bditApolloClient,
    contextProvider = contextProvider,
    photoSizeUtil = photoSizeUtil,
    currentUserProvider = currentUserProvider,
    sinkManager = sinkManager,
    externalAnalyticsUtil = externalAnalyticsUtil
), TimeMachineView,
    AuthorPhotoUploader,
    SelfActionAccountPresenter.CurrentAccountProvider {

    companion object {

        /**
         * Builds the init data that initFeed reads. A null pageMode keeps HOME and skips the
         * scroll to the sticky menu.
         */
        fun create(pageId: String, pageMode: FeedMode?): Data {
            return Data(pageId, pageMode)
        }

        /**
         * Casts the result to a list of SeriesArticlesFragment without a check, then wraps each
         * entry in a SeriesFeedSection that shares bditFeedManager. hasMore and lastId pass
         * through unchanged, so paging continues exactly as the series response reported.
         */
        private fun wrapFeedResponse(vm: FeedPageFeedViewModelImpl, response: RangeResult<*>): RangeResult<*> {
            val list = (response.result as List<SeriesArticlesFragment>).map { item -> SeriesFeedSection(item, vm.bditFeedManager) }
            return RangeResult(list, response.hasMore, response.lastId, null)
        }

        /**
         * Builds the header group from the current pageFragment in a fixed order: cover, star
         * badge, category, business, about and followers, then admins only when
         * ProfileMapper.isVerified holds. The group therefore has six or seven items. Each id is
         * "::NoFeedId::||HEADER||" plus the item type, so the ids are unique within the group and
         * identical across rebuilds.
         */
        private fun buildPageProfileHeaders(vm: FeedPageFeedViewModelImpl): FeedGroupDao {
            val statTarget = vm.pageFragment.stat_target
            val coverId = "::NoFeedId::||HEADER||" + FeedItemType.PAGE_PROFILE_HEADER_COVER

            val type1 = FeedItemType.PAGE_PROFILE_HEADER_COVER
            val cover = FeedSingleDao(coverId, type1, ProfileMapper.toCardItem(vm.pageFragment, statTarget), "::NoFeedId::")

            val followId = "::NoFeedId::||HEADER||" + FeedItemType.PAGE_PROFILE_HEADER_STAR_TIME_BADGE
            val type2 = FeedItemType.PAGE_PROFILE_HEADER_STAR_TIME_BADGE
            val follow = FeedSingleDao(followId, type2, StarBadgeView.StarBadgeData(vm.pageFragment.id, ProfileMapper.isSubscribed(vm.pageFragment)), "::NoFeedId::")

            val categoryId = "::NoFeedId::||HEADER||" + FeedItemType.PAGE_PROFILE_HEADER_CATEGORY
            val type3 = FeedItemType.PAGE_PROFILE_HEADER_CATEGORY
            val category = FeedSingleDao(categoryId, type3, ProfileMapper.toSummaryItem(vm.pageFragment, statTarget), "::NoFeedId::")

            val businessId = "::NoFeedId::||HEADER||" + FeedItemType.PAGE_PROFILE_HEADER_BUSINESS
            val type4 = FeedItemType.PAGE_PROFILE_HEADER_BUSINESS
            val business = FeedSingleDao(businessId, type4, ProfileMapper.toStatusItem(vm.pageFragment, statTarget), "::NoFeedId::")

            val aboutId = "::NoFeedId::||HEADER||" + FeedItemType.PAGE_PROFILE_HEADER_ABOUT
            val type5 = FeedItemType.PAGE_PROFILE_HEADER_ABOUT
            val notice = FeedSingleDao(aboutId, type5, ProfileMapper.toHeaderItem(vm.pageFragment, null, statTarget), "::NoFeedId::")

            val followersId = "::NoFeedId::||HEADER||" + FeedItemType.PAGE_PROFILE_HEADER_FOLLOW
            val type6 = FeedItemType.PAGE_PROFILE_HEADER_FOLLOW
            val followers = FeedSingleDao(followersId, type6, ProfileMapper.toCompactItem(vm.pageFragment, statTarget), "::NoFeedId::")

            val modifiedList = mutableListOf(cover, follow, category, business, notice, followers)

            if (ProfileMapper.isVerified(vm.pageFragment)) {
                val adminId = "::NoFeedId::||HEADER||" + FeedItemType.PAGE_PROFILE_HEADER_ADMIN
                val type = FeedItemType.PAGE_PROFILE_HEADER_ADMIN
                val admins = FeedSingleDao(adminId, type, ProfileMapper.toFollowItem(vm.pageFragment, statTarget), "::NoFeedId::")
                modifiedList.add(admins)
            }

            return FeedGroupDao(
                "::NoFeedId::",
                modifiedList,
                "group||header"
            )
        }

        /**
         * The id and content are fixed, so the lazy separatorItem property builds this once and
         * reuses it for every page load.
         */
        private fun buildSeparatorItem(): FeedSingleDao {
            val type = FeedItemType.SEPARATOR
            return FeedSingleDao("HEADER||SEPARATOR", type, FeedStatTargetView.Data(), "::NoFeedId::")
        }

        /**
         * Runs on the main thread after fetchPageData succeeds. A page with no name gets an empty
         * string, and a missing auth block leaves all three permissions false.
         */
        private fun onPageLoaded(vm: FeedPageFeedViewModelImpl, page: PageFragment) {
            vm.pageFragment = page
            vm.dataState.setValue(
                BaseUserProfileActivity.AccountData(
                    id = page.id,
                    type = AuthorType.PAGE,
                    name = page.name ?: "",
                    canEdit = page.auth?.can_edit ?: false,
                    canAudio = page.auth?.can_audio ?: false,
                    canVideo = page.auth?.can_video ?: false,
                    shareUrl = page.share?.url,
                    hideAction = page.hide?.action,
                    statTarget = page.stat_target
                )
            )

            // Headers are prepended only when no item of the PAGE_PROFILE_HEADER_CATEGORY type is
            // in the list, at the top level or nested in a group. This stops a reload from
            // stacking a second header block; a reload rebuilds that block in its place from the
            // new page. Both branches then notify and load the next page.
            if (vm.items.isNullOrEmpty() || vm.items.none { it.hasContentKey(FeedItemType.PAGE_PROFILE_HEADER_CATEGORY) }) {
                // Index 0 puts the header block above any feed items already in the list.
                vm.items.addAll(0, vm.getInitialItems())
                vm.notifyFeedChanged(null)
                vm.loadNextPage()
            } else {
                // indexOfFirst cannot return -1 here, because this branch runs only when some item
                // has the category key.
                vm.items[vm.items.indexOfFirst { it.hasContentKey(FeedItemType.PAGE_PROFILE_HEADER_CATEGORY) }] = vm.profileHeaderSection
                vm.notifyFeedChanged(null)
                vm.loadNextPage()
            }
        }

        /**
         * Stops further paging and hands the mapped error to the feed. The next fetchPageData,
         * reached through refresh, sets canLoad back to true.
         */
        private fun onPageLoadError(vm: FeedPageFeedViewModelImpl, error: Throwable) {
            vm.canLoad = false
            vm.notifyFeedChanged(ErrorMapper.toErrorInfo(error))
        }
    }

    lateinit var pageId: String
    lateinit var pageFragment: PageFragment
    /**
     * The date chosen with the time machine filter. setStartDate writes it, getSelectedDate
     * returns it, and the date-filtered streams in createStream read it.
     */
    private var calendar: Calendar? = null
    /**
     * Assigned from outside this class. updateHeaderState does nothing while it is null.
     */
    var listManager: ItemRepository? = null
    /**
     * initFeed sets this when a starting mode is given. onNewList clears it once the sticky menu
     * has been scrolled to.
     */
    private var shouldScrollToHeader: Boolean = false

    override fun getCurrentAccountId(): String = pageId
    override fun getTimeMachineType(): TimeMachineClient.Type = TimeMachineClient.Type.PAGE
    override fun getTimeMachineLabel(): String = pageId
    /**
     * Picks at most one request item. For example, on a first load with an empty list and no
     * reload, the current request check is skipped and the base request is missing, so the base
     * request is used. If both candidates are already listed, the result is null.
     */
    override fun getInitialItems(): List<SyteVanItemContent> {
        val modifiedRequest = if (isReloading() && !items.contains(getCurrentRequest())) {
            getCurrentRequest()
        } else if (!items.contains(getBaseRequest())) {
            getBaseRequest()
        } else {
            null
        }

        // Fixed order: header group, separator, sticky menu, then the request item. filterNotNull
        // drops the request when none was picked.
        val newInitialItems = listOf<SyteVanItemContent?>(profileHeaderSection, separatorItem, buildStickyHeaderItem(), modifiedRequest)
        return newInitialItems.filterNotNull()
    }
    override fun getAuthorType(): AuthorType = AuthorType.PAGE
    override fun getLocationData(): LocationMenuProvider.LocationData? = null
    override fun getTimeMachineStatus(): TimeMachineRepository = timeMachineClient

    /**
     * The selected tab starts as HOME and changes only through initFeed or onMenuSelected.
     * createStream, the sticky menu, the empty view, the article menu and the screen name all read
     * it.
     */
    private var pageMode: FeedMode = FeedMode.HOME

    /**
     * Built on every read from pageFragment. It must not be read before onPageLoaded
     * assigns pageFragment. A later page reload rebuilds it from the new page data.
     */
    private val profileHeaderSection: FeedGroupDao
        get() = buildPageProfileHeaders(this)
    private val separatorItem: FeedSingleDao by lazy {
        buildSeparatorItem()
    }

    /**
     * Lists every FeedMode in declaration order, giving five entries, and passes pageMode.id with
     * the menu. It is rebuilt on each call, so it reflects the current mode and date filter.
     */
    private fun buildStickyHeaderItem(): FeedSingleDao {
        val id = "::NoFeedId::||" + FeedItemType.PAGE_STICKY_HEADER
        val menuList = FeedMode.entries.map { menu ->
            BaseMenuData.SingleMenuData(
                MenuViewData.SupportLocalizationData(id = menu.id, titleRes = menu.title, iconRes = menu.icon)
            )
        }

        // Only the time-based feeds offer the time machine filter
        val filterButton = when (pageMode) {
            // The button shows as active while getSelectedDate is non-null. This when has no else
            // branch, so a new FeedMode needs a branch here before the code compiles.
            FeedMode.HOME, FeedMode.VIDEO, FeedMode.PODCAST -> MenuBarView.Data.FilterButton(
                "TIME_MACHINE_ID",
                getSelectedDate() != null,
                R.drawable.selector_filter_time_machine
            )
            FeedMode.SERIES -> null
            FeedMode.STARRED -> null
        }

        val buttonData = MenuBarView.Data(
            menuList,
            "account:header:button:offset:",
            false,
            pageMode.id,
            filterButton,
            "::NoStatTarget::"
        )
        val menuBarItem = MenuBarContainerView.Data(buttonData, "::NoStatTarget::")
        return FeedSingleDao(
            id,
            FeedItemType.PAGE_STICKY_HEADER,
            menuBarItem,
            "::NoFeedId::"
        )
    }

    /**
     * Read from pageFragment each time, so it follows the most recently fetched page.
     */
    private val isPageHidden: Boolean get() = pageFragment.hide?.action == HideAction.hide

    /**
     * Built once at construction with the same five mode entries as the sticky menu.
     * createFallbackItemView hands it out for the sticky header row. It takes no pageMode, so it
     * does not follow later tab changes.
     */
    private val menuAdapter: MenuHListView.MenuViewModel = let {
        val menuList = FeedMode.entries.map { menu ->
            BaseMenuData.SingleMenuData(
                MenuViewData.SupportLocalizationData(id = menu.id, titleRes = menu.title, iconRes = menu.icon)
            )
        }

        MenuHListView.MenuViewModel(menuList, statCollector)
    }

    /**
     * Equality and hash depend only on showOptionList, so two states with the same flag compare as
     * equal.
     */
    class PageProfileHeaderViewState(val showOptionList: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageProfileHeaderViewState) return false
            return showOptionList == other.showOptionList
        }

        override fun hashCode(): Int {
            return showOptionList.hashCode()
        }

        override fun toString(): String {
            return "PageProfileHeaderViewState(showOptionList=$showOptionList)"
        }
    }
    /**
     * Only updateHeaderState writes this value.
     */
    val headerState = MutableLiveData<PageProfileHeaderViewState>()

    /**
     * Requests the page on the io scheduler and delivers the result on the main thread, where
     * onPageLoaded and onPageLoadError call setValue. The subscription is added to the composite
     * disposable from getCompositeDisposable.
     */
    private fun fetchPageData() {
        canLoad = true
        val disposable = userManager.getPage(pageId, true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ page ->
                onPageLoaded(this, page)
            }, { error ->
                onPageLoadError(this, error)
            })
        getCompositeDisposable().add(disposable)
    }

    /**
     * The base prepend step is replaced by a page fetch, so the headers go in only once the page
     * arrives.
     */
    override fun prependLoadedItems() {
        fetchPageData()
    }

    /**
     * Chooses one of three empty views. A hidden page takes priority. Otherwise, when
     * ProfileMapper.isPinned holds, the view gets a mode-specific title and description; in every
     * other case it gets a mode-specific title only. STARRED and HOME fall into the else branches.
     */
    override fun createEmptyFeedItem(): FeedItem {
        val isOwnPage = ProfileMapper.isPinned(pageFragment)

        val emptyUIData = if (isPageHidden) {
            // The page name fills the placeholder in the hidden-page string. The unhide button
            // text is set only in this branch.
            val title = contextProvider.getContext().getString(R.string.feed__page_hidden, pageFragment.name)
            EmptyUITemplateView.EmptyUIData(R.drawable.img_hidden, null, null, R.string.feed__page_hidden_button_unhide, "::NoStatTarget::", title)
        } else if (isOwnPage) {
            val imgResource = when (pageMode) {
                FeedMode.VIDEO -> R.drawable.img_empty_video_page
                FeedMode.PODCAST -> R.drawable.img_empty_podcast_page
                FeedMode.SERIES -> R.drawable.img_empty_series_page
                else -> R.drawable.img_empty_feed
            }

            val titleResource: Int? = when (pageMode) {
                FeedMode.VIDEO -> R.string.feed__page_video_own_empty_title
                FeedMode.PODCAST -> R.string.feed__page_podcast_own_empty_title
                FeedMode.SERIES -> R.string.feed__page_series_own_empty_title
                else -> R.string.feed__page_home_own_empty_title
            }
            val descResource = when (pageMode) {
                FeedMode.VIDEO -> R.string.feed__page_video_own_empty_description
                FeedMode.PODCAST -> R.string.feed__page_podcast_own_empty_description
                FeedMode.SERIES -> R.string.feed__page_series_own_empty_description
                else -> R.string.feed__page_home_own_empty_description
            }
            EmptyUITemplateView.EmptyUIData(imgResource, titleResource, descResource, null, "::NoStatTarget::")
        } else {
            val imgResource = when (pageMode) {
                FeedMode.VIDEO -> R.drawable.img_empty_video_page
                FeedMode.PODCAST -> R.drawable.img_empty_podcast_page
                FeedMode.SERIES -> R.drawable.img_empty_series_page
                else -> R.drawable.img_empty_feed
            }

            val titleResource = when (pageMode) {
                FeedMode.VIDEO -> R.string.feed__page_video_empty_title
                FeedMode.PODCAST -> R.string.feed__page_podcast_empty_title
                FeedMode.SERIES -> R.string.feed__page_series_empty_title
                else -> R.string.feed__empty_article
            }

            EmptyUITemplateView.EmptyUIData(imgResource, titleResource, null, null, "::NoStatTarget::")
        }

        // This marker id is what setFeedFlag checks to tell an unhide on this empty view apart
        // from a flag on a real feed.
        val feedId = if (isPageHidden) {
            "::EmptyViewHiddenPageFeedId::"
        } else {
            "::NoFeedId::"
        }
        return FeedSingleDao("::NoFeedId::||" + FeedItemType.EMPTY_TEMPLATE, FeedItemType.EMPTY_TEMPLATE, emptyUIData, feedId)
    }

    /**
     * The final argument is true only in HOME mode. The result is null when findFeedByDao finds
     * nothing for the id.
     */
    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        return findFeedByDao(id)?.createRequest(
            id,
            false,
            false,
            pageMode == FeedMode.HOME
        )
    }

    /**
     * Unhiding the hidden-page empty view reloads the whole page so that the feed reappears. Every
     * other flag change, including hiding, goes to the base handling.
     */
    override fun setFeedFlag(feedId: String, isHidden: Boolean) {
        if (feedId == "::EmptyViewHiddenPageFeedId::" && !isHidden) {
            refresh()
        } else {
            super.setFeedFlag(feedId, isHidden)
        }
    }

    /**
     * When the feed has started, this clears the list and refetches the page, which rebuilds the
     * headers and restarts paging. Otherwise it defers to retry.
     */
    override fun refresh() {
        if (isStarted()) {
            reset()
            fetchPageData()
        } else {
            retry()
        }
    }

    /**
     * A hidden page returns a single empty result with hasMore false, so paging stops without a
     * network call. Every other mode pages with nextCursor and pageSize. STARRED requests
     * qualified articles with no type or date filter, while VIDEO and PODCAST apply
     * getSelectedDate.
     */
    override fun createStream(): Single<RangeResult<*>> {
        if (isPageHidden) {
            return Single.just(RangeResult(emptyList<Any>(), false, null, null))
        }
        return when (pageMode) {
            FeedMode.STARRED -> feedManager.getPageFeed(pageId, ArticleStatus.qualified, null, nextCursor, null, pageSize)
            FeedMode.VIDEO -> feedManager.getPageFeed(pageId, ArticleStatus.published, ArticleType.video, nextCursor, getSelectedDate(), pageSize)
            FeedMode.PODCAST -> feedManager.getPageAudioFeed(pageId, ArticleStatus.published, nextCursor, getSelectedDate(), pageSize)
            // hasMore and the cursor both come from beforeId. For example, beforeId "b1" gives
            // RangeResult(serieses, true, "b1", null), while a null beforeId gives hasMore false
            // and ends paging.
            FeedMode.SERIES -> seriesManager.fetchSeries(pageId, nextCursor, true, pageSize)
                .map { response -> wrapFeedResponse(this, RangeResult(response.serieses, response.beforeId != null, response.beforeId, null)) }
            FeedMode.HOME -> {
                val pinnedItems = mutableListOf<String>()
                // Upload items are added only on the first page, when nextCursor is null, and only
                // when ProfileMapper.isPinned holds for the page. Later pages pass an empty list.
                if (nextCursor == null && ProfileMapper.isPinned(pageFragment)) {
                    pinnedItems.addAll(uploadClient.getUploadItems(pageId))
                }
                feedManager.getAccountFeedWithUploads(nextCursor, pageId, getSelectedDate(), pageSize, pinnedItems)
            }
        }
    }

    /**
     * A non-null calendar is passed to CalendarSelectionHelper.setSelectedTime. A null calendar
     * clears the selection instead.
     */
    fun onCalendarChanged(calendar: Calendar?) {
        calendar?.let { CalendarSelectionHelper.setSelectedTime(this, it) } ?: CalendarSelectionHelper.clearSelectedTime(this)
    }

    /**
     * Commits the chosen time through the helper, then reloads so that date-filtered streams use
     * it.
     */
    override fun setEndDate(selectedTime: Calendar?) {
        CalendarSelectionHelper.commitSelectedTime(this, selectedTime)
        refresh()
    }

    /**
     * Stores the date without reloading. The feed changes only when setEndDate runs.
     */
    override fun setStartDate(calendar: Calendar?) {
        this.calendar = calendar
    }

    /**
     * Runs the base list handling first, so the items list is current before it is searched for
     * the sticky menu.
     */
    override fun onNewList(newList: List<*>) {
        super.onNewList(newList)
        // Opened with a preset mode: scroll to the sticky menu
        if (shouldScrollToHeader) {
            val index = items.indexOfFirst {
                it.hasContentKey(FeedItemType.PAGE_STICKY_HEADER)
            }
            // A missing sticky menu gives -1, which becomes null. In that case nothing scrolls and
            // the flag stays set, so a later list retries. If the menu sits at index 2,
            // scrollState gets 2 and the flag is cleared.
            val position = if (index < 0) null else index
            position?.let {
                scrollState.setValue(it)
                shouldScrollToHeader = false
            }
        }
    }

    override fun getScreenName(): String = pageMode.screenName

    override fun uploadPhoto(source: PhotoSource, uri: Uri, spec: PhotoSpec) {
        ProfilePhotoUploadHelper.uploadProfilePhoto(this, source, uri, spec)
    }

    /**
     * Looks up the FILE_UPLOAD item with this id anywhere in the item tree. It returns null when
     * none exists or when the found item is not a FeedSingleDao.
     */
    override fun getSponsorInfo(id: String): FileUploadMenuProvider.FileUploadData? {
        val sponsor = DaoTreeUtils.findDaoByType(items, FeedItemType.FILE_UPLOAD, id) as? FeedSingleDao
        return if (sponsor != null) {
            // This cast throws if the item's viewData is not FileUploadData.
            val viewData = sponsor.viewData as FileUploadView.FileUploadData
            // Prefers the page author. When pageId is null, creatorId must be non-null, or this
            // throws.
            val postedAuthorId = viewData.fileUploadReportData.let { it.pageId ?: it.creatorId!! }
            // A page id in the report makes the author a PAGE. Without one, the author is a USER
            // identified by creatorId.
            val postedAuthorType = viewData.fileUploadReportData.let { it.pageId?.let { AuthorType.PAGE } ?: AuthorType.USER }
            FileUploadMenuProvider.FileUploadData(
                FileUploadMenuProvider.FileUploadData.ArticleInfo(
                    viewData.articleId,
                    FileUploadMenuProvider.FileUploadData.AuthorInfo(postedAuthorId, postedAuthorType)
                )
            )
        } else {
            null
        }
    }

    /**
     * An unknown menuId keeps the current mode, but the screen name is still reported and the feed
     * still reloads.
     */
    fun onMenuSelected(activity: BaseActivity?, menuId: String) {
        pageMode = FeedMode.entries.find { it.id == menuId } ?: pageMode

        activity?.setScreenName(getScreenName())
        refresh()
    }

    /**
     * Data of any other type leaves pageId and pageMode untouched. A given mode also arms the
     * one-time scroll to the sticky menu in onNewList.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
        val pageData = data as? Data

        pageData?.let {
            pageId = it.pageId
            pageData.pageMode?.let {
                pageMode = it
                shouldScrollToHeader = true
            }
        }
    }

    /**
     * Clears any date selection through the helper each time this is called.
     */
    fun onAttached() {
        CalendarSelectionHelper.clearSelectedTime(this)
    }

    /**
     * showOptionList is true only when none of the listManager's items resolves to a FeedItem
     * whose FeedItemType has isHeader set. Each item id is cast to String, which throws for any
     * other type.
     */
    fun updateHeaderState() {
        listManager?.let {
            val isMoreThanOne = it.listItems().any { itemId ->
                val item = it.findItem(itemId as String) as? FeedItem
                (item?.itemTypeEnum as? FeedItemType)?.isHeader == true
            }

            headerState.setValue(PageProfileHeaderViewState(!isMoreThanOne))
        }
    }

    /**
     * Sticky header rows get the shared menuAdapter. Every other item type falls back to the base
     * view.
     */
    override fun createFallbackItemView(data: FeedItem): BaseHorizontalListView.HorizontalListViewModel? {
        return if (data.itemTypeEnum == FeedItemType.PAGE_STICKY_HEADER) {
            menuAdapter
        } else {
            super.createFallbackItemView(data)
        }
    }

    override fun getSelectedDate(): Calendar? = calendar

    /**
     * onMenuSelected matches id against menu ids, and getScreenName reports screenName. HOME has
     * no icon. The declaration order sets the order of both menus.
     */
    enum class FeedMode(
        val id: String,
        override val screenName: String,
        @StringRes val title: Int,
        @DrawableRes val icon: Int?
    ) : ScreenNamed {
        HOME("home", "page:feed_all", R.string.feed__page_home, null),
        STARRED("starred-posts", "page:feed_starred", R.string.feed__page_starred, R.drawable.selector_star_item),
        VIDEO("videos", "page:feed_video", R.string.feed__page_video, R.drawable.selector_video),
        PODCAST("podcasts", "page:feed_podcast", R.string.feed__page_podcast, R.drawable.selector_podcast),
        SERIES("series", "page:feed_series", R.string.feed__page_series, R.drawable.selector_series),
    }

    /**
     * Parcel layout: pageId, then an int flag that is 1 when pageMode is set and 0 when it is
     * null, then the mode name only when the flag is 1. For example, Data("p", VIDEO) writes "p",
     * 1, "VIDEO", and Data("p", null) writes "p", 0.
     */
    data class Data(
        val pageId: String,
        val pageMode: FeedMode?
    ) : FeedInitVMData, Parcelable {
        /**
         * Reads in the same order writeToParcel writes. A flag of 0 means no name is read. A name
         * that matches no FeedMode makes valueOf throw.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let {
                if (it == 0) null else FeedMode.valueOf(parcel.readString()!!)
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(pageId)
            parcel.writeInt(pageMode?.let {
                1
            } ?: 0)
            pageMode?.name?.let {
                parcel.writeString(it)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
