/*
 * Drives an article reading screen as a paged feed, where each call to createStream returns the
 * next stage of one sequence. The first call loads the article detail, and applyFeedResult records
 * the author, paywall, tracking and question state from it. The next call adds ad sections outside
 * preview. Later calls load one page of more answers for a published question, then related feed
 * updates with the current article filtered out. The flags feedLoaded, adsAdded and
 * moreAnswersLoaded select the stage and are cleared by onReset. initFeed must supply a Data
 * before the first load, and setListPresenter must be called before refreshSection can publish the
 * section header.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

import app.repository.AccountRepository
import app.account4.toAccountModel
import app.playservices.PlayServicesCache
import app.analytics.AnalyticsLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.injection2.AppConfig
import context.ContextProvider
import app.config6.DispatcherQueues
import app.article.preview.getArticleBody
import articledata.hasPaywall
import app.article.menu.ArticleNavigator
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.content.ContentSource
import androidx.core.view.children
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.feature.comment.activity.CommentActivity
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel
import com.meltatra.longtunman.feature.feed.feedFragment.adapter.FeedItemType
import dao.DaoDataHolder
import app.feed5.MoreAnswerHeaderSection as MoreAnswersSection
import app.feature.contract.TokenProvider
import app.feed5.AdmobSection
import app.feed5.ArticleFeedPresenter
import app.feed5.FeedItemSection as FeedItem
import app.feed5.MonetizedArticleSection
import app.feed5.MoreAnswerHeaderSection
import app.feed7.FeedRepository
import app.graphql3.InterstitialAdQuery
import app.graphql4.GraphqlClient
import app.feature.list.ItemRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import java.time.Instant
import java.util.Collections
import kotlinx.coroutines.launch
import app.menu.ArticleMenu
import app.menu.LocationMenuProvider
import app.menu.ShareBottomMenu
import app.paging.RangeResult
import app.business.data.ImageSizes
import app.prefs.AppPreferences
import app.feed9.FeedSingleDao
import app.profile.mapping.ProfileWatcherData
import app.feed8.ReadingHeaderViewState
import app.config5.RemoteConfigRepository
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.FollowAction
import app.schema.InterstitialAdMode
import app.schema.QuestionStatus
import app.schema.SponsorItemUnit
import app.stat2.SinkManager
import app.analytics5.Tracker

/**
 * The first six constructor arguments are passed straight to FeedListViewModel; the rest are kept
 * for ad timing, feed loading, the IO queue state and author profiles.
 */
