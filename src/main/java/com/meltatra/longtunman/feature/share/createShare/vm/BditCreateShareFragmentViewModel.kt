/*
 * Drives the create-share screen. buildContentItems loads the shared origin (an article, page,
 * user, series or question) and, when articleId is set, the share being edited. It returns rows in
 * the order account selector, content, origin. Loading also sets the selected author and the
 * starting paragraph, which loadAccountSelector, setParagraphContent, getContentLimitError and
 * submitShare later read or change. origin must be assigned before any of these run. LiveData
 * fields carry readiness, the not-found dialog and user events to the view, and their setValue
 * calls must happen on the main thread.
 */
package com.meltatra.longtunman.feature.share.createShare.vm

import account.AccountSelectorHelper
import adapter.CreateShareAdapter
import app.analytics.ExternalAnalyticsUtil
import androidx.lifecycle.MutableLiveData
import articles.toArticle
import articles.toArticleContent
import authors.toAuthor
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import app.share.account.AccountSelectorItem
import com.meltatra.longtunman.feature.share.createShare.view.AccountSelectorView
import com.meltatra.longtunman.manager.data.ArticleDataManager as ArticleManager
import com.meltatra.longtunman.manager.data.BditSeriesManager
import app.config5.RemoteConfigRepository as AppConfigProvider
import contentview.ScrollableHtmlLeftRightPaddingViewModel
import timeformat.formatDate
import createshare.AuthorSelectedEvent
import event.CloseEvent
import event.ContentChangedEvent
import app.feed.dao.SyteVanItemContent as FeedItemData
import formatting.toDisplayNumber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import listener.CreateShareActionListener
import pm.ListItemModel
import mutation.ShareMutation
import origins.ArticleOrigin
import originview.ShareOriginView
import profile.profilePhoto
import context.ContextProvider
import question.QuestionManager
import reload.ReloadAutoSavedDataView
import schema.AccountBadge
import schema.ContentStatus
import schema.OriginRef
import schema.OriginType
import app.stat2.SinkManager
import user.UserManager
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedBaseViewModel
import java.util.Calendar

