/*
 * Drives a user's profile feed: it loads the user through AccountRepository, places profile header
 * rows at the top of the list, then pages feed items from FeedRepository under the selected mode
 * and optional date. initFeed must run first, because userId is lateinit and nearly every method
 * reads it. handleUserLoaded must run before getInitialItems, createStream or createEmptyFeedItem,
 * because those read userDetailData. A reload (refresh, changeUserMode, setEndDate) resets the
 * list, fetches the user again and rebuilds only the header row in place, so the other profile
 * rows stay. The own-profile rows (pages, bookmarks, vouchers) appear only when userId matches the
 * current user.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import app.analytics.AnalyticsLogger
import android.content.Context
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.UserPagesHorizontalView
import com.meltatra.longtunman.common.feed.view.UserPagesPresenter
import com.meltatra.longtunman.common.feed.view.bookmarks.BookmarksHorizontalView
import com.meltatra.longtunman.common.feed.view.voucher.UserVoucherView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import com.meltatra.longtunman.room.timeMachine.TimeMachineClient
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import app.error.toErrorInfo
import app.feed7.FeedRepository
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.feed.view.FeedHeaderView
import app.feed.view.FeedStatTargetView
import io.reactivex.rxjava3.core.Single
import app.graphql4.GraphqlClient
import app.business.data.ImageSizes
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListGroupModel as MenuSection
import java.util.Calendar
import app.feature.list.ItemRepository
import app.feed.dao.SyteVanItemContent
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.paging.RangeResult
import app.profile.presenter.AccountActionContract as PhotoUploadCallback
import app.profile.presenter.SelfActionAccountPresenter as PhotoUploadPresenter
import context.ContextProvider
import app.feed8.AuthorPhotoUploader
import app.feed8.TimeMachineView
import app.feed8.CalendarSelectionHelper
import app.repository.AccountRepository
import app.repository.SearchRepository
import app.schema.HideAction
import app.base2.BaseActivity
import app.stat2.SinkManager
import timemachine2.TimeMachineRepository
import app.screen2.ScreenNamed
import app.article.mapper.toArticleItem

/**
 * Combines the base feed list with time-machine date filtering and photo upload; the date chosen
 * through CalendarSelectionHelper is stored here in startDate.
 */