class FeedReadingVMImpl(
    currentUserProvider: CurrentUserProvider,
    sinkManager: SinkManager,
    contextProvider: ContextProvider,
    bditApolloClient: GraphqlClient,
    externalAnalyticsUtil: AnalyticsLogger,
    photoSizeUtil: ImageSizes,
    private val sharedPrefUtil: AppPreferences,
    private val configProvider: RemoteConfigRepository,
    private val feedManager: FeedRepository,
    private val appStateManager: DispatcherQueues,
    private val userManager: AccountRepository,
) : FeedListViewModel(
    bditApolloClient,
    contextProvider,
    photoSizeUtil,
    currentUserProvider,
    sinkManager,
    externalAnalyticsUtil
) {
    companion object {
        /**
         * A PendingComment is built only when a comment id or the comment section is requested.
         * For example, showKeyboard true with gotoCommentId null and gotoCommentSection false
         * still gives a null pendingComment, so no comment event fires after loading.
         */
        fun createData(
            articleId: String,
            seriesId: String?,
            showKeyboard: Boolean,
            identityId: String?,
            identityType: AuthorType?,
            gotoCommentSection: Boolean,
            gotoCommentId: String?,
            gotoSubCommentId: String?,
            isPreviewMode: Boolean,
            isNorteViaMode: Boolean,
            openFromSeriesDetail: Boolean
        ): Data {
            val pendingCommentData = if (gotoCommentId != null || gotoCommentSection) {
                Data.PendingComment(
                    showKeyboard,
                    gotoCommentId,
                    gotoSubCommentId,
                    gotoCommentSection,
                    identityId,
                    identityType
                )
            } else null
            return Data(
                articleId = articleId,
                seriesId = seriesId,
                pendingComment = pendingCommentData,
                isPreviewMode = isPreviewMode,
                isNorteViaMode = isNorteViaMode,
                openFromSeriesDetail = openFromSeriesDetail
            )
        }

        /**
         * Copies the watched profile's name and follow state, then calls refreshSection so the
         * header's subscribe flag follows the change.
         */
        private fun applyAuthorState(current: FeedReadingVMImpl, profile: ProfileWatcherData) {
            current.authorName = profile.name
            current.isFollowing = profile.followAction == FollowAction.follow
            current.refreshSection()
        }
        /**
         * Runs on success of the first page. The last ArticleFeedPresenter in the result is taken
         * as the current article. If there is none, every author field becomes null, the name
         * becomes empty and both flags become false.
         */
        private fun applyFeedResult(current: FeedReadingVMImpl, isPreviewMode: Boolean, result: RangeResult<*>) {
            // Setting this before the steps below makes the next createStream call move on to the
            // ad stage.
            current.feedLoaded = true

            val lastArticle = result.result.filterIsInstance<ArticleFeedPresenter>().lastOrNull()
            val author = lastArticle?.article?.creator?.accountFragment?.toAccountModel()
            current.currentArticleId = lastArticle?.itemId
            // Only a published question has more answers to load
            current.answersThreadId = lastArticle?.article?.articleCoverAndBlocksFragment?.question
                ?.takeIf { it.questionShortFragment.status == QuestionStatus.published }
                ?.questionShortFragment?.id
            current.authorId = author?.id
            current.authorType = author?.type
            current.authorName = author?.name ?: ""
            current.isFollowing = author?.isFollowing
            current.authorCanFollow = author?.canFollow
            current.statTarget = lastArticle?.targetId
            current.isPaywalled = lastArticle?.article?.getArticleBody()?.hasPaywall() ?: false
            // Reading is tracked only for a read-type article outside
            // preview. This flag also gates the related section in refreshSection.
            current.isReadingTracked = lastArticle?.article?.type == ArticleType.read &&
                !isPreviewMode
            // Only now are authorId and authorType known, so this is the first point where
            // subscribeAuthor can get past its early returns.
            current.subscribeAuthor()
            // The pending comment is delivered once and then cleared on feedData, so a later
            // reload of the first page does not replay it.
            if (current.feedData?.pendingComment != null) {
                current.pendingCommentEvent.setValue(PendingCommentViewState(
                    pendingComment = current.feedData?.pendingComment!!))
                current.feedData?.pendingComment = null
            }
            // Only a quarantined article sets this; no other status resets it to false.
            if (lastArticle?.article?.getArticleBody()?.status == ArticleStatus.quarantined) {
                current.quarantined.setValue(true)
            }
        }
    }

    /**
     * Non-null while an author profile subscription exists; subscribeAuthor uses it to avoid
     * subscribing twice.
     */
    private var disposable: Disposable? = null
    private var answersThreadId: String? = null
    private var listPresenter: ItemRepository? = null
    /**
     * Set after the article detail page; together with adsAdded and moreAnswersLoaded it picks the
     * branch taken in createStream.
     */
    private var feedLoaded: Boolean = false
    private var adsAdded: Boolean = false
    private var moreAnswersLoaded: Boolean = false
    private var authorId: String? = null
    private var authorType: AuthorType? = null
    private var authorName: String? = null
    private var isFollowing: Boolean? = null
    private var authorCanFollow: Boolean? = null
    private var statTarget: String? = null
    private var customAd: InterstitialAdQuery.Interstitial_ad? = null
    private var feedData: Data? = null
    private var currentArticleId: String? = null
    private var isPaywalled = false
    private var isReadingTracked = false
    private val hiddenFeedEvent = MutableLiveData<Boolean>()
    private val showRelatedSection = MutableLiveData<Boolean>()
    private val visibleAdPosition = MutableLiveData<Int>()
    private val articleUnavailable = MutableLiveData<Boolean>()
    private val quarantined = MutableLiveData<Boolean>()
    private val sectionHeader = MutableLiveData<ReadingHeaderViewState>()
    private val pendingCommentEvent = MutableLiveData<PendingCommentViewState>()
    private val defaultSpacing = R.dimen.default_spacing_0
    /**
     * Maps an attached ad view's hashCode to its content count, so detaching removes exactly that
     * view's entry.
     */
    private val visibleAdPositions = HashMap<Int, Int>()

    override fun getDefaultSpacing(): Int {
        return defaultSpacing
    }


    /**
     * Each change in visible items recomputes the header and the related-section flag.
     */
    override fun onVisibleItemsChangedHook() {
        super.onVisibleItemsChangedHook()
        refreshSection()
    }

    override fun getLocationData(): LocationMenuProvider.LocationData? {
        return null
    }

    override fun getExtraInfo(): ShareBottomMenu.ShareData? {
        // Picks the last article presenter, the same choice applyFeedResult makes; with no article
        // in the feed the result is null and there is no share data.
        val firstFeed = getFeedItems().filterIsInstance<ArticleFeedPresenter>().lastOrNull()

        return firstFeed?.let {
            ShareBottomMenu.ShareData(
                it.targetId,
                ShareBottomMenu.ShareData.ShareContent(it.norroVex,it.sourceUrl),
                ShareBottomMenu.ShareData.ShareOption( true),
            )
        }
    }

    /**
     * Counts only views whose first child holds a ContentSource whose text equals
     * currentArticleId. It posts the largest count among attached views, or 0 when none remain.
     * For example, attached counts 3 and 5 give 5; detaching the view with 5 gives 3. postValue
     * lets this run from any thread.
     */
    fun updateVisibleAd(view: View, isAttached: Boolean) {
        val viewGroup = view as? ViewGroup
        val childView = viewGroup?.children?.firstOrNull()
        val adHolder = childView as? DaoDataHolder<*, *>
        val viewData = adHolder?.data
        val contentSource = viewData as? ContentSource
        if (contentSource != null && contentSource.getContentText() == currentArticleId) {
            if (isAttached) {
                visibleAdPositions[view.hashCode()] = contentSource.getContentCount()
            } else {
                visibleAdPositions.remove(view.hashCode())
            }
            visibleAdPosition.postValue(if (visibleAdPositions.isNotEmpty()) {
                Collections.max(visibleAdPositions.values)
            } else {
                0
            })
        }
    }

    /**
     * Returns when the view model is not started, a subscription is already held, or the author is
     * unknown. A null profile is ignored, and an error is swallowed while the disposable stays
     * set, so no new subscription starts until onPause clears it.
     */
    private fun subscribeAuthor() {
        if (!isStarted() || disposable != null) {
            return
        }
        val authorId = authorId ?: return
        val authorType = authorType ?: return
        disposable = userManager.getAuthorProfile(authorId, authorType)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { profile -> profile?.let { applyAuthorState(this, it) } },
                { }
            )
    }

    /**
     * Does nothing unless both author id and type are known. The follow action is follow only when
     * isFollowing is exactly false; an unknown (null) state or an existing follow sends none.
     */
    fun shareArticleInteraction(articleInteractor: ArticleNavigator) {
        authorId?.let { authorId ->
            authorType?.let { authorType ->
                val articleId = feedData?.articleId!!
                val authorName = authorName ?: ""
                val action = if (isFollowing == false) {
                    FollowAction.follow
                } else {
                    FollowAction.none
                }
                articleInteractor.followAndSave(authorId, authorName, authorType, statTarget ?: "::NoStatTarget::", action, null)
            }
        }
    }

    fun getSectionHeader(): MutableLiveData<ReadingHeaderViewState> {
        return sectionHeader
    }

    fun getQuarantined(): MutableLiveData<Boolean> {
        return quarantined
    }

    fun getArticleUnavailable(): MutableLiveData<Boolean> {
        return articleUnavailable
    }

    /**
     * Hiding the article being read raises hiddenFeedEvent for the screen instead of the base
     * hiding logic; other ids go to the base class.
     */
    override fun setFeedFlag(feedId: String, isHidden: Boolean) {
        if (feedId == feedData?.articleId) {
            hiddenFeedEvent.setValue(true)
        } else {
            super.setFeedFlag(feedId, isHidden)
        }
    }

    /**
     * Clearing the stage flags makes the next createStream start again from the article detail;
     * answersThreadId is overwritten when that page loads.
     */
    override fun onReset() {
        super.onReset()
        feedLoaded = false
        adsAdded = false
        moreAnswersLoaded = false
        isReadingTracked = false
    }

    override fun getScreenName(): String {
        return when {
            // Preview is checked first, so when both mode flags are set the name is the preview
            // one.
            feedData?.isPreviewMode == true -> "post:preview"
            feedData?.isNorteViaMode == true -> "series_create:episode:preview"
            else -> "post:detail"
        }
    }

    fun getHiddenFeedEvent(): MutableLiveData<Boolean> {
        return hiddenFeedEvent
    }

    /**
     * Hands out the held ad only when its mode is custom and the interval since the last shown
     * interstitial has passed; otherwise it returns null and keeps the ad.
     */
    fun getCustomAd(): InterstitialAdQuery.Interstitial_ad? {
        return customAd?.let { ad ->
            if (ad.mode == InterstitialAdMode.custom && isCacheExpired()) ad else null
        }
    }

    override fun createStream(): Single<RangeResult<*>> {
        // NorteVia mode counts as preview here, which removes ads and stops the feed after more
        // answers.
        val preview = feedData?.isPreviewMode == true || feedData?.isNorteViaMode == true
        return if (!feedLoaded) {
            val articleId = feedData?.articleId!!
            feedManager.getArticleDetailFeed(articleId, feedData?.seriesId, preview, isResetting())
                .doOnSuccess { result -> applyFeedResult(this, preview, result) }
        } else if (adsAdded.not()) {
            // Set before the sections are built, so this stage yields exactly one page.
            adsAdded = true
            val out = mutableListOf<FeedItem>()
            if (preview.not()) {
                // The native ad id is the article id with a suffix, keeping it distinct from the
                // article's own item id.
                val nativeAdId = feedData?.articleId!! + "||MONETIZED"
                val articleId = feedData?.articleId!!
                val sponsorUnit = SponsorItemUnit.attach
                val adSource = FeedAdViewData.AdSource.ArticleSource(
                    nativeAdId,
                    "ID_FEED_MONETIZED_ARTICLE_BOTTOM_READING",
                    articleId,
                    sponsorUnit
                )
                val uiData = FeedAdViewData.ViewUIData(
                    R.dimen.default_spacing_0,
                    R.dimen.default_spacing_0,
                    R.dimen.default_spacing_0,
                    R.dimen.default_spacing_0
                )
                out.add(
                    MonetizedArticleSection(adSource, uiData)
                )
                // The AdMob section is added only when Play Services is reported available; the
                // monetized section does not depend on it.
                if (PlayServicesCache.isAvailable) {
                    out.add(
                        AdmobSection(
                            "ID_FEED_ADMOB_READING_TOP",
                            "::NoStatTarget::",
                            "ca-app-pub-0000000000000000/0000000000",
                            com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE
                        )
                    )
                }
            }
            val flatList = mutableListOf<FeedItem>().apply {
                out.forEach { add(it) }
            }
            // In preview this page is empty but still reports more items, so the stream moves on
            // to the next stage.
            val size = flatList.size.toLong()
            Single.just(RangeResult(flatList, true, null, size))
        } else {
            val answersThreadId = answersThreadId
            // More answers are requested at most once, and only when the article is a published
            // question; handleRangeResult sets the flag.
            if (answersThreadId != null && !moreAnswersLoaded) {
                feedManager.getQuestionArticles(
                    answersThreadId, null, 10, "more:answers:", feedData?.articleId,
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap { result -> handleRangeResult(this, result) }
            } else if (preview || feedData?.isNorteViaMode == true) {
                // Preview ends the feed here with an empty page that reports no more items.
                Single.just(RangeResult(emptyList<Any>(), false, null, 0L))
            } else {
                buildArticleFeedFlow()
            }
        }
    }

    /**
     * Disposing and clearing the handle lets subscribeAuthor start a fresh subscription on the
     * next resume.
     */
    override fun onPause() {
        super.onPause()
        disposable?.dispose()
        disposable = null
    }

    override fun onResume() {
        super.onResume()
        subscribeAuthor()
        // The fetch runs only while no ad is held, the interval has passed and the user is signed
        // in. A failed fetch leaves customAd null, so the next resume tries again.
        if (customAd == null && isCacheExpired() && getCurrentUserProvider().isLoggedIn()){
            // Launched in viewModelScope, so the fetch is cancelled together with the view model.
            viewModelScope.launch {
                loadArticleSuspend()
            }
        }
    }

    /**
     * Returns null until initFeed has supplied the article data.
     */
    fun createCommentIntent(activity: Activity, pendingComment: Data.PendingComment): Intent? {
        if (feedData != null) {
            return CommentActivity.createIntent(
                activity,
                feedData!!.articleId,
                null,
                CommentFragmentViewModel.CommentOn.Article,
                pendingComment.showKeyboard,
                pendingComment.gotoCommentId,
                pendingComment.gotoSubCommentId,
                pendingComment.identityId,
                pendingComment.identityType,
                activity.intent
            )
        }
        return null
    }

    /**
     * When the failing item is the article itself and builds an empty list, the article is
     * reported unavailable and the base error handling is skipped. A null item list or a non-empty
     * one falls through to the base class.
     */
    override fun onError(feedId: String) {
        val feedItem = getFeedItems()
            .firstOrNull { it.itemId == feedId }

        if (feedItem?.itemId == feedData?.articleId) {
            feedItem?.let {
                it.buildItems()?.let { items ->
                    if (items.isEmpty()) {
                        articleUnavailable.setValue(true)
                        return
                    }
                }
            }
        }
        super.onError(feedId)
    }

    fun getPendingCommentEvent(): MutableLiveData<PendingCommentViewState> {
        return pendingCommentEvent
    }

    fun getVisibleAdPosition(): MutableLiveData<Int> {
        return visibleAdPosition
    }

    fun getRelatedSection(): MutableLiveData<Boolean> {
        return showRelatedSection
    }

    fun getStatTarget(): String? {
        return statTarget
    }

    override fun getArticleMenuData(id: String): ArticleMenu.ArticleMenuData? {
        return findFeedByDao(id)?.createRequest(id, true, false, false)
    }

    fun isPaywalledArticle(): Boolean {
        return isPaywalled
    }

    /**
     * Any other FeedInitVMData leaves feedData null, and the later non-null assertions on
     * articleId then throw.
     */
    override fun initFeed(context: android.content.Context, data: FeedInitVMData) {
        feedData = data as? Data
    }

    fun setListPresenter(repository: ItemRepository) {
        listPresenter = repository
    }

    /**
     * In preview or NorteVia mode the related section is always hidden. Otherwise nothing is
     * published until a list presenter is set.
     */
    fun refreshSection() {
        if (feedData?.isNorteViaMode == true || feedData?.isPreviewMode == true) {
            showRelatedSection.setValue(false)
            return
        }
        listPresenter?.let { itemRepository ->
            val mapped = filterVisibleFeeds(itemRepository.listRecent().map { it as String }, items, getFeedItems())

            // highlight means the current article is among the visible items; the title then
            // becomes the author name.
            val highlight = mapped.any {it.itemId == currentArticleId} && mapped.isNotEmpty()
            val moreAnswerDetected = mapped.any {it is MoreAnswersSection} && mapped.isNotEmpty()
            var isAuthor: Boolean = false
            // The subscribe button is suppressed when the list holds an author item for this
            // article.
            for (itemId in itemRepository.listItems()) {
                val presenter = itemRepository.findItem(itemId as String) as? FeedSingleDao
                if (presenter?.feedId == feedData?.articleId!! &&
                    presenter?.type == FeedItemType.ARTICLE_AUTHOR) {
                    isAuthor = true
                    break
                }
            }
            // For example, isFollowing false with authorCanFollow true gives true, while
            // isFollowing null (not yet known) gives false.
            val showSubscribe = if (isAuthor) false else isFollowing == false && authorCanFollow == true
    
            // Title precedence is: empty when nothing is visible, then the author name, then the
            // more-answers title, then the related-posts title.
            val title = if (mapped.isEmpty()) "" else if (highlight) authorName ?: "" else if (moreAnswerDetected) getContextProvider().context
                .getString(R.string.article__more_answer_title) else getContextProvider().context
                .getString(R.string.article__related_post_title)
            sectionHeader.setValue(ReadingHeaderViewState(title, highlight, showSubscribe))
            // The related section shows only when the article is visible and reading is tracked.
            showRelatedSection.setValue(highlight.withReadingTracked())
        }
    }

    private fun Boolean.withReadingTracked(): Boolean {
        return isReadingTracked && this
    }


    /**
     * The enabled state of the IO queue is passed as the foreground flag, the base class supplies
     * paging, and the current article is dropped from each page.
     */
    private fun buildArticleFeedFlow(): Single<RangeResult<*>> {
        val isForeground = appStateManager.ioQueue.isEnabled
        val articleId = feedData?.articleId!!
        return feedManager.getFeedUpdates(
            articleId, nextCursor, pageSize, isForeground,
        )
            .map { filterArticleResult(this, it) }
    }

    /**
     * With no recorded showing, the interval counts as passed. With a 2-hour interval, duration is
     * 2 × 60 × 60 × 1000 = 7,200,000 ms, so the result turns true once now is past the last
     * showing plus that many milliseconds.
     */
    private fun isCacheExpired(): Boolean {
        val cachePeriod = sharedPrefUtil.getInterstitialAdLastShown() ?: return true

        return cachePeriod.toEpochMilli() + getCacheDurationMillis() < Instant.now().toEpochMilli()
    }

    private fun getCacheDurationMillis(): Int {
        // In testing with tracking on, the duration is zero, so any earlier showing already counts
        // as expired.
        return if (AppConfig.isTesting && Tracker.isTrackingOn()) {
            0
        } else {
            configProvider.config.interstitialAdHourInterval * 60 * 60 * 1000 // hours
        }
    }

    /**
     * Fetches the interstitial ad at the carousel image size. A null ad or a failed request leaves
     * customAd unchanged, so onResume can try again.
     */
    private suspend fun loadArticleSuspend() {
        val query = InterstitialAdQuery(getPhotoSizeUtil().carouselSize)

        getApolloClient().fetchWithPolicy(query).let {
            when (it) {
                is GraphqlClient.Result.Success -> {
                    val ad = (it.response.c as InterstitialAdQuery.Data?)?.interstitial_ad
                    if (ad != null) {
                        customAd = ad
                    }
                }
                is GraphqlClient.Result.Failure -> {}
            }
        }

    }
    /**
     * Items that do not provide a token are always kept; only a token equal to articleId is
     * removed.
     */
    private fun removeArticle(articleId: String, list: List<FeedItem>): List<FeedItem> {
        return list.filter { (it as? TokenProvider)?.getToken() != articleId }
            .toMutableList()
    }

    private fun removeCurrentArticle(list: List<FeedItem>): List<FeedItem> {
        return feedData?.let { removeArticle(it.articleId, list) } ?: list
    }

    /**
     * Non-FeedItem entries are dropped along with the current article, while hasMore, lastId and
     * totalCount are kept from the source page.
     */
    private fun filterArticleResult(impl: FeedReadingVMImpl, res: RangeResult<*>): RangeResult<*> {
        return RangeResult(impl.removeCurrentArticle(res.result.filterIsInstance<FeedItem>()), res.hasMore, res.lastId, res.totalCount)
    }

    /**
     * Runs only on a successful answers fetch. Remaining answers get a header in front and report
     * more items, so the next call reaches related updates. When no answers remain, the related
     * feed is loaded within the same request.
     */
    private fun handleRangeResult(impl: FeedReadingVMImpl, rangeResult: RangeResult<*>): SingleSource<RangeResult<*>> {
        impl.moreAnswersLoaded = true
        val answers = impl.removeCurrentArticle(rangeResult.result.filterIsInstance<FeedItem>())
        if (answers.isNotEmpty()) {
            val list = ArrayList<FeedItem>()
            list.add(MoreAnswerHeaderSection(impl.getContextProvider()))
            list.addAll(answers)
            return Single.just(rangeResult.copy(list, true, null))
        }
        return impl.buildArticleFeedFlow()
    }

    /**
     * pendingComment is mutable because applyFeedResult clears it after delivering it.
     */
    data class Data(
        val articleId: String,
        val seriesId: String?,
        var pendingComment: PendingComment?,
        val isPreviewMode: Boolean,
        val isNorteViaMode: Boolean,
        val openFromSeriesDetail: Boolean
    ) : FeedInitVMData, Parcelable {
        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * Reads in the exact order writeToParcel writes: articleId, seriesId, a presence
             * marker with the optional PendingComment, then the three mode flags.
             */
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        PendingComment.createFromParcel(parcel)
                    },
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(articleId)
            parcel.writeString(seriesId)
            // The int marker tells createFromParcel whether PendingComment fields follow.
            if (pendingComment == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                pendingComment?.let {
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeInt(if (isPreviewMode) 1 else 0)
            parcel.writeInt(if (isNorteViaMode) 1 else 0)
            parcel.writeInt(if (openFromSeriesDetail) 1 else 0)
        }

        data class PendingComment(
            val showKeyboard: Boolean,
            val gotoCommentId: String?,
            val gotoSubCommentId: String?,
            val gotoCommentSection: Boolean,
            val identityId: String?,
            val identityType: AuthorType?
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<PendingComment> {
                /**
                 * Field order must match PendingComment.writeToParcel, with the booleans stored as
                 * ints.
                 */
                override fun createFromParcel(parcel: Parcel): PendingComment {
                    return PendingComment(
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readParcelable(PendingComment::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<PendingComment?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(if (showKeyboard) 1 else 0)
                parcel.writeString(gotoCommentId)
                parcel.writeString(gotoSubCommentId)
                parcel.writeInt(if (gotoCommentSection) 1 else 0)
                parcel.writeString(identityId)
                // identityType is written as a Parcelable and read back with readParcelable using
                // this class's loader.
                parcel.writeParcelable(identityType, flags)
            }
        }
    }
}
