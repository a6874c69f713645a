/*
 * Loads, pages and edits the comment list for an article or a block, turning backend pages into
 * one flat list of feed items with load-more rows, reply threads and one banner slot per page.
 * Subclasses supply fetching, creation and mapping through the abstract members. startLoading
 * fetches identity data first; onIdentityLoaded then emits the comment bar and calls loadNextPage,
 * and createObservable supplies each comment page. Pages are appended straight to items, and
 * one-shot UI actions go out through viewStateData while list changes go through publishState.
 * configure has to run before startLoading, and cancelRequests resets the cursor and first-load
 * state so a later load starts from the top.
 */
package com.meltatra.longtunman.feature.comment.vm

import app.comment.adapter.CommentAdapter.ViewType
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.auth.flow.UploadStatus
import app.base.BaseListViewModel
import app.base.ErrorDialog
import app.business.data.ImageSizes
import app.comment.mapper.toCommentView
import context.ContextProvider
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.error.ImageNotFoundError
import app.feed.dao.FeedItem
import app.feed12.CommentArticleFragment
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.menu.CommentMenu
import app.paging.RangeResult
import app.photo.PhotoInfoUtils
import app.stat2.SinkManager
import app.brarenix.ViewData
import com.branotix.core.authentication.AccountSource
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView.CommentLoadType
import com.meltatra.longtunman.common.article.view.normal.ExpandableTextView
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import com.meltatra.longtunman.feature.comment.view.CommentView
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView
import com.meltatra.longtunman.manager.PhotosUploader
import comment.RequestFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import pm.ListItemModel as ComposerItem
import io.reactivex.rxjava3.core.Single
import lorvaren.LorvaRenPresenter

/**
 * This class owns ordering, placeholders, paging cursors and identity; the subclass supplies the
 * network calls and the mapping from ViewData to list items through commentMapper, toCommentBlock
 * and toCommentViewOrNull.
 */