class FeedUserFeedViewModelImpl(
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    currentUserProvider: CurrentUserProvider,
    private val feedManager: FeedRepository,
    private val userManager: AccountRepository,
    private val timeMachineClient: TimeMachineRepository
) : FeedListViewModel(
    bditApolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
),
    TimeMachineView,
    AuthorPhotoUploader,
    PhotoUploadPresenter.CurrentAccountProvider {

    override fun getAuthorType(): AuthorType = AuthorType.USER

    /**
     * Start arguments, passed as a Parcelable; a null userMode keeps the default HOME and leaves
     * userModeSet false.
     */
    data class Data(
        val userId: String,
        val userMode: FeedUserMode?,
        val prefixScreenName: String?
    ) : FeedInitVMData {
        override fun describeContents(): Int = 0

        /**
         * Writes a 0/1 presence flag before the mode name, so a null mode takes one int and no
         * string; createFromParcel must read in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(userId)
            if (userMode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(userMode.name)
            }
            dest.writeString(prefixScreenName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = DataCreator()
        }

        class DataCreator : Parcelable.Creator<Data> {
            /**
             * Mirrors writeToParcel: a flag of 0 gives a null mode; otherwise the next string is
             * parsed with valueOf, so an unknown name throws.
             */
            override fun createFromParcel(source: Parcel): Data = Data(
                source.readString()!!,
                if (source.readInt() == 0) null else FeedUserMode.valueOf(source.readString()!!),
                source.readString()
            )

            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    /**
     * Assigned only in initFeed; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var userId: String

    /**
     * Set in handleUserLoaded; isUserHidden, createHeaderItem and createEmptyFeedItem throw if
     * they run before the first successful user load.
     */
    private lateinit var userDetailData: SearchRepository.UserDetailData

    private var userMode: FeedUserMode = FeedUserMode.HOME
    private var prefixScreenName: String? = null
    /**
     * True only when the start data gave an explicit mode; it makes onNewList scroll to the sticky
     * header.
     */
    private var userModeSet = false
    /**
     * Date filter passed to both feed queries and shown as isDateFiltered on the sticky header;
     * null means no filter.
     */
    private var startDate: Calendar? = null

    /**
     * Supplied from outside; updateOptionListState does nothing while it is null.
     */
    var itemRepository: ItemRepository? = null

    val headerViewStateLiveData = MutableLiveData<UserProfileHeaderViewState>()

    /**
     * These are built once per view model, except the header, which is rebuilt from the latest
     * user data on each use. The own-profile sections keep their first null or non-null result.
     */
    private val pagesPresenterLazy = lazy { createPagesPresenter() }
    private val separatorHeaderLazy = lazy { createSeparatorHeaderItem() }
    private val pagesLazy = lazy { createPagesItem() }
    private val pageListSeparatorLazy = lazy { createPageListSeparatorItem() }
    private val bookmarkLazy = lazy { createBookmarkItem() }
    private val voucherLazy = lazy { createVoucherItem() }

    companion object Factory {
        fun create(userId: String, userMode: FeedUserMode?, prefixScreenName: String?): Data {
            return Data(userId, userMode, prefixScreenName)
        }
    }

    /**
     * Loading the user comes first; handleUserLoaded then inserts the header rows and starts the
     * first feed page.
     */
    override fun prependLoadedItems() {
        loadUser()
    }

    override fun setStartDate(calendar: Calendar?) {
        startDate = calendar
    }

    /**
     * userId also serves as the photo-upload account id and the time-machine label.
     */
    override fun getCurrentAccountId(): String = userId

    override fun getTimeMachineType(): TimeMachineClient.Type = TimeMachineClient.Type.USER

    override fun getTimeMachineLabel(): String = userId

    /**
     * Row order: header group, header separator, each own-profile section group followed by its
     * separator, sticky header, request row. For another user this gives 4 rows; for one's own
     * profile it gives 10.
     */
    override fun getInitialItems(): List<SyteVanItemContent> {
        // the request item is only appended when it is not listed yet
        val baseRequestOrNull = when {
            // While reloading, the current request row is preferred; otherwise the base request is
            // used, and nothing is added if it is already listed.
            isReloading() && !items.contains(getCurrentRequest()) -> getCurrentRequest()
            !items.contains(getBaseRequest()) -> getBaseRequest()
            else -> null
        }
        return listOf<SyteVanItemContent?>(
            headerItem().let { MenuSection("group||${it.itemTypeEnum}", listOf(it)) },
            separatorHeaderItem(),
            pagesItem()?.let { MenuSection("group||${it.itemTypeEnum}", listOf(it)) },
            if (pagesItem() != null) pageListSeparatorItem() else null,
            bookmarkItem()?.let { MenuSection("group||${it.itemTypeEnum}", listOf(it)) },
            if (bookmarkItem() != null) createSeparatorItem(FeedItemType.USER_PROFILE_BOOKMARK_LIST) else null,
            voucherItem()?.let { MenuSection("group||${it.itemTypeEnum}", listOf(it)) },
            if (voucherItem() != null) createSeparatorItem(FeedItemType.USER_PROFILE_VOUCHER_LIST) else null,
            createStickyHeaderItem(),
            baseRequestOrNull
        ).filterNotNull()
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    override fun getTimeMachineStatus(): TimeMachineRepository = timeMachineClient

    fun setSelectedTime(calendar: Calendar) {
        CalendarSelectionHelper.setSelectedTime(this, calendar)
    }

    /**
     * After the base class applies the list, the view scrolls to the sticky header, but only when
     * a mode was given at start. takeIf turns the -1 of "not found" into null, so no scroll
     * happens.
     */
    override fun onNewList(newList: List<*>) {
        super.onNewList(newList)
        if (!userModeSet) return
        val index = items
            .indexOfFirst { feedItem ->
                feedItem.hasContentKey(FeedItemType.USER_STICKY_HEADER)
            }
            .takeIf { it >= 0 }
        if (index != null) {
            scrollState.setValue(index)
        }
    }

    override fun setFeedFlag(feedId: String, isHidden: Boolean) {
        // This id belongs only to the hidden-user empty row, so unhiding it reloads the whole
        // profile instead of flagging one feed.
        if (feedId == "::EmptyViewHiddenUserFeedId::" && !isHidden) {
            refresh()
        } else {
            super.setFeedFlag(feedId, isHidden)
        }
    }

    override fun getSelectedDate(): Calendar? = startDate

    /**
     * The hidden state is checked first, whatever the mode. Every branch uses the same list key
     * but a different feedId, which setFeedFlag uses to tell the hidden case apart.
     */
    override fun createEmptyFeedItem(): FeedItem {
        val isMine = currentUserProvider.getCurrentUserId() == userId
        val feedId: String
        // Own and other-user variants differ in drawable and texts; only the own variants have a
        // description.
        val emptyData: EmptyUITemplateView.EmptyUIData = when {
            isUserHidden() -> {
                feedId = "::EmptyViewHiddenUserFeedId::"
                EmptyUITemplateView.EmptyUIData(
                    emptyDrawableResId = R.drawable.empty_hide,
                    titleResId = null,
                    descriptionResId = null,
                    emptyButtonTextResId = R.string.feed__user_hidden_button_unhide,
                    statTarget = "::NoStatTarget::",
                    title = getContextProvider().context.getString(R.string.feed__user_hidden, userDetailData.userFragment.name)
                )
            }
            userMode == FeedUserMode.HOME -> {
                feedId = "::NoFeedId::"
                if (isMine) {
                    EmptyUITemplateView.EmptyUIData(
                        R.drawable.empty_table_upright,
                        R.string.feed__user_own_empty_title,
                        R.string.feed__user_own_empty_description,
                        null,
                        statTarget = "::NoStatTarget::"
                    )
                } else {
                    EmptyUITemplateView.EmptyUIData(
                        R.drawable.empty_table_upright_down,
                        R.string.feed__empty_article,
                        null,
                        null,
                        statTarget = "::NoStatTarget::"
                    )
                }
            }
            else -> {
                feedId = "::NoFeedId::"
                if (isMine) {
                    EmptyUITemplateView.EmptyUIData(
                        R.drawable.empty_question,
                        R.string.feed__question_own_empty_title,
                        R.string.feed__question_own_empty_description,
                        null,
                        statTarget = "::NoStatTarget::"
                    )
                } else {
                    EmptyUITemplateView.EmptyUIData(
                        R.drawable.empty_question,
                        R.string.feed__empty_question,
                        null,
                        null,
                        statTarget = "::NoStatTarget::"
                    )
                }
            }
        }

        return FeedSingleDao(
            "::NoFeedId::||${FeedItemType.EMPTY_TEMPLATE}",
            FeedItemType.EMPTY_TEMPLATE,
            emptyData,
            feedId
        )
    }

    /**
     * With prefix "p" and QUESTION this gives "p:user:feed_question"; with no prefix and HOME it
     * gives "user:feed_all".
     */
    override fun getScreenName(): String {
        return prefixScreenName?.let {
            "$it:${userMode.screenName}"
        } ?: userMode.screenName
    }

    /**
     * Before the list has started, this only retries. Once started, it clears the list and fetches
     * the user again; on one's own profile the pages presenter is reset too.
     */
    override fun refresh() {
        if (isStarted()) {
            reset()
            loadUser()
            if (userId == currentUserProvider.getCurrentUserId()) {
                pagesPresenter().reset()
            }
        } else {
            retry()
        }
    }

    /**
     * The mode is stored before the screen name is read, so the activity gets the new mode's name;
     * a null activity skips only that step.
     */
    fun changeUserMode(activity: BaseActivity?, userMode: FeedUserMode) {
        this.userMode = userMode
        activity?.setScreenName(getScreenName())
        refresh()
    }

    fun clearSelectedTime() {
        CalendarSelectionHelper.clearSelectedTime(this)
    }

    /**
     * A hidden user gets an empty result at once and no feed request is made. HOME pages the
     * account feed with pageSize; other modes use the by-day query, which takes no page size.
     */
    override fun createStream(): Single<RangeResult<*>> = when {
        isUserHidden() -> Single.just(RangeResult(emptyList<Any>(), false, null, null))
        userMode == FeedUserMode.HOME -> feedManager.getAccountFeed(nextCursor, userId, getSelectedDate(), pageSize)
        else -> feedManager.getFeedByDay(userId, nextCursor, getSelectedDate())
    }

    override fun uploadPhoto(callback: PhotoUploadCallback, uri: Uri, spec: PhotoSpec) {
        // The qualified super picks the AuthorPhotoUploader implementation.
        super<AuthorPhotoUploader>.uploadPhoto(callback, uri, spec)
    }

    /**
     * The page-list row always reuses the single lazily built presenter, so its state survives
     * rebinding.
     */
    override fun createFallbackItemView(data: FeedItem): BaseHorizontalListView.HorizontalListViewModel? = when {
        data.itemTypeEnum == FeedItemType.USER_PROFILE_PAGE_LIST -> pagesPresenter()
        else -> super.createFallbackItemView(data)
    }

    /**
     * The helper commits the date first, so the refresh queries with the new filter.
     */
    override fun setEndDate(selectedTime: Calendar?) {
        CalendarSelectionHelper.commitSelectedTime(this, selectedTime)
        refresh()
    }

    /**
     * Init data of another type is ignored, and userId stays unset.
     */
    override fun initFeed(context: Context, data: FeedInitVMData) {
        if (data is Data) {
            userId = data.userId
            prefixScreenName = data.prefixScreenName
            if (data.userMode != null) {
                userMode = data.userMode
                userModeSet = true
            }
        }
    }

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        // Returns null when no loaded feed matches the id.
        return findFeedByDao(id)?.createRequest(id, false, false, false)
    }

    /**
     * The key joins the section's type name with the separator type, e.g.
     * USER_PROFILE_VOUCHER_LIST gives "USER_PROFILE_VOUCHER_LIST||SEPARATOR", so each section's
     * separator has its own key.
     */
    private fun createSeparatorItem(itemType: FeedItemType): FeedItem {
        return FeedSingleDao(
            "${itemType.name}||${FeedItemType.SEPARATOR}",
            FeedItemType.SEPARATOR,
            FeedStatTargetView.Data(),
            "${itemType.name}||${FeedItemType.SEPARATOR}"
        )
    }

    /**
     * A missing hide block, or any action other than HideAction.hide, counts as not hidden.
     */
    private fun isUserHidden(): Boolean {
        return userDetailData.userFragment.hide?.action == HideAction.hide
    }

    private fun createSeparatorHeaderItem(): FeedItem {
        return FeedSingleDao(
            "FEED_SEPARATOR_HEADER||${FeedItemType.SEPARATOR}",
            FeedItemType.SEPARATOR,
            FeedStatTargetView.Data(),
            "FEED_SEPARATOR_HEADER"
        )
    }

    private fun createPageListSeparatorItem(): FeedItem {
        return FeedSingleDao(
            "FEED_SEPARATOR_PAGE_LIST||${FeedItemType.SEPARATOR}",
            FeedItemType.SEPARATOR,
            FeedStatTargetView.Data(),
            "FEED_SEPARATOR_PAGE_LIST"
        )
    }

    /**
     * Built fresh on each call from the latest userDetailData; postCount is passed as viewCount,
     * and the unread count falls back to 0 when there is no current business.
     */
    private fun createHeaderItem(): FeedItem {
        val user = userDetailData.userFragment
        val business = currentUserProvider.currentBusiness
        return FeedSingleDao(
            "::NoFeedId::||${FeedItemType.USER_PROFILE_HEADER}",
            FeedItemType.USER_PROFILE_HEADER,
            user.toArticleItem(
                viewCount = userDetailData.postCount,
                about = null,
                work = null,
                subtitle = null,
                unreadFollowingCount = business?.userFragment?.inboxSubscriptionUnreadCount ?: 0,
                statTarget = user.statTarget
            ),
            "::NoFeedId::"
        )
    }

    /**
     * Not lazy, so it always reflects the current userMode and date filter when the rows are
     * built.
     */
    private fun createStickyHeaderItem(): FeedItem {
        return FeedSingleDao(
            "::NoFeedId::||${FeedItemType.USER_STICKY_HEADER}",
            FeedItemType.USER_STICKY_HEADER,
            FeedHeaderView.HeaderData(
                scrollX = 0,
                selectedMode = userMode,
                isDateFiltered = getSelectedDate() != null,
                statTarget = "::NoStatTarget::"
            ),
            "::NoFeedId::"
        )
    }

    private fun createPagesItem(): FeedItem? {
        // Present only on one's own profile; the same check gates the bookmark and voucher rows.
        return if (userId == currentUserProvider.getCurrentUserId()) {
            FeedSingleDao(
                "::NoFeedId::||${FeedItemType.USER_PROFILE_PAGE_LIST}",
                FeedItemType.USER_PROFILE_PAGE_LIST,
                UserPagesHorizontalView.Data("::NoStatTarget::"),
                "::NoFeedId::"
            )
        } else {
            null
        }
    }

    private fun createBookmarkItem(): FeedItem? {
        return if (userId == currentUserProvider.getCurrentUserId()) {
            FeedSingleDao(
                "::NoFeedId::||${FeedItemType.USER_PROFILE_BOOKMARK_LIST}",
                FeedItemType.USER_PROFILE_BOOKMARK_LIST,
                BookmarksHorizontalView.Data("::NoStatTarget::"),
                "::NoFeedId::||${FeedItemType.USER_PROFILE_BOOKMARK_LIST}"
            )
        } else {
            null
        }
    }

    private fun createVoucherItem(): FeedItem? {
        return if (userId == currentUserProvider.getCurrentUserId()) {
            FeedSingleDao(
                "::NoFeedId::||${FeedItemType.USER_PROFILE_VOUCHER_LIST}",
                FeedItemType.USER_PROFILE_VOUCHER_LIST,
                UserVoucherView.Data("::NoStatTarget::"),
                "::NoFeedId::||${FeedItemType.USER_PROFILE_VOUCHER_LIST}"
            )
        } else {
            null
        }
    }

    // the option list is shown only while no header item is in the list
    fun updateOptionListState() {
        val repository = itemRepository ?: return
        // Each listed id is looked up in the repository; rows that are missing or not FeedItem
        // count as non-header.
        val hasHeader = repository.listItems().any { itemId ->
            val item = repository.findItem(itemId as String) as? FeedItem
            (item?.itemTypeEnum as FeedItemType?)?.isHeader == true
        }
        headerViewStateLiveData.setValue(
            UserProfileHeaderViewState(
                showOptionList = !hasHeader
            )
        )
    }

    /**
     * Reports through the inherited statCollector.
     */
    private fun createPagesPresenter(): UserPagesPresenter {
        return UserPagesPresenter(
            currentUserProvider = currentUserProvider,
            sinkManager = statCollector
        )
    }

    /**
     * Only headerItem skips the lazy cache, so a reload can pick up new user data.
     */
    private fun pagesPresenter(): UserPagesPresenter = pagesPresenterLazy.value
    private fun headerItem(): FeedItem = createHeaderItem()
    private fun separatorHeaderItem(): FeedItem = separatorHeaderLazy.value
    private fun pagesItem(): FeedItem? = pagesLazy.value
    private fun pageListSeparatorItem(): FeedItem = pageListSeparatorLazy.value
    private fun bookmarkItem(): FeedItem? = bookmarkLazy.value
    private fun voucherItem(): FeedItem? = voucherLazy.value

    private fun loadUser() {
        // Loading is enabled again before the request, undoing an earlier failure's
        // setCanLoad(false).
        setCanLoad(true)
        // The fetch runs on the io scheduler and delivers on the main thread; the second argument
        // is true only for one's own profile.
        val disposable = userManager
            .getUser(userId, userId == currentUserProvider.getCurrentUserId(), true)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ::handleUserLoaded,
                ::handleUserError
            )
        // Adding it to compositeDisposable lets the subscription be disposed along with the
        // others.
        compositeDisposable.add(disposable)
    }

    private fun handleUserLoaded(userDetailData: SearchRepository.UserDetailData) {
        // Stored first, because the header and hidden checks below read it.
        this.userDetailData = userDetailData
        val userFragment = userDetailData.userFragment
        dataState.setValue(
            BaseUserProfileActivity.AccountData(
                id = userFragment.id,
                type = AuthorType.USER,
                name = userFragment.name ?: "",
                canEdit = userFragment.auth?.canEdit ?: false,
                canAudio = userFragment.auth?.canEdit ?: false,
                canVideo = userFragment.auth?.canEdit ?: false,
                shareUrl = userFragment.share?.url,
                hideAction = userFragment.hide?.action,
                statTarget = userFragment.statTarget
            )
        )
        // the profile header items are inserted only once; a reload rebuilds the header in place
        if (items.isNotEmpty()) {
            // Only the first header group is replaced, then the method returns, so the initial
            // rows are not added a second time.
            for ((index, item) in items.withIndex()) {
                if (item.hasContentKey(FeedItemType.USER_PROFILE_HEADER)) {
                    items[index] = headerItem().let { MenuSection("group||${it.itemTypeEnum}", listOf(it)) }
                    notifyFeedChanged(null)
                    loadNextPage()
                    return
                }
            }
        }
        // On the first load the rows go in at index 0, ahead of any feed items already present.
        items.addAll(0, getInitialItems())
        notifyFeedChanged(null)
        loadNextPage()
    }

    private fun handleUserError(error: Throwable) {
        // Further paging is stopped until loadUser runs again; the error is passed on as error
        // info.
        setCanLoad(false)
        notifyFeedChanged(error.toErrorInfo())
    }

    /**
     * id and screenName are separate values.
     */
    enum class FeedUserMode(val id: String, override val screenName: String) : ScreenNamed {
        /**
         * HOME pages the account feed; QUESTION uses the by-day query and the question empty-state
         * texts.
         */
        HOME("home", "user:feed_all"),
        QUESTION("questions", "user:feed_question")
    }

    /**
     * Posted by updateOptionListState; showOptionList is true only while no header row is listed.
     */
    data class UserProfileHeaderViewState(
        val showOptionList: Boolean
    )
}