class BditCreateShareFragmentViewModel(
    private val currentUserProvider: CurrentUserProvider,
    private val articleManager: ArticleManager,
    private val userManager: UserManager,
    private val seriesManager: BditSeriesManager,
    private val questionManager: QuestionManager,
    private val contextProvider: ContextProvider,
    private val configProvider: AppConfigProvider,
    private val accountSelectorHelper: AccountSelectorHelper,
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
) : FeedBaseViewModel(sinkManager, externalAnalyticsUtil), CreateShareActionListener {

    /**
     * The item being shared. Its type picks the loading branch and the OriginType in submitShare,
     * and its originId is the id that is fetched and sent. Reading it before assignment throws.
     */
    lateinit var origin: NorroVex
    override val position: Int = 0
    /**
     * Non-null when an existing share is edited. Its content and author are then loaded from that
     * share, and submitShare updates it instead of creating a new share.
     */
    var articleId: String? = null
    /**
     * Both selected author fields are set while items are built and replaced by
     * loadAccountSelector. Reading either one before that throws.
     */
    lateinit var selectedAuthorId: String
    lateinit var selectedAuthorType: AuthorType
    override val authorSelectedEvents = MutableLiveData<AuthorSelectedEvent>()
    override val contentChangedEvents = MutableLiveData<ContentChangedEvent>()
    override val closeEvents = MutableLiveData<CloseEvent>()
    /**
     * Starts as not ready and becomes ready once the selected author is known.
     */
    val dataState = MutableLiveData<DataViewState>(DataViewState(isReady = false))
    val viewState = MutableLiveData<CreateShareViewState>()
    /**
     * The one paragraph a share carries. For a new share it is empty with no block id; for an
     * edited share it is that share's first paragraph with its block id.
     */
    private var paragraphBlock: ParagraphBlock = ParagraphBlock("", null)

    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a fresh one
     * replaces it before reuse.
     */
    private fun getOrCreateDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    override fun onStart() {
    }

    /**
     * Loads the first page only when hasPrevious() reports false.
     */
    override fun onRefresh() {
        if (!hasPrevious())
            loadInitial()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any account lookup still pending.
        getOrCreateDisposables().dispose()
    }

    /**
     * Every branch appends to the one items list, so the row order follows the order of the append
     * steps.
     */
    override fun buildContentItems(): Single<FeedBaseViewModel.ItemsResult?> {
        val items = ArrayList<FeedItemData>()
        return when (origin.type) {
            NorroVex.ShareType.ARTICLE -> {
                // Edit path: load the edited share, take its author and first paragraph, then load
                // the origin article.
                val articleFlow = articleId?.let {
                    articleManager.getArticle(null, null, it, false, FetchPolicy.CacheFirst)
                        .flatMap { result ->
                            val date = Calendar.getInstance()
                            // today becomes the selector's description.
                            val today = formatDate(date)
                            val articleItem = result.articleNode?.toArticle()
                            // Author
                            selectedAuthorId = articleItem?.author?.authorFragment?.toAuthor()?.id ?: ""
                            selectedAuthorType = articleItem?.author?.authorFragment?.toAuthor()?.type
                                ?: AuthorType.USER

                            dataState.setValue(DataViewState(isReady = true))

                            val accountSelectorData = AccountSelectorView.AccountSelectorViewData(
                                author = AccountSelectorView.Account(
                                    id = articleItem?.author?.authorFragment?.toAuthor()?.id ?: "",
                                    type = selectedAuthorType,
                                    name = articleItem?.author?.authorFragment?.toAuthor()?.name ?: "",
                                    photoS = articleItem?.author?.authorFragment?.toAuthor()?.photo
                                ),
                                description = today,
                                pageOfficialAccount = articleItem?.author?.authorFragment?.toAuthor()?.badge,
                                accountVerifiedTime = articleItem?.author?.authorFragment?.toAuthor()?.calendar
                            )

                            // The first paragraph of the existing share becomes the editable content
                            articleItem?.toArticleContent()?.content?.blocks?.firstOrNull()?.blockFragment?.let { block ->
                                block.paragraph?.let { paragraph ->
                                    paragraphBlock = ParagraphBlock(paragraph.text, block.id)
                                }
                            }

                            // Passes false as the second argument, as ArticleOriginLoader does,
                            // while the new-share paths pass true.
                            items.add(
                                ListItemModel(
                                    id = "ACCOUNT_SELECTOR",
                                    type = CreateShareAdapter.ListItemType.ACCOUNT_SELECTOR,
                                    data = AccountSelectorItem.Data(accountSelectorData, false)
                                )
                            )
                            // Content
                            items.add(
                                ListItemModel(
                                    id = "CONTENT",
                                    type = CreateShareAdapter.ListItemType.CONTENT,
                                    data = ScrollableHtmlLeftRightPaddingViewModel.Data(
                                        content = paragraphBlock.content,
                                        norroVexType = origin.type,
                                        destinationId = "::NoStatTarget::"
                                    )
                                )
                            )

                            // The origin article is loaded only when the edited share is not
                            // removed. A removed share also sets the not-found dialog state
                            // through isRemovedStatus.
                            if (!result.articleNode!!.toArticle().toArticleContent().status.isRemovedStatus()) {
                                articleManager.getArticle(null, null, origin.originId, false, FetchPolicy.CacheFirst)
                            } else {
                                null
                            }
                        }
                }

                // The map below applies only to the new-share path; when articleFlow exists it is
                // used as is. A new share starts with the current user as author, that user's name
                // and photo in the selector, and an empty content row.
                Single.fromMaybe(articleFlow ?: articleManager.getArticle(null, null, origin.originId, false, FetchPolicy.CacheFirst)
                    .map { result ->
                        currentUserProvider.currentUser()?.let {
                            selectedAuthorId = it.id
                            selectedAuthorType = AuthorType.USER
                            dataState.setValue(DataViewState(isReady = true))

                            val today = formatDate(Calendar.getInstance())

                            items.add(
                                ListItemModel(
                                    id = "ACCOUNT_SELECTOR",
                                    type = CreateShareAdapter.ListItemType.ACCOUNT_SELECTOR,
                                    data = AccountSelectorItem.Data(
                                        AccountSelectorView.AccountSelectorViewData(
                                            author = AccountSelectorView.Account(
                                                id = it.id,
                                                type = AuthorType.USER,
                                                name = it.name ?: "",
                                                photoS = it.profilePhoto()
                                            ),
                                            description = today,
                                            pageOfficialAccount = null,
                                            accountVerifiedTime = it.calendar
                                        ),
                                        true
                                    )
                                )
                            )

                            // Content
                            items.add(
                                ListItemModel(
                                    id = "CONTENT",
                                    type = CreateShareAdapter.ListItemType.CONTENT,
                                    data = ScrollableHtmlLeftRightPaddingViewModel.Data(
                                        content = null,
                                        norroVexType = origin.type,
                                        destinationId = "::NoStatTarget::"
                                    )
                                )
                            )

                            result
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        // On a load failure, the visible rows are replaced by a single reload row.
                        displayedItems.clear()

                        displayedItems.add(
                            ListItemModel(
                                id = "RELOAD_AUTO_SAVED_DATA",
                                type = CreateShareAdapter.ListItemType.RELOAD_AUTO_SAVED_DATA,
                                data = ReloadAutoSavedDataView.Data(false, "::NoStatTarget::")
                            )
                        )
                    }
                    .map { articleFragment ->
                        if (articleFragment.articleNode?.toArticle()?.toArticleContent()?.status!!.isRemovedStatus()) {
                            // A removed origin article gives no rows; isRemovedStatus has already
                            // set the dialog state.
                            null
                        } else {
                            val articleOrigin = ArticleOrigin(articleFragment.articleNode!!.toArticle(), articleManager, true)
                            items.add(
                                ListItemModel(
                                    id = "ORIGIN",
                                    type = CreateShareAdapter.ListItemType.ORIGIN,
                                    data = ShareOriginView.ViewData(articleOrigin, articleOrigin.itemKey())
                                )
                            )
                            // Copies the list into an array, so later appends do not change this
                            // result.
                            FeedBaseViewModel.ItemsResult(items.toTypedArray(), false)
                        }
                    }
            }
            // The four non-article branches share one shape. Each fetches the origin and switches
            // to the main thread. On failure it shows the not-found dialog for its type. Otherwise
            // it appends the account and content rows, and that type's mapper adds the origin row
            // last.
            NorroVex.ShareType.PAGE -> Single.fromMaybe(userManager.getPage(pageId = origin.originId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    displayedItems.clear()
                    viewState.setValue(CreateShareViewState(true, type = NorroVex.ShareType.PAGE))
                }
                .flatMap { pageOriginFragment ->
                    appendAccountItems(items, pageOriginFragment)
                }.map(PageOriginItemsMapper(items))
            NorroVex.ShareType.USER -> Single.fromMaybe(userManager.getUser(origin.originId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    displayedItems.clear()
                    viewState.setValue(CreateShareViewState(true, type = NorroVex.ShareType.USER))
                }
                .flatMap { userOriginFragment ->
                    appendAccountItems(items, userOriginFragment)
                }.map(UserOriginItemsMapper(items))
            NorroVex.ShareType.SERIES -> Single.fromMaybe(seriesManager.getSeries(origin.originId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    displayedItems.clear()
                    viewState.setValue(CreateShareViewState(true, type = NorroVex.ShareType.SERIES))
                }
                .flatMap { seriesOriginFragment ->
                    appendAccountItems(items, seriesOriginFragment)
                }.map(SeriesOriginItemsMapper(items))
            // The question fetch is used without a fromMaybe wrap, unlike the three branches
            // above.
            NorroVex.ShareType.QUESTION -> questionManager.getQuestion(origin.originId, false)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    displayedItems.clear()
                    viewState.setValue(CreateShareViewState(true, type = NorroVex.ShareType.QUESTION))
                }
                .flatMap { questionOriginFragment ->
                    appendAccountItems(items, questionOriginFragment)
                }.map(QuestionOriginItemsMapper(items))
            else -> {
                // Any other share type yields an empty list.
                Single.just(
                    FeedBaseViewModel.ItemsResult(items.toTypedArray(), false)
                )
            }
        }
    }

    /**
     * Sends the share as the given identity. The content list holds the paragraph's block input,
     * or is empty when toBlockInput gives null. origin.originId fills OriginRef's articleId for
     * every origin type, and a share type outside the five listed maps to UNKNOWN__.
     */
    suspend fun submitShare(identityId: String, identityType: AuthorType): ShareMutation.ShareResult? {
        val blockInput = paragraphBlock.toBlockInput()
        val contentBlockInputs = blockInput?.let { listOf(it) } ?: emptyList()
        val originRef = OriginRef(
            type = when (origin.type) {
                NorroVex.ShareType.ARTICLE -> OriginType.article
                NorroVex.ShareType.PAGE -> OriginType.page
                NorroVex.ShareType.USER -> OriginType.user
                NorroVex.ShareType.SERIES -> OriginType.series
                NorroVex.ShareType.QUESTION -> OriginType.question
                else -> OriginType.UNKNOWN__
            }, articleId = origin.originId
        )
        // With articleId set, the edited share is updated; otherwise a new share of originRef is
        // created.
        return articleId?.let { articleManager.updateArticle(it, contentBlockInputs, identityId, identityType) }
            ?: articleManager.createArticleShare(originRef, contentBlockInputs, identityId, identityType)
    }

    // Shows the not-found dialog when the origin article was removed
    private fun ContentStatus.isRemovedStatus(): Boolean =
        when (this) {
            // Every call that meets removed sets the dialog state again, so each status check here
            // can raise the dialog.
            ContentStatus.removed -> {
                viewState.setValue(CreateShareViewState(true, type = NorroVex.ShareType.ARTICLE))
                true
            }
            else -> false
        }

    /**
     * Called when the user picks another account. The selection fields change at once, but the
     * shown row is rebuilt only after the account lookup returns. If no account selector row is
     * displayed, only the fields change.
     */
    fun loadAccountSelector(
        authorId: String,
        authorType: AuthorType,
        badge: AccountBadge?,
        calendar: Calendar?
    ) {
        this.selectedAuthorId = authorId
        this.selectedAuthorType = authorType

        val item = displayedItems.firstOrNull {
            it.type == CreateShareAdapter.ListItemType.ACCOUNT_SELECTOR
        }

        if (item is ListItemModel) {
            // Disposing cancels any lookup still running, so a slower earlier answer cannot
            // overwrite the newer choice. The next getOrCreateDisposables call then supplies a
            // fresh container.
            getOrCreateDisposables().dispose()
            // Lookup errors are dropped, which leaves the old row on screen.
            val disposable = accountSelectorHelper
                .select(authorId, authorType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AccountSelectionHandler(item, authorId, authorType, badge, calendar, this),
                    IgnoreAccountErrorHandler
                )

            // Tracked here so onCleared and the next selection can cancel it.
            getOrCreateDisposables().add(disposable)
        }
    }

    /**
     * Only forwards the pick to the view as an event; it does not change selectedAuthorId or
     * selectedAuthorType.
     */
    override fun onAuthorSelected(selectedAuthorId: String, selectedAuthorType: AuthorType) {
        authorSelectedEvents.setValue(
            AuthorSelectedEvent(selectedAuthorId = selectedAuthorId, selectedAuthorType = selectedAuthorType)
        )
    }

    /**
     * Publishes the text as an event; the stored paragraph changes only through
     * setParagraphContent.
     */
    override fun onContentChanged(content: String) {
        contentChangedEvents.setValue(ContentChangedEvent(content = content))
    }

    /**
     * Compares the paragraph's length in characters with the configured limit. For example, with a
     * limit of 500, 501 characters return the error string built from 500 and 501, and exactly 500
     * returns null.
     */
    fun getContentLimitError(): String? {
        return if (paragraphBlock.content.length > configProvider.get().limit) {
            contextProvider.get().getString(
                R.string.create_post__share_limit_error,
                configProvider.get().limit.toDisplayNumber(),
                paragraphBlock.content.length.toDisplayNumber()
            )
        } else {
            null
        }
    }

    override fun onClose() {
        closeEvents.setValue(CloseEvent())
    }

    // Adds the account selector and content items, then emits the given value unchanged
    private fun <T : Any> appendAccountItems(result: ArrayList<FeedItemData>, t: T): Single<T> =
        Single.create { emitter ->
            articleId?.let {
                // Edit path: the author and content come from the edited share, and a load error
                // fails the returned Single.
                articleManager.getArticle(null, null, it, false, FetchPolicy.CacheFirst)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ArticleOriginLoader(this, result, emitter, t)) { emitter.tryOnError(it) }
            } ?: currentUserProvider.currentUser()?.let {
                // New-share path: the current user becomes the author, and the content row starts
                // empty.
                selectedAuthorId = it.id
                selectedAuthorType = AuthorType.USER
                dataState.setValue(DataViewState(isReady = true))

                val today = formatDate(Calendar.getInstance())

                result.add(
                    ListItemModel(
                        id = "ACCOUNT_SELECTOR",
                        type = CreateShareAdapter.ListItemType.ACCOUNT_SELECTOR,
                        data = AccountSelectorItem.Data(
                            AccountSelectorView.AccountSelectorViewData(
                                author = AccountSelectorView.Account(
                                    id = it.id,
                                    type = AuthorType.USER,
                                    name = it.name ?: "",
                                    photoS = it.profilePhoto()
                                ),
                                description = today,
                                pageOfficialAccount = null,
                                accountVerifiedTime = it.calendar
                            ),
                            true
                        )
                    )
                )
                result.add(
                    ListItemModel(
                        id = "CONTENT",
                        type = CreateShareAdapter.ListItemType.CONTENT,
                        data = ScrollableHtmlLeftRightPaddingViewModel.Data(
                            content = null,
                            norroVexType = origin.type,
                            destinationId = "::NoStatTarget::"
                        )
                    )
                )
                // Completes with t unchanged, so the caller's mapper receives the origin it
                // fetched.
                emitter.onSuccess(t)
            }
        }

    /**
     * Tells the view whether the author is known.
     */
    data class DataViewState(
        val isReady: Boolean
    )

    /**
     * Set with true when the origin cannot be loaded or the article is removed; type tells the
     * view which kind of origin was missing.
     */
    data class CreateShareViewState(
        val showArticleNotFoundDialog: Boolean,
        val type: NorroVex.ShareType,
    )

    /**
     * copy keeps the block id, so only the text changes.
     */
    fun setParagraphContent(content: String) {
        paragraphBlock = paragraphBlock.copy(
            content = content
        )
    }
}
