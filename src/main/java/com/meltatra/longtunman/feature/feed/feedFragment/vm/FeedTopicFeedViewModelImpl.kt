/*
 * Runs the feed screen for one topic. It first fetches the topic summary. It then puts a header
 * block (topic header, separator, mode menu and, when absent from the list, a request item from
 * the base class) at the top of the list, and loads pages. The selected FeedTopicMode decides
 * which repository call createStream pages through, and article and question results are wrapped
 * in list models. selectMenu switches the mode, updates the screen name and refreshes. While the
 * screen is resumed, a separate disposable container watches live topic details and forwards them
 * to the listener. initFeed must run before any loading because topicId is lateinit, and Data with
 * FeedTopicMode carries the start arguments through a Parcel.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.analytics.AnalyticsLogger
import app.business.data.ImageSizes
import context.ContextProvider
import app.error.toErrorInfo
import app.feed.dao.SyteVanItemContent
import app.feed.dao.FeedItem as FeedTypedItem
import app.feed.view.FeedStatTargetView
import app.feed12.ArticleFragment
import app.feed12.QuestionFragment
import app.feed12.TopicFragment
import app.feed12.TopicFullFragment
import app.feed5.ArticleFeedSection
import app.feed5.QuestionAuthorItem
import app.feed7.FeedRepository
import app.feed9.FeedGroupDao
import app.feed.dao.FeedItem
import app.feed9.FeedSingleDao
import app.graphql4.GraphqlClient
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.menu.view.MenuBarContainerView
import app.paging.RangeResult
import app.question.QuestionDataSource
import app.repository.TopicManager
import app.screen.BaseActivity
import app.screen2.ScreenNamed
import app.stat2.SinkManager
import app.topic.TopicMapper
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopicFeedViewModelImpl.FeedTopicMode.ALL
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopicFeedViewModelImpl.FeedTopicMode.ARTICLES
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedTopicFeedViewModelImpl.FeedTopicMode.QUESTIONS
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.manager.data.ArticleDataManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class FeedTopicFeedViewModelImpl(
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    currentUserProvider: CurrentUserProvider,
    private val feedManager: FeedRepository,
    private val topicManager: TopicManager,
    private val articleManager: ArticleDataManager,
    private val questionManager: QuestionDataSource,
) : FeedListViewModel(
    bditApolloClient = bditApolloClient,
    contextProvider = contextProvider,
    photoSizeUtil = photoSizeUtil,
    currentUserProvider = currentUserProvider,
    sinkManager = sinkManager,
    externalAnalyticsUtil = externalAnalyticsUtil,
) {

    /**
     * Called with the new TopicFragment from both the one-shot summary fetch and the live
     * observation.
     */
    private var topicChangeListener: TopicChangeListener? = null
    /**
     * Set only by initFeed. Any fetch before that throws UninitializedPropertyAccessException.
     */
    lateinit var topicId: String

    // Set when the feed is opened with an explicit mode; the list then jumps to the sticky header.
    private var scrollToStickyHeader = false

    /**
     * Built on first access from topic via topic!!, so it must not be read before onTopicLoaded
     * has set topic. Being lazy, it keeps the first topic's header data even after later updates
     * replace topic.
     */
    private val topicGroup: FeedGroupDao by lazy { createTopicGroup() }
    private val separatorItem: FeedItem by lazy { createSeparatorItem() }

    var topic: TopicFragment? = null
        private set

    /**
     * Starts as ALL. initFeed and selectMenu may replace it, and it drives createStream, the empty
     * item and the screen name.
     */
    private var topicMode = ALL
    /**
     * Kept apart from the base compositeDisposable so that pausing cancels only the live topic
     * observation, not the summary fetch.
     */
    private var topicDisposables = CompositeDisposable()
    /**
     * One menu entry per mode, keyed by the mode id, which selectMenu later matches. It is reused
     * for every sticky header row.
     */
    private val menuViewModel = MenuHListView.MenuViewModel(
        FeedTopicMode.entries.map { topicMode ->
            BaseMenuData.SingleMenuData(
                MenuViewData.SupportLocalizationData(
                    id = topicMode.id,
                    titleRes = topicMode.title,
                    iconRes = topicMode.icon,
                ),
            )
        },
        statCollector,
    )

    interface TopicChangeListener {
        fun onTopicChanged(topic: TopicFragment)
    }

    private fun createTopicGroup(): FeedGroupDao {
        val topic = topic!!
        val topicId = TopicMapper.topicIdOf(topic)
        val header = TopicMapper.headerDataOf(topic, topicId, null)
        val type = FeedItemType.TOPIC_HEADER
        // The id is the placeholder feed id joined to the item type with "||", the same pattern
        // createStickyHeader and createEmptyFeedItem use.
        val feed =
            FeedSingleDao("::NoFeedId::||$type", type, header, "::NoFeedId::")
        return FeedGroupDao("::NoFeedId::", listOf(feed), "group||header")
    }

    private fun createSeparatorItem(): FeedSingleDao {
        val type = FeedItemType.SEPARATOR
        return FeedSingleDao("HEADER||SEPARATOR", type, FeedStatTargetView.Data(), "::NoFeedId::")
    }

    // A disposed container cannot take new subscriptions, so a fresh one replaces it.
    private fun ensureDisposables(): CompositeDisposable {
        if (topicDisposables.isDisposed) {
            topicDisposables = CompositeDisposable()
        }
        return topicDisposables
    }

    // region topic list methods
    override fun prependLoadedItems() {
        fetchTopic()
    }

    override fun getInitialItems(): List<SyteVanItemContent> {
        val request = when {
            // While reloading, the current request item is used if the list lacks it. Otherwise
            // the base request is used if missing. Otherwise there is none, and mapNotNull drops
            // that null.
            isReloading() && getCurrentRequest() !in items -> getCurrentRequest()
            getBaseRequest() !in items -> getBaseRequest()
            else -> null
        }
        // The order gives header, separator, sticky mode menu, then the request item. onNewList
        // finds the sticky header by its content key, not by this position.
        return listOf(topicGroup, separatorItem, createStickyHeader(), request)
            .mapNotNull { it }
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? = null

    override fun onNewList(newList: List<*>) {
        super.onNewList(newList)
        if (scrollToStickyHeader) {
            // Runs on every new list while the flag is set, so the list keeps jumping back to the
            // mode menu after each page as long as the flag stays true.
            val stickyHeaderPosition = items.indexOfFirst { item ->
                item.hasContentKey(FeedItemType.TOPIC_STICKY_HEADER)
            }
            // A result of -1 means no sticky header is present yet, for example before the topic
            // has loaded, and then nothing is scrolled.
            if (stickyHeaderPosition >= 0) {
                scrollState.setValue(stickyHeaderPosition)
            }
        }
    }

    override fun createEmptyFeedItem(): FeedItem {
        // Only QUESTIONS gets the question drawable; ARTICLES and ALL share the post drawable.
        val emptyDrawableResId = if (topicMode == QUESTIONS) {
            R.drawable.ic_empty_question
        } else {
            R.drawable.ic_empty_post
        }
        val emptyTitleResIds = when (topicMode) {
            ARTICLES -> R.string.feed__empty_article
            QUESTIONS -> R.string.feed__empty_question
            ALL -> R.string.feed__empty_article_and_question
        }
        val emptyItem = EmptyUITemplateView.EmptyUIData(
            emptyDrawableResId = emptyDrawableResId,
            titleResId = emptyTitleResIds,
            descriptionResId = null,
            emptyButtonTextResId = null,
            statTarget = "::NoStatTarget::"
        )
        val feedItem = FeedSingleDao(
            "::NoFeedId::||${FeedItemType.EMPTY_TEMPLATE}",
            FeedItemType.EMPTY_TEMPLATE,
            emptyItem,
            "::NoFeedId::"
        )
        return feedItem
    }
    // endregion

    override fun getScreenName(): String = topicMode.screenName

    override fun refresh() {
        // Once started, reset followed by fetchTopic reloads the summary, puts the header back and
        // fetches the first page again. Before that, the base retry is used.
        if (isStarted()) {
            reset()
            fetchTopic()
        } else {
            retry()
        }
    }

    override fun createStream(): Single<RangeResult<*>> {
        // The cursor comes from the base class; each mode pages with the same cursor and pageSize.
        val cursor = getNextCursor()
        return when (topicMode) {
            // ARTICLES pages fetchTopicPage, QUESTIONS pages fetchRelatedTopics, and ALL takes the
            // combined topic feed unchanged.
            ARTICLES ->
                topicManager.fetchTopicPage(topicId, cursor, pageSize)
                    .map(::mapArticles)
            QUESTIONS ->
                topicManager.fetchRelatedTopics(topicId, cursor, pageSize)
                    .map(::mapQuestions)
            ALL ->
                feedManager.getFeedTopics(
                    topicId,
                    cursor,
                    pageSize,
                )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun mapArticles(response: RangeResult<*>): RangeResult<*> {
        // The cast is unchecked. An element of another type fails with ClassCastException only
        // when map hands it to ArticleFragment.
        val articleFeedSections = (response.result as List<ArticleFragment>)
            .map { ArticleFeedSection(it, articleManager) }
        // hasMore and lastId are copied so paging continues from the same point; only the items
        // are replaced.
        return RangeResult(articleFeedSections, response.hasMore, response.lastId, null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun mapQuestions(response: RangeResult<*>): RangeResult<*> {
        // Same unchecked cast as mapArticles, expecting QuestionFragment elements.
        val questionAuthorItems = (response.result as List<QuestionFragment>)
            .map { QuestionAuthorItem(it, questionManager) }
        return RangeResult(questionAuthorItems, response.hasMore, response.lastId, null)
    }

    override fun onPause() {
        super.onPause()
        // Stops only the live topic observation; page loads in the base container keep running.
        ensureDisposables().dispose()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until a topic has been loaded.
        observeTopic()
    }

    override fun createFallbackItemView(data: FeedTypedItem): BaseHorizontalListView.HorizontalListViewModel? {
        return when (data.itemTypeEnum) {
            // The sticky header row is bound to the shared menuViewModel rather than to a model
            // built by the base class.
            FeedItemType.TOPIC_STICKY_HEADER -> menuViewModel
            else -> super.createFallbackItemView(data)
        }
    }

    fun setTopicChangeListener(topicChangeListener: TopicChangeListener?) {
        this.topicChangeListener = topicChangeListener
    }

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        val feed = findFeedByDao(id)
        return feed?.createRequest(id, false, false, false)
    }

    fun selectMenu(activity: BaseActivity?, menuId: String) {
        // An unknown id keeps the current mode but still refreshes. For example, "posts" selects
        // ARTICLES, and the screen name becomes "topic:feed_post".
        this.topicMode =
            FeedTopicMode.entries.firstOrNull { it.id == menuId } ?: this.topicMode
        activity?.setScreenName(getScreenName())
        refresh()
    }

    private fun createStickyHeader(): FeedItem {
        val type = FeedItemType.TOPIC_STICKY_HEADER
        // Rebuilt on every call, with selectedMenu set to the current mode, so after selectMenu
        // and refresh the menu shows the new selection.
        val menuModels = FeedTopicMode.entries.map { BaseMenuData.SingleMenuData(MenuViewData.SupportLocalizationData(it.id, it.title, iconRes = it.icon)) }
        return FeedSingleDao(
            id = "::NoFeedId::||$type",
            type = type,
            data = MenuBarContainerView.Data(
                menuBarViewData = MenuBarView.Data(
                    list = menuModels,
                    prefixViewTag = "topic_header:button:offset:",
                    isVerified = false,
                    selectedMenu = topicMode.id,
                    filterButton = null,
                    statTarget = "::NoStatTarget::",
                ),
                "::NoStatTarget::",
            ),
            feedId = "::NoFeedId::",
        )
    }

    private fun fetchTopic() {
        // Re-enables loading that onTopicLoadError turned off.
        canLoad = true
        val disposable = topicManager.fetchTopicSummary(topicId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onTopicLoaded, ::onTopicLoadError)
        // Added to the base compositeDisposable, so onPause does not cancel a fetch in flight.
        compositeDisposable.add(disposable)
    }

    private fun onTopicLoaded(topic: TopicFullFragment?) {
        // A null summary ends here silently: no header is inserted and no page is requested.
        topic ?: return
        this.topic = topic.topicFragment
        topicChangeListener?.onTopicChanged(topic.topicFragment)
        // Skips insertion while this same lazy header group is still in the list, so repeated
        // summary loads do not stack header blocks.
        if (topicGroup !in items) {
            items.addAll(0, getInitialItems())
        }
        // The first page is requested only after the header block is in place.
        loadNextPage()
        observeTopic()
    }

    private fun onTopicLoadError(throwable: Throwable) {
        // Blocks further loading until fetchTopic runs again, then reports the error through the
        // base class.
        canLoad = false
        notifyFeedChanged(throwable.toErrorInfo())
    }

    private fun observeTopic() {
        topic?.let {
            // The first call may swap in a fresh container, and dispose then cancels any earlier
            // observation. The second call returns a new container, because the disposed one
            // cannot accept the subscription. Only one observation is active at a time.
            ensureDisposables().dispose()
            ensureDisposables().add(
                topicManager.observeTopicDetail(topicId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(::onTopicObserved, {}),
            )
        }
    }

    private fun onTopicObserved(topic: TopicFullFragment?) {
        topic ?: return
        this.topic = topic.topicFragment
        topicChangeListener?.onTopicChanged(topic.topicFragment)
    }

    override fun initFeed(context: Context, data: FeedInitVMData) {
        (data as? Data)?.run {
            this@FeedTopicFeedViewModelImpl.topicId = this.topicId
            // A null mode leaves the current one. Only an explicit mode sets scrollToStickyHeader.
            this@FeedTopicFeedViewModelImpl.topicMode = this.topicMode ?: this@FeedTopicFeedViewModelImpl.topicMode
            if (this.topicMode != null) scrollToStickyHeader = true
        }
    }

    // region types
    data class Data(val topicId: String, val topicMode: FeedTopicMode?) :
        FeedInitVMData {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = DataCreator()
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The layout is topicId, then 0 for no mode or 1 followed by the mode. DataCreator
            // reads the same fields in the same order, so both sides must change together.
            dest.writeString(topicId)
            if (topicMode == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                topicMode.writeToParcel(dest, flags)
            }
        }

        class DataCreator : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel) =
                Data(
                    topicId = parcel.readString()!!,
                    topicMode = if (parcel.readInt() == 0) {
                        null
                    } else {
                        FeedTopicMode.CREATOR.createFromParcel(parcel)
                    },
                )

            override fun newArray(p0: Int): Array<Data?> = arrayOfNulls(p0)
        }
    }

    enum class FeedTopicMode(val id: String, override val screenName: String, @StringRes val title: Int, @DrawableRes val icon: Int?) : ScreenNamed, Parcelable {
        ALL("all", "topic:feed_all", R.string.community_detail__all, null),
        ARTICLES("posts", "topic:feed_post", R.string.community_detail__post, R.drawable.ic_menu_post),
        QUESTIONS("questions", "topic:feed_question", R.string.community_detail__question, R.drawable.ic_menu_question),;

        override fun describeContents() = 0

        /**
         * Only the constant name is written. createFromParcel passes it to valueOf, so renaming a
         * constant breaks reading parcels written with the old name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        class FeedTopicModeCreator : Parcelable.Creator<FeedTopicMode> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<FeedTopicMode>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FeedTopicMode> = FeedTopicModeCreator()
        }
    }
    // endregion

    companion object {
        /**
         * Builds the start arguments that initFeed later unpacks. Passing a mode makes the list
         * scroll to the mode menu.
         */
        fun create(
            topicId: String,
            topicMode: FeedTopicMode?,
        ): Data = Data(topicId, topicMode)
    }
}