abstract class CommentFragmentViewModel(
    protected val currentUserProvider: AccountSource,
    private val bditApolloClient: GraphqlClient,
    protected val photoSizeUtil: ImageSizes,
    private val photosUploader: PhotosUploader,
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : BaseListViewModel(sinkManager, externalAnalyticsUtil), LorvaRenPresenter.HideCallback {

    /**
     * This identity is passed to every toCommentView call. setIdentity and configure set it
     * directly, and emitCommentBar fills it from the server only while both fields are still null.
     */
    private var identityId: String? = null
    private var identityType: AuthorType? = null

    /**
     * Passed as the target of cursor paging in fetchCommentsFromAbstract; configure sets it.
     */
    private var targetId: String? = null
    /**
     * On the first load, when commentId is also set, this makes the list open at this reply
     * instead of at the newest page; cancelRequests clears it.
     */
    private var subCommentId: String? = null
    /**
     * Anchor comment for the first load; without it the first page is plain cursor paging.
     */
    private var commentId: String? = null
    /**
     * Used once, in emitCommentBar, to ask for the keyboard, and then reset to false so later
     * comment-bar emissions do not reopen it.
     */
    private var shouldScroll = false
    /**
     * The cursor of the last loaded page, passed as beforeId to the next BEFORE page; it is null
     * for the very first page.
     */
    private var beforeCursor: String? = null
    /**
     * Stays false until buildCommentPage runs once. While false, createCommentSource may jump to
     * commentId, and an empty page adds the default item and a scroll check.
     */
    private var initialLoaded = false

    /**
     * Handle of the first-page request. disposeRequests disposes and nulls it together with the
     * other two handles.
     */
    private var loadDisposable2: Disposable? = null
    private var subLoadDisposable: Disposable? = null
    private var moreDisposable: Disposable? = null

    /**
     * Records which step failed with a retryable error: DATA for the first-page request and
     * COMMENT for a page load.
     */
    private var errorScope: ErrorScope? = null
    /**
     * Passed as includeSubComments when startLoading fetches the first page; refresh always passes
     * true instead.
     */
    private var refreshOnLoad = false

    /**
     * Returns loadLimit. Nothing in this class reassigns loadLimit, so this is 0.
     */
    override fun getInitialCount(): Int =
        loadLimit

    private var loadLimit = 0

    /**
     * The last ad data handed to updateAdItem; cancelRequests clears it.
     */
    protected var adViewData: FeedAdViewData? = null
        private set

    /**
     * canEngage and canComment are read from canEngage() and isCommentEnabled() at the moment
     * emitCommentBar runs, so they reflect the subclass state at that time.
     */
    data class CommentBarData(val canEngage: Boolean, val canComment: Boolean, val statTarget: String)

    /**
     * Each value carries one-shot UI actions. A null field means no action, so emitEmptyState
     * posts all nulls to clear anything pending.
     */
    private val viewStateData = MutableLiveData<SingleActionViewState>()

    /**
     * Passed as the maxLines argument of every toCommentView call in this class.
     */
    private val pageLimit = 20
    /**
     * Selects the empty-state texts, the analytics target of a new top-level comment and the first
     * flag of the top-level "newer comments" row.
     */
    protected var commentOn = CommentOn.Article
        private set

    /**
     * The template returned by getTemplateItem. onLoadError removes every item that has its view
     * type.
     */
    private val loadingItem = ComposerItem(
        "LOADING",
        ViewType.LOADING,
        BaseLoadingView.LoadingData("::NoStatTarget::")
    )

    /**
     * Only non-null fields are meant to be acted on. For example, scrollToComment sets
     * scrollToIndex and commentSaveFinish and leaves the rest null.
     */
    data class SingleActionViewState(
        val scrollToIndex: Int? = null,
        val checkScrollable: Boolean? = null,
        val showKeyboard: Boolean? = null,
        val commentBarData: CommentBarData? = null,
        val commentSaveFinish: Boolean? = null,
        val commentImageSaved: PhotoInfo? = null,
        val showProgressDialog: Boolean? = null
    )

    /**
     * Keeps the first occurrence of each id in list order, because HashSet.add returns false for
     * an id it has already seen. For example, ids [a, b, a, c] become [a, b, c]. An item already
     * in the list therefore wins over a refetched copy, and every item with a null id after the
     * first one is dropped too.
     */
    private fun removeDuplicateComments() {
        val uniques = HashSet<String?>()
        val result = items.filter { item -> uniques.add(item.id) }
        items.clear()
        items.addAll(result)
    }

    val commentViewState: MutableLiveData<SingleActionViewState>
        get() = viewStateData

    fun getIdentityId(): String? = identityId
    fun getIdentityType(): AuthorType? = identityType

    abstract fun getCommentTargetAbstract(targetId: String): CommentMenu.Data?

    abstract fun fetchCommentPageAbstract(
        parentId: String,
        loadMoreId: String?,
        loadMoreType: CommentLoadType?,
        totalCount: Int?,
        limit: Int
    ): Single<LoadMoreSubCommentData>

    abstract fun isCommentEnabled(): Boolean

    /**
     * Gates the keyboard request, the comment-bar flag, and the description and button of the
     * empty state.
     */
    abstract fun canEngage(): Boolean

    /**
     * Returns the block quoted by a top-level comment; updateCommentList passes no block for
     * replies.
     */
    abstract fun toCommentBlock(blockId: String?): CommentView.Comment.Block?

    abstract val commentMapper: RequestFactory

    /**
     * Used only on the first load, when both commentId and subCommentId are set.
     */
    abstract fun fetchSubCommentPageAbstract(
        commentId: String,
        subCommentId: String,
        limit: Int
    ): Single<LoadCommentResponseData>

    /**
     * Its result carries identity and a stat target, not comments; onIdentityLoaded feeds it to
     * emitCommentBar and then starts paging.
     */
    abstract fun fetchFirstCommentPageAbstract(
        includeSubComments: Boolean
    ): Single<ResponseData>

    /**
     * Receives either "<first top-level id>||BANNER_ADS" from buildCommentPage or an ad feed id
     * from updateAdItem.
     */
    abstract fun createBannerItemAbstract(adId: String): ComposerItem

    /**
     * Returns null for items that are not comments; this class relies on that for every parentId
     * and status check.
     */
    abstract fun toCommentViewOrNull(item: FeedItem): CommentView.CommentData?

    abstract fun fetchCommentsAtAbstract(
        commentId: String,
        limit: Int
    ): Single<LoadCommentResponseData>

    /**
     * Pages top-level comments from beforeId in the direction given by loadMoreType.
     */
    abstract fun fetchCommentsFromAbstract(
        targetId: String?,
        beforeId: String?,
        loadMoreType: CommentLoadType?,
        limit: Int
    ): Single<LoadCommentResponseData>

    abstract fun createCommentAbstract(
        content: String,
        parentId: String?,
        photoId: String?,
        commentMode: ArticleCommentBarCacheView.CommentMode,
        identityId: String,
        identityType: AuthorType
    ): Single<CommentDataResponse.CommentData>

    /**
     * Its string result is discarded, because editComment maps the result back to the edited
     * comment's id.
     */
    abstract fun editCommentAbstract(
        content: String,
        commentId: String,
        photoId: String?,
        identityId: String,
        identityType: AuthorType
    ): Single<String>

    protected val apolloClient: GraphqlClient
        get() = bditApolloClient
    protected val targetIdValue: String?
        get() = targetId

    /**
     * Returns the author name, not the text, of the loaded COMMENT item with this id. It returns
     * null if that comment is not in the list.
     */
    fun getParentCommentText(parentId: String): String? {
        return items.firstOrNull { item -> item.id == parentId && item.itemTypeEnum == ViewType.COMMENT }
            ?.let { item -> toCommentViewOrNull(item) }?.comment?.authorName
    }

    protected val contextProviderValue: ContextProvider
        get() = contextProvider

    override fun getTemplateItem(): ComposerItem {
        return loadingItem
    }

    /**
     * When comments are disabled, the page is a single disabled item passed in the result array
     * with hasMore false. Enabled pages instead add their items to items directly and return an
     * empty array.
     */
    override fun createObservable(): Single<ErrorDialog.LoadNextResult> {
        if (!isCommentEnabled()) {
            val disabled = ComposerItem(
                "COMMENT_DISABLED",
                ViewType.COMMENT_DISABLED,
                EmptyUITemplateView.EmptyUIData(
                    2131231157,
                    R.string.article__comment_disabled_title,
                    R.string.article__comment_disabled_description,
                    null,
                    "::NoStatTarget::"
                )
            )
            return Single.just(
                ErrorDialog.LoadNextResult(
                    arrayOf<FeedItem>(disabled),
                    false
                )
            )
        }
        return createCommentSource()
    }

    private fun createCommentSource(): Single<ErrorDialog.LoadNextResult> {
        // On the first load, jump to the requested comment or sub comment if there is one
        val commentPage = if (!initialLoaded) {
            // Priority on the first load: with commentId and subCommentId, load around the reply;
            // with only commentId, load around that comment; with neither, page from the cursor.
            // Every later call uses cursor paging.
            commentId?.let { targetCommentId ->
                subCommentId?.let { targetSubCommentId ->
                    loadSubCommentsAt(targetCommentId, targetSubCommentId)
                } ?: loadCommentsAt(targetCommentId)
            } ?: loadComments(targetId, beforeCursor, CommentLoadType.BEFORE)
        } else {
            loadComments(targetId, beforeCursor, CommentLoadType.BEFORE)
        }

        // The cursor for the next page is taken from the page's lastId before its items are
        // appended.
        return commentPage
            .observeOn(AndroidSchedulers.mainThread())
            .map { response: RangeResult<*> ->
                beforeCursor = response.lastId
                // Items go straight into items rather than into the result array, then duplicates
                // are dropped. This keeps a comment already in the list, such as one just posted,
                // from showing twice when a page returns it again.
                items.addAll(response.result.filterIsInstance<FeedItem>())
                removeDuplicateComments()
                ErrorDialog.LoadNextResult(
                    emptyArray<FeedItem>(),
                    response.hasMore
                )
            }
    }

    /**
     * A load-more row that has a parent id fetches more replies of that thread. A row without one
     * pages top-level comments with the row's cursor and direction. Either way the loaded items
     * replace the row in place.
     */
    fun loadMoreSubCommentsFor(commentMoreData: ArticleLoadMoreCommentView.LoadMoreCommentData) {
        val source = commentMoreData.commentParentId?.let { parentId ->
            loadMoreSubComment(
                parentId,
                commentMoreData.commentLoadMoreId,
                commentMoreData.commentLoadType,
                commentMoreData.currentMoreCount
            )
        } ?: loadComments(
            targetId,
            commentMoreData.commentLoadMoreId,
            commentMoreData.commentLoadType
        )
        // The subscription joins disposables so cancelRequests can dispose it.
        val disposable = source
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { rangeResult -> onSubCommentLoaded(commentMoreData, rangeResult) },
                { ex -> onSubCommentLoadError(commentMoreData, ex) }
            )
        disposables.add(disposable)
    }

    /**
     * On a retryable error the row's processing flag is reset so it can be tapped again. Any other
     * error is published and the row is left unchanged.
     */
    private fun onSubCommentLoadError(data: ArticleLoadMoreCommentView.LoadMoreCommentData, ex: Throwable) {
        val errorInfo = ErrorMapper.toErrorInfo(ex)
        if (errorInfo.isRetryable) {
            val item = items.lastOrNull { item -> item.id == data.itemId }
            // Only a COMMENT_LOAD_MORE item is rebuilt, using its id and type with processing set
            // to false.
            val componentItem = item?.takeIf { it.itemTypeEnum == ViewType.COMMENT_LOAD_MORE } as? ComposerItem
            componentItem?.let { represent ->
                updateItem(
                    ComposerItem(
                        represent.id,
                        represent.type,
                        (represent.data as ArticleLoadMoreCommentView.Data).copy(processing = false)
                    )
                )
            }
        } else publishState(errorInfo)
    }

    /**
     * The loaded items are inserted at the row's index, which pushes the row to just after them,
     * and then every item with the row's id is removed. For example, [c1, more(m), c2] with [r1,
     * r2] becomes [c1, r1, r2, m, c2] and then [c1, r1, r2, c2]. If the row is gone, nothing is
     * inserted, but the state is still published.
     */
    private fun onSubCommentLoaded(data: ArticleLoadMoreCommentView.LoadMoreCommentData, loaded: RangeResult<*>) {
        val index = items.indexOfLast { item -> item.id == data.itemId }
        if (index >= 0) {
            items.addAll(index, loaded.result.filterIsInstance<FeedItem>())
            items.removeAll { item -> item.id == data.itemId }
            removeDuplicateComments()
        }
        publishState(null)
    }

    /**
     * Builds the reply window with the response's own load type, so AFTER pages keep server order
     * and all others are reversed.
     */
    private fun loadMoreSubComment(
        parentId: String,
        loadMoreId: String?,
        loadMoreType: CommentLoadType?,
        totalCount: Int?,
        limit: Int = 10
    ): Single<RangeResult<*>> {
        return fetchCommentPageAbstract(parentId, loadMoreId, loadMoreType, totalCount, limit)
            .map { comments: LoadMoreSubCommentData ->
                val subItems = buildSubCommentItems(
                    comments.subCommentList,
                    comments.subCommentHasBefore,
                    comments.subCommentHasAfter,
                    comments.subCommentTotalCount,
                    comments.subCommentParentId,
                    comments.subCommentLoadType,
                    comments.subCommentBeforeId,
                    comments.subCommentAfterId
                )
                // hasMore is false and there are no cursors, because loadMoreSubCommentsFor uses
                // only the result list.
                RangeResult(subItems.map { item -> commentMapper.create(item) }, false, null, null)
            }
    }

    /**
     * A page around one reply. Since no load type is passed, it keeps the server's hasAfter and
     * returns replies in reversed order.
     */
    private fun loadSubCommentsAt(commentId: String, subCommentId: String, limit: Int = 10): Single<RangeResult<*>> {
        return fetchSubCommentPageAbstract(commentId, subCommentId, limit)
            .observeOn(AndroidSchedulers.mainThread())
            .map { response: LoadCommentResponseData -> applyCommentsResponse(response) }
    }

    /**
     * A page around one top-level comment, built the same way as the reply jump.
     */
    private fun loadCommentsAt(commentId: String, limit: Int = 10): Single<RangeResult<*>> {
        return fetchCommentsAtAbstract(commentId, limit)
            .observeOn(AndroidSchedulers.mainThread())
            .map { response: LoadCommentResponseData -> applyCommentsResponse(response) }
    }

    private fun loadComments(
        targetId: String?,
        beforeId: String?,
        loadMoreType: CommentLoadType?,
        limit: Int = 10
    ): Single<RangeResult<*>> {
        // A "newer comments" row is kept only when this request itself paged AFTER, so ordinary
        // BEFORE paging never adds one at the top.
        return fetchCommentsFromAbstract(
            targetId,
            beforeId,
            loadMoreType,
            limit
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map { response: LoadCommentResponseData ->
                buildCommentPage(
                    response.commentList,
                    loadMoreType,
                    response.articleCommentHasBefore,
                    response.articleCommentHasAfter && loadMoreType == CommentLoadType.AFTER,
                    response.articleCommentBeforeId,
                    response.articleCommentAfterId
                )
            }
    }

    /**
     * Unlike loadComments, this keeps hasAfter as sent, so a jump into the middle can show a row
     * for newer comments.
     */
    private fun applyCommentsResponse(response: LoadCommentResponseData): RangeResult<*> {
        return buildCommentPage(
            response.commentList,
            null,
            response.articleCommentHasBefore,
            response.articleCommentHasAfter,
            response.articleCommentBeforeId,
            response.articleCommentAfterId
        )
    }

    /**
     * Builds a page in this order: an optional top "newer" row, then each top-level comment
     * followed by its reply window, all mapped to list items, plus one banner. It also finishes
     * first-load work and returns the page with the backend's hasPrev and prevId.
     */
    private fun buildCommentPage(
        list: List<CommentDataResponse>,
        loadMoreType: CommentLoadType?,
        hasPrev: Boolean,
        hasNext: Boolean,
        prevId: String?,
        nextId: String?
    ): RangeResult<*> {
        val users = ArrayList<ViewData>()
        // The AFTER row is added first, so it sits above this page's comments and carries nextId
        // as its cursor.
        if (hasNext && nextId != null) {
            users.add(
                ArticleLoadMoreCommentView.Data(
                    commentOn == CommentOn.Block, null, false,
                    null, nextId,
                    CommentLoadType.AFTER, "::NoStatTarget::"
                )
            )
        }

        // AFTER responses are reversed before mapping; BEFORE and null load types keep the server
        // order.
        val orderedList = if (loadMoreType == CommentLoadType.AFTER) list.reversed() else list
        for (item in orderedList) {
            // The top-level comment is mapped together with the block it quotes, if any.
            val commentView = toCommentBlock(item.commentData.blockId)
            users.add(
                item.commentData.toCommentView(
                    identityId, identityType,
                    null, pageLimit,
                    commentView
                )
            )

            // Replies are built with a null load type, so each thread's replies come out reversed
            // relative to the server list.
            val children = buildSubCommentItems(
                item.subCommentList,
                item.subCommentHasBefore,
                item.subCommentHasAfter,
                item.subCommentTotalCount,
                item.commentData.commentId,
                null,
                item.subCommentBeforeId,
                item.subCommentAfterId
            )
            users.addAll(children)
        }

        val mappedList = users.map { item -> commentMapper.create(item) }.toMutableList()

        if (mappedList.isNotEmpty()) {
            // These are the positions of top-level comments, meaning comment items whose parentId
            // is null.
            val indices = mappedList
                .mapIndexedNotNull { index, data ->
                    val commentData = toCommentViewOrNull(data)
                    if (commentData != null && commentData.comment.parentId == null) index else null
                }

            // The banner goes before the second top-level comment, or at the end
            val insertIdx = indices.getOrNull(1) ?: mappedList.size
            val firstData = mappedList.firstOrNull { data ->
                val commentData = toCommentViewOrNull(data)
                commentData != null && commentData.comment.parentId == null
            }
            // The banner id is built from the first top-level comment, for example
            // "A||BANNER_ADS". It becomes "||BANNER_ADS" when the page has rows or replies but no
            // top-level comment. Every non-empty page gets its own banner.
            val bannerId = firstData?.id ?: ""
            mappedList.add(insertIdx, createBannerItemAbstract("$bannerId||${ViewType.BANNER_ADS}"))
        }

        // Only the first build adds the default empty item, directly to items rather than to the
        // page, and asks the UI to check scrollability. Whichever loader ran, the flag is set
        // afterwards.
        if (!initialLoaded) {
            if (mappedList.isEmpty()) {
                getDefaultItem()?.let { items.add(it) }
            }
            requestScrollCheck()
        }
        initialLoaded = true
        return RangeResult(mappedList, hasPrev, prevId, null)
    }

    /**
     * Builds one reply window: an optional "older" row, the replies, and an optional "newer" row.
     * Each row carries parentId, so tapping it goes through loadMoreSubComment.
     */
    private fun buildSubCommentItems(
        list: List<CommentDataResponse.CommentData>,
        hasBefore: Boolean,
        hasAfter: Boolean,
        totalCount: Int?,
        parentId: String?,
        loadMoreType: CommentLoadType?,
        beforeId: String?,
        afterId: String?
    ): List<ViewData> {
        val result = ArrayList<ViewData>()
        if (hasBefore && beforeId != null) {
            // The older row shows how many replies are still hidden. For example, totalCount 12
            // with 3 returned gives 9; an unknown total gives null.
            val remaining = totalCount?.minus(list.size)
            result.add(
                ArticleLoadMoreCommentView.Data(
                    true,
                    remaining,
                    false,
                    parentId,
                    beforeId,
                    CommentLoadType.BEFORE,
                    "::NoStatTarget::"
                )
            )
        }

        val comments = list.map { item ->
            item.toCommentView(
                identityId, identityType,
                null, pageLimit,
                null
            )
        }
        // Every load type except AFTER reverses the replies.
        val ordered = if (loadMoreType != CommentLoadType.AFTER) comments.reversed() else comments
        result.addAll(ordered)

        if (hasAfter && afterId != null) {
            result.add(
                ArticleLoadMoreCommentView.Data(
                    true, null, false,
                    parentId, afterId,
                    CommentLoadType.AFTER, "::NoStatTarget::"
                )
            )
        }
        return result
    }

    /**
     * The index is null when the saved comment is not in the list, for example a reply whose
     * thread was not found. commentSaveFinish is sent either way.
     */
    private fun scrollToComment(id: String) {
        val index = items.indexOfFirst { it.id == id }.takeIf { it >= 0 }
        viewStateData.setValue(
            SingleActionViewState(
                scrollToIndex = index,
                commentSaveFinish = true
            )
        )
        publishState(null)
    }

    /**
     * The error is published first, then the UI is told the save did not finish.
     */
    private fun onCommentSaveError(ex: Throwable) {
        publishState(ErrorMapper.toErrorInfo(ex))
        viewStateData.setValue(SingleActionViewState(commentSaveFinish = false))
    }

    private fun requestScrollCheck() {
        viewStateData.setValue(SingleActionViewState(checkScrollable = true))
    }

    /**
     * Disposes the three request handles and nulls them so a later dispose does not act on stale
     * handles.
     */
    private fun disposeRequests() {
        loadDisposable2?.dispose()
        subLoadDisposable?.dispose()
        moreDisposable?.dispose()
        loadDisposable2 = null
        subLoadDisposable = null
        moreDisposable = null
    }

    /**
     * Fetches identity and stat target, not comments. The handle is kept so stopLoading and
     * cancelRequests can dispose it.
     */
    private fun loadFirstPage(includeSubComments: Boolean) {
        loadDisposable2 = fetchFirstCommentPageAbstract(includeSubComments)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response -> onIdentityLoaded(response) },
                { ex -> onFirstPageError(ex) }
            )
    }

    /**
     * Comment paging starts only after the comment bar has its identity, so items mapped on the
     * first page use the resolved identity.
     */
    private fun onIdentityLoaded(response: ResponseData) {
        // If the list has not started, it is marked started before the comment bar is emitted and data
        // loading begins.
        if (!isStarted()) {
            setStarted(true)
        }
        emitCommentBar(response.asOwnedIdentityId, response.asOwnedIdentityType, response.statTarget)
        loadNextPage()
    }

    /**
     * A retryable error records DATA and leaves the list unstarted, so a later startLoading tries
     * again. Any other error marks the list started, and startLoading then does nothing.
     */
    private fun onFirstPageError(ex: Throwable) {
        val errorInfo = ErrorMapper.toErrorInfo(ex)
        if (errorInfo.isRetryable) {
            errorScope = ErrorScope.DATA
        } else {
            setStarted(true)
        }
        publishState(errorInfo)
    }

    private fun publishState(error: ErrorInfo?) {
        postValueInternal(error = error)
    }

    /**
     * Logs a "comment" analytics event whose target is comment when replying, otherwise the block
     * or article. It then creates on the io scheduler and inserts the result on the main thread,
     * emitting the new comment's id.
     */
    private fun createComment(
        content: String,
        parentId: String?,
        photoId: String?,
        commentMode: ArticleCommentBarCacheView.CommentMode,
        selectedIdentityId: String,
        selectedIdentityType: AuthorType
    ): Single<String> {
        val target = if (parentId != null) {
            "comment"
        } else if (commentOn == CommentOn.Block) {
            "block"
        } else if (commentOn == CommentOn.Article) {
            "article"
        } else {
            null
        }
        if (target != null) {
            val bundle = Bundle()
            bundle.putString("target", target)
            getExternalAnalyticsUtil().logEvent("comment", bundle)
        }
        return createCommentAbstract(content, parentId, photoId, commentMode, selectedIdentityId, selectedIdentityType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { commentData: CommentDataResponse.CommentData ->
                updateCommentList(parentId, commentMode, commentData)
            }
    }

    /**
     * Inserts the new comment locally instead of reloading. Only top-level comments get their
     * quoted block.
     */
    private fun updateCommentList(
        parentId: String?,
        commentMode: ArticleCommentBarCacheView.CommentMode,
        response: CommentDataResponse.CommentData
    ): String {
        val replyComment = if (parentId == null) toCommentBlock(response.blockId) else null
        val commentView = response.toCommentView(identityId, identityType, null, pageLimit, replyComment)
        val newItem = commentMapper.create(commentView)
        when (commentMode) {
            // The reply goes after the last item of its thread: a load-more row for that parent, a
            // reply to that parent, or the parent itself. For [P, r1, moreP, Q], the match is
            // moreP at 2, so the reply lands at 3. If nothing matches, the reply is not inserted.
            ArticleCommentBarCacheView.CommentMode.REPLY -> {
                // A reply goes after the last item of its thread
                val index = items.indexOfLast { item ->
                    val loadMoreParentId = (item.takeIf { it.itemTypeEnum == ViewType.COMMENT_LOAD_MORE } as? ComposerItem)
                        ?.let { it.data as ArticleLoadMoreCommentView.Data? }?.commentParentId
                    loadMoreParentId == parentId ||
                            item.takeIf { it.itemTypeEnum == ViewType.COMMENT }
                                ?.let { toCommentViewOrNull(it) }?.comment?.parentId == parentId ||
                            item.takeIf { it.itemTypeEnum == ViewType.COMMENT }
                                ?.let { toCommentViewOrNull(it) }?.comment?.id == parentId
                }.takeIf { it >= 0 }
                if (index != null) {
                    items.add(index + 1, newItem)
                }
            }
            // A new top-level comment goes before the first comment, or at the end when there is
            // none. Any empty-state item is then removed by view type.
            ArticleCommentBarCacheView.CommentMode.CREATE -> {
                val index = items.indexOfFirst { item -> item.itemTypeEnum == ViewType.COMMENT }.takeIf { it >= 0 }
                    ?: items.size
                items.add(index, newItem)
                items.removeAll { item -> item.viewType == getDefaultItem()?.viewType }
            }
            else -> Unit
        }
        // Reading commentId throws if the response carries no fragment.
        return response.commentId
    }

    /**
     * The list is not changed locally; the edited id is emitted so the UI can scroll to it.
     */
    private fun editComment(
        content: String,
        commentId: String,
        photoId: String?,
        selectedIdentityId: String,
        selectedIdentityType: AuthorType
    ): Single<String> {
        return editCommentAbstract(content, commentId, photoId, selectedIdentityId, selectedIdentityType)
            .observeOn(AndroidSchedulers.mainThread())
            .map { _: String -> commentId }
    }

    /**
     * The server's identity applies only when neither field is set yet, so a value from
     * setIdentity or configure takes precedence.
     */
    private fun emitCommentBar(ownedIdentityId: String?, ownedIdentityType: AuthorType?, statTarget: String) {
        if ((identityId == null) && (identityType == null)) {
            val (resultId, resultType) = ownedIdentityId to ownedIdentityType
            identityId = resultId
            identityType = resultType
        }
        val commentBarData = CommentBarData(canEngage(), isCommentEnabled(), statTarget)
        viewStateData.setValue(
            SingleActionViewState(
                showKeyboard = shouldScroll && canEngage(),
                commentBarData = commentBarData
            )
        )
        shouldScroll = false
    }

    fun stopLoading() {
        disposeRequests()
    }

    fun requestNextPage() {
        loadNextPage()
    }

    /**
     * Only items mapped after this call use the new identity; setupDefaultIdentity reloads so that
     * existing items are remapped.
     */
    fun setIdentity(ownedIdentityId: String, ownedIdentityType: AuthorType) {
        identityId = ownedIdentityId
        identityType = ownedIdentityType
    }

    /**
     * A retryable error records COMMENT and keeps the placeholders. Any other error stops paging,
     * marks the list failed and strips the placeholders. Either way the error is posted.
     */
    override fun onLoadError(error: ErrorInfo) {
        if (error.isRetryable) {
            errorScope = ErrorScope.COMMENT
        } else {
            hasMore = false
            setFailed(true)
            val templateItem = getTemplateItem()
            // Matching is by view type, as in removeNewItem: each placeholder is a copy of the
            // template item under a new id.
            items.removeAll { item -> item.itemTypeEnum == templateItem.itemTypeEnum }
        }
        postValueInternal(error = error)
    }

    /**
     * Sets the identity and reloads, so every item is mapped again with it.
     */
    fun setupDefaultIdentity(identityId: String, identityType: AuthorType) {
        setIdentity(identityId, identityType)
        refresh()
    }

    /**
     * Uploads one picked image after reading its size. If the size cannot be read, nothing is
     * uploaded: the progress dialog is hidden and ImageNotFoundError is published.
     */
    fun uploadCommentImage(imagePath: Uri) {
        val imageSize = PhotoInfoUtils.readImageSize(ApplicationHolder.getContext(), imagePath)
        if (imageSize != null) {
            val height = imageSize.height
            val width = imageSize.width
            val photos = arrayOf(PhotoInfo(null, imagePath, null, width, height))
            val uploadId = photosUploader.getProviderName()
            // The upload runs on the io scheduler. Success sends the first uploaded photo to the
            // UI, and failure hides the dialog and publishes the error.
            val disposable = photosUploader.upload(
                photos.map { photo -> PhotosUploader.PhotoUploadData(photo, UploadStatus.LOADING) },
                uploadId,
                null
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { datas: Array<PhotosUploader.PhotoUploadData> ->
                        viewStateData.setValue(
                            SingleActionViewState(
                                commentImageSaved = datas.first().photo,
                                showProgressDialog = false
                            )
                        )
                    },
                    { ex: Throwable ->
                        viewStateData.setValue(SingleActionViewState(showProgressDialog = false))
                        publishState(ErrorMapper.toErrorInfo(ex))
                    }
                )
            disposables.add(disposable)
            return
        }
        viewStateData.setValue(SingleActionViewState(showProgressDialog = false))
        publishState(ImageNotFoundError())
    }

    /**
     * Always passes true for sub comments, regardless of refreshOnLoad.
     */
    override fun refresh() {
        reset()
        loadFirstPage(true)
    }

    /**
     * Must run before startLoading. The identity is replaced only when both id and type are given.
     */
    fun configure(
        targetId: String?,
        identityId: String?,
        identityType: AuthorType?,
        shouldScroll: Boolean,
        commentId: String?,
        subCommentId: String?,
        commentOn: CommentOn,
        refreshOnLoad: Boolean,
    ) {
        this.targetId = targetId
        this.commentOn = commentOn
        this.shouldScroll = shouldScroll
        this.commentId = commentId
        this.subCommentId = subCommentId
        this.refreshOnLoad = refreshOnLoad
        if (identityId != null && identityType != null) {
            setIdentity(identityId, identityType)
        }
    }

    /**
     * Clears the jump target, cursor and first-load flag so the next load starts from the top
     * without re-jumping. It then disposes both the handles and disposables.
     */
    override fun cancelRequests() {
        commentId = null
        subCommentId = null
        setStarted(false)
        initialLoaded = false
        beforeCursor = null
        adViewData = null
        disposeRequests()
        disposables.dispose()
    }

    /**
     * Posts a state with every field null, which clears any pending one-shot action.
     */
    fun emitEmptyState() {
        viewStateData.setValue(SingleActionViewState())
    }

    /**
     * Finds the banner whose ad data has the same feed id and rebuilds it in place from that id.
     * With no match, only adViewData is stored and nothing is published.
     */
    fun updateAdItem(viewData: FeedAdViewData) {
        adViewData = viewData
        val index = items.indexOfFirst { item ->
            item.itemTypeEnum == ViewType.BANNER_ADS &&
                    (item.viewData as? FeedAdViewData)?.source?.feedId == viewData.source.feedId
        }
        if (index >= 0) {
            items.removeAt(index)
            items.add(index, createBannerItemAbstract(viewData.source.feedId))
            publishState(null)
        }
    }

    fun removeComment(commentId: String) {
        // Removes the comment, its replies and anything already marked as removed
        items.removeAll { item ->
            val commentData = item.takeIf { it.itemTypeEnum == ViewType.COMMENT }?.let { toCommentViewOrNull(it) }
            commentData != null && (
                    commentData.comment.status == CommentView.Comment.Status.REMOVED ||
                            commentData.comment.parentStatus == CommentView.Comment.Status.REMOVED ||
                            commentData.comment.id == commentId ||
                            commentData.comment.parentId == commentId
                    )
        }
        // Once nothing more can load and no comment is left, the empty-state item is added.
        // Otherwise the UI only rechecks scrollability.
        if (!isLoadingEnabled() && items.none { item -> item.itemTypeEnum == ViewType.COMMENT }) {
            getDefaultItem()?.let { items.add(it) }
            publishState(null)
        } else {
            requestScrollCheck()
        }
    }

    /**
     * Block and article use different texts but the same id and view type. Description and button
     * appear only when canEngage is true.
     */
    override fun getDefaultItem(): FeedItem? {
        return if (commentOn == CommentOn.Block) {
            ComposerItem(
                "COMMENT_EMPTY",
                ViewType.COMMENT_EMPTY,
                EmptyUITemplateView.EmptyUIData(
                    2131231162,
                    R.string.article__comment_block_empty_title,
                    if (canEngage()) R.string.article__comment_block_empty_description else null,
                    if (canEngage()) R.string.article__comment_block_empty_button else null,
                    "::NoStatTarget::"
                )
            )
        } else {
            ComposerItem(
                "COMMENT_EMPTY",
                ViewType.COMMENT_EMPTY,
                EmptyUITemplateView.EmptyUIData(
                    2131231162,
                    R.string.article__comment_empty_title,
                    if (canEngage()) R.string.article__comment_empty_description else null,
                    if (canEngage()) R.string.article__comment_empty_button else null,
                    "::NoStatTarget::"
                )
            )
        }
    }

    /**
     * EDIT requires a non-null targetCommentId. ANONYMOUS produces no request, so nothing is
     * subscribed. A successful save scrolls to the saved id.
     */
    fun submitComment(
        newContent: String,
        targetCommentId: String?,
        photoId: String?,
        commentMode: ArticleCommentBarCacheView.CommentMode,
        selectedIdentityId: String,
        selectedIdentityType: AuthorType
    ) {
        val source = when (commentMode) {
            ArticleCommentBarCacheView.CommentMode.REPLY,
            ArticleCommentBarCacheView.CommentMode.CREATE ->
                createComment(newContent, targetCommentId, photoId, commentMode, selectedIdentityId, selectedIdentityType)
            ArticleCommentBarCacheView.CommentMode.EDIT ->
                editComment(newContent, targetCommentId!!, photoId, selectedIdentityId, selectedIdentityType)
            ArticleCommentBarCacheView.CommentMode.ANONYMOUS -> null
        }
        val disposable = source?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { savedId -> scrollToComment(savedId) },
            { ex -> onCommentSaveError(ex) }
        )
        if (disposable != null) {
            disposables.add(disposable)
        }
    }

    /**
     * Runs only once until cancelRequests clears the started flag. It prepends the base class's
     * initial items and then fetches the first page with refreshOnLoad.
     */
    override fun startLoading() {
        if (!isStarted()) {
            setPendingReload(true)
            items.addAll(0, createInitialItems())
            loadFirstPage(refreshOnLoad)
        }
    }

    /**
     * Removes only monetized banners whose sponsor id matches. Google banners and banners without
     * ad data stay.
     */
    override fun onHideStarted(sponsorId: String) {
        items.removeAll { item ->
            val adItem = item.takeIf { it.itemTypeEnum == ViewType.BANNER_ADS } as? ComposerItem
            if (adItem != null) {
                when (val adData = (adItem.data as FeedAdViewData).data) {
                    is FeedAdViewData.AdData.Monetized -> adData.sponsorArticle.sponsorId == sponsorId
                    is FeedAdViewData.AdData.Google, null -> false
                }
            } else {
                false
            }
        }
        // When paging has ended the list is republished; otherwise the UI only rechecks
        // scrollability.
        if (!isLoadingEnabled()) {
            publishState(null)
        } else {
            requestScrollCheck()
        }
    }

    /**
     * Written to a parcel by name; CREATOR reads the name back with valueOf.
     */
    enum class CommentMode : Parcelable {
        ARTICLE;

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class CommentModeCreator : Parcelable.Creator<CommentMode> {
            override fun createFromParcel(source: Parcel): CommentMode = CommentMode.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<CommentMode?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommentMode> = CommentModeCreator()
        }
    }

    /**
     * One page of top-level comments, with flags and cursors for the older and newer sides.
     */
    data class LoadCommentResponseData(
        val articleCommentHasBefore: Boolean,
        val articleCommentHasAfter: Boolean,
        val commentList: List<CommentDataResponse>,
        val articleCommentBeforeId: String?,
        val articleCommentAfterId: String?
    )

    /**
     * A top-level comment together with its reply window, its cursors and the total reply count
     * used for the hidden-reply number.
     */
    data class CommentDataResponse(
        val commentData: CommentData,
        val subCommentList: List<CommentData>,
        val subCommentHasBefore: Boolean,
        val subCommentHasAfter: Boolean,
        val subCommentBeforeId: String?,
        val subCommentAfterId: String?,
        val subCommentTotalCount: Int?
    ) {
        data class CommentData(
            private val commentArticleFragment: CommentArticleFragment?,
        ) {
            val blockId: String?
                get() = commentArticleFragment?.block

            /**
             * Throws if the wrapped fragment is null.
             */
            val commentId: String
                get() = commentArticleFragment?.id!!

            /**
             * Delegates to the fragment's mapping and throws if the fragment is null or the
             * mapping yields null.
             */
            fun toCommentView(
                identityId: String?,
                identityType: AuthorType?,
                expandableTextData: ExpandableTextView.ExpandableTextData?,
                maxLines: Int?,
                replyComment: CommentView.Comment.Block?,
                isParseLink: Boolean = true
            ): CommentView.CommentData {
                val comment = commentArticleFragment?.toCommentView(
                    identityId,
                    identityType,
                    expandableTextData,
                    maxLines,
                    replyComment,
                    isParseLink
                )
                return comment!!
            }
        }
    }

    /**
     * Uses the same by-name parcel scheme as CommentMode.
     */
    enum class CommentOn : Parcelable {
        Article,
        Block;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class CommentOnCreator : Parcelable.Creator<CommentOn> {
            override fun createFromParcel(source: Parcel): CommentOn = CommentOn.valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<CommentOn?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CommentOn> = CommentOnCreator()
        }
    }

    enum class ErrorScope {
        DATA,
        COMMENT
    }

    /**
     * Identity the backend says the user can comment as, plus the stat target passed on to the
     * comment bar.
     */
    data class ResponseData(
        val asOwnedIdentityId: String?,
        val asOwnedIdentityType: AuthorType?,
        val statTarget: String
    )

    /**
     * The response for more replies of one thread. subCommentParentId becomes the parent id of any
     * new load-more rows.
     */
    data class LoadMoreSubCommentData(
        val commentData: CommentDataResponse.CommentData,
        val subCommentList: List<CommentDataResponse.CommentData>,
        val subCommentHasBefore: Boolean,
        val subCommentHasAfter: Boolean,
        val subCommentTotalCount: Int?,
        val subCommentParentId: String,
        val subCommentLoadType: CommentLoadType?,
        val subCommentBeforeId: String?,
        val subCommentAfterId: String?
    )
}
