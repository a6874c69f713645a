/*
 * Builds the rows of a share composer and submits the finished share. createObservable picks a
 * loading chain from the origin's type. Each chain fetches the origin and adds an account-selector
 * row and a content row to a list that all its steps share, then appends the origin preview row
 * and returns the list as one page with no next page. The author and text come from the existing
 * share when articleId is set, and otherwise from the current user. paragraphBlock holds the text
 * being shared; selectAuthor and updateContent change the state that submitShare later sends.
 */
package createshare

import androidx.lifecycle.MutableLiveData
import data.account.AccountSelectorSource
import app.analytics.EventTracker
import app.article.preview.ArticleFeedStats
import app.article.preview.getArticleBody
import app.base.BaseListViewModel
import app.base.ErrorDialog
import apollo.cache.CachePolicy
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.post.util.ParagraphBlock
import com.meltatra.longtunman.feature.share.createShare.view.AccountSelectorView
import com.meltatra.longtunman.feature.share.createShare.view.ShareAccountView
import com.meltatra.longtunman.manager.data.ArticleDataManager
import com.meltatra.longtunman.manager.data.ArticleCommentRepository.ArticleData
import com.meltatra.longtunman.manager.data.BditSeriesManager
import pm.ListItemModel as ComposerItem
import app.config5.RemoteConfigRepository
import context.ContextProvider
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.feed.dao.FeedItem
import app.feed5.ArticleContentItem
import app.feed5.PageAccountFeedItem
import app.feed5.QuestionBlock
import app.feed5.SeriesFeedSource
import app.feed5.UserShareSource
import app.feed.view.FeedView
import format.formatNumber
import app.feed12.PageAccountWithCoverFragment
import app.feed12.NorteViaFragment
import app.feed12.UserAccountWithCoverFragment
import ui.loading.LoadingRetryView
import app.article.mapper.ArticleMappers
import app.account4.toAccountModel
import app.question.QuestionDataSource
import app.question.QuestionRepository
import app.repository.AccountRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.schema.ArticleStatus
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import app.schema.NorroVexInput
import app.schema.NorroVexType2
import app.share.adapter.ShareAdapter
import sharecontract.CreateShareCallbacks
import share.ui.ShareInputView
import app.graphql4.GraphqlClient
import app.stat2.SinkManager
import timeformat.formatDate
import java.util.Calendar

/**
 * origin must be assigned before startLoading or submitShare runs, because both read it. articleId
 * must also be set beforehand when an existing share is edited. When loading an origin fails, the
 * error handlers clear the rows and post either a not-found state or a retry row.
 */
class CreateSharePresenter(
    private val currentUserProvider: CurrentUserProvider,
    private val articleManager: ArticleDataManager,
    private val userManager: AccountRepository,
    private val seriesManager: BditSeriesManager,
    private val questionManager: QuestionRepository,
    private val contextProvider: ContextProvider,
    private val configProvider: RemoteConfigRepository,
    private val accountSelectorHelper: AccountSelectorSource,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : BaseListViewModel(sinkManager, externalAnalyticsUtil), CreateShareCallbacks {

    /**
     * Its type chooses the loading chain in createObservable and the share type in submitShare.
     * Its originId is the id that is fetched and sent. Reading it before assignment throws.
     */
    lateinit var origin: NorroVex
    lateinit var selectedAuthorType: AuthorType
    /**
     * These are set by the row-building steps, from the share's creator or the current user, and
     * by selectAuthor. submitShare does not read them; it takes the identity as arguments.
     */
    lateinit var selectedAuthorId: String

    private var layoutId: Int = 0

    /**
     * Id of an existing share being edited. When it is non-null, loading takes the author and text
     * from that share's article, and submitShare tries updateShare first. When it is null, a new
     * share is made.
     */
    var articleId: String? = null

    /**
     * Posted with showArticleNotFoundDialog = true when a removed article or a failed origin load
     * is met. type tells which kind of origin was missing.
     */
    data class CreateShareViewState(val showArticleNotFoundDialog: Boolean, val type: NorroVex.NorroVexType)

    val createShareViewState = MutableLiveData<CreateShareViewState>()

    override val authorSelectedEvent = MutableLiveData<AuthorSelectedEvent>()

    data class DataViewState(val isReady: Boolean)

    override val contentEvent = MutableLiveData<ContentEvent>()
    override val clearEvent = MutableLiveData<ClearEvent>()
    /**
     * Starts as not ready and becomes ready once any row-building step has set the selected
     * author.
     */
    val dataViewState = MutableLiveData<DataViewState>(DataViewState(false))

    /**
     * Text being shared. The id starts as null and becomes the source block's id only when a first
     * paragraph is copied from an article. updateContent keeps that id and replaces only the
     * content.
     */
    private var paragraphBlock = ParagraphBlock("", null)

    /**
     * Backing store for disposables3, which replaces it once it has been disposed.
     */
    private var disposables4 = CompositeDisposable()

    override fun getInitialCount() = layoutId

    /**
     * Stores the author at once. If the list holds an account-selector row, it then watches that
     * account and rewrites the row with each name and photo that is emitted. Without that row,
     * nothing is observed. A missing name becomes an empty string, and errors are ignored.
     */
    fun selectAuthor(
        authorId: String,
        authorType: AuthorType,
        pageOfficialAccount: PageOfficialAccountTypeEnum?,
        accountVerifiedTime: Calendar?,
    ) {
        selectedAuthorId = authorId
        selectedAuthorType = authorType

        val composerItem =
            items.firstOrNull { it.itemTypeEnum == ShareAdapter.ItemType.ACCOUNT_SELECTOR } as? ComposerItem

        composerItem?.let {
            // Disposing here cancels the watch started by an earlier call. The next read of
            // disposables3 sees the disposed set and returns a new one, so the add below goes to a
            // live set. For example, choosing author A and then author B leaves only B's watch
            // running.
            disposables3.dispose()
            disposables3.add(
                accountSelectorHelper.observeAccounts(authorId, authorType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            val name = it.accountName ?: ""
                            updateAccountSelector(
                                composerItem, authorId, authorType,
                                pageOfficialAccount, accountVerifiedTime, name, it.accountPhotoS
                            )
                        },
                        ::ignoreError
                    )
            )
        }
    }

    /**
     * Only forwards the choice as an event. It does not change selectedAuthorId or
     * selectedAuthorType itself.
     */
    override fun onAuthorSelected(selectedAuthorId: String, selectedAuthorType: AuthorType) {
        authorSelectedEvent.setValue(AuthorSelectedEvent(false, selectedAuthorId, selectedAuthorType))
    }

    /**
     * The isStarted guard keeps a repeated call from starting a second first-page load.
     */
    override fun startLoading() {
        if (!isStarted()) loadNextPage()
    }

    /**
     * All steps of a branch share one list. The build steps append ACCOUNT_SELECTOR and then
     * CONTENT, and the final map appends ORIGIN, so rows come out in that order.
     * observeOn(mainThread) comes before the error handlers and the later steps, which puts their
     * LiveData setValue calls on the main thread, where setValue must run.
     */
    override fun createObservable(): Single<ErrorDialog.LoadNextResult> {
        val list = arrayListOf<FeedItem>()
        return when (origin.type) {
            NorroVex.NorroVexType.ARTICLE -> {
                // When editing, the share's own article supplies the author and text, and
                // buildArticleItems then chains a fetch of the origin article, which becomes the
                // preview. For a new share, the origin article is fetched once and the current
                // user fills the author rows.
                val currentArticleId = articleId
                // firstElement keeps only the first emission, so later emissions from the article
                // source do not rebuild the rows. An empty source makes this Single fail.
                Single.fromMaybe(
                    if (currentArticleId != null) {
                        articleManager.getArticle(
                            null,
                            null,
                            currentArticleId,
                            isPreview = false,
                            CachePolicy.CacheFirst
                        )
                            .flatMap {
                                buildArticleItems(list, it)
                            }
                    } else {
                        articleManager.getArticle(
                            null,
                            null,
                            origin.originId,
                            isPreview = false,
                            CachePolicy.CacheFirst
                        )
                            .map {
                                addUserAccountItems(list, it)
                            }
                    }.firstElement()
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { handleReloadError(it) }
                    .map {
                        // Appends the origin preview unless the origin article has been removed.
                        buildArticleOrigin(list, it)
                    }
            }
            // The !! turns a null header into an error, which handlePageError then reports like
            // any other failure.
            NorroVex.NorroVexType.PAGE -> Single
                .fromMaybe(userManager.fetchPageHeader(origin.originId).map { it!! }.firstElement())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(::handlePageError)
                .flatMap {
                    // buildOriginObservable emits the fetched header back typed as Any, so the
                    // next map casts it to its own type.
                    buildPageItems(list, it)
                }
                .map { buildPageOrigin(list, it as PageAccountWithCoverFragment) }
            NorroVex.NorroVexType.USER -> Single
                .fromMaybe(userManager.getUserProfile(origin.originId).map { it!! }.firstElement())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(::handleUserOriginError)
                .flatMap { buildUserOriginItems(list, it) }
                .map {
                    buildUserOrigin(list, it as UserAccountWithCoverFragment)
                }
            NorroVex.NorroVexType.SERIES -> Single
                .fromMaybe(seriesManager.getSeries(origin.originId))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(::handleSeriesError)
                .flatMap { buildSeriesItems(list, it) }
                .map { buildSeriesOrigin(list, it as NorteViaFragment) }
            // observeQuestion already yields a Single, so no fromMaybe is needed. The remaining
            // steps follow the same pattern as the page chain.
            NorroVex.NorroVexType.QUESTION -> questionManager
                .observeQuestion(origin.originId, false, CachePolicy.CacheFirst).map { it!! }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(::handleQuestionError)
                .flatMap { buildQuestionItems(list, it) }
                .map { buildQuestionOrigin(list, it as QuestionDataSource.QuestionResult) }
            else -> Single.just(ErrorDialog.LoadNextResult(list.toTypedArray(), false))
        }
    }

    override fun onContentChanged(content: String) {
        contentEvent.setValue(ContentEvent(false, content))
    }

    override fun onClearContent() {
        clearEvent.setValue(ClearEvent(false))
    }

    /**
     * After the base cleanup, this also cancels any account watch started by selectAuthor.
     */
    override fun dispose2() {
        super.dispose2()
        disposables3.dispose()
    }

    override fun cancelRequests() {
    }

    /**
     * Fills the author and text rows from the edited share's article, then returns the
     * origin-article fetch for flatMap to continue with. When the share's article is removed, it
     * posts the not-found state and returns null. The selected author falls back to an empty id
     * and USER, but the selector row needs a creator: the !! calls throw when it is missing.
     */
    private fun buildArticleItems(
        list: ArrayList<FeedItem>,
        article: ArticleData,
    ): Observable<ArticleData>? {
        val today = Calendar.getInstance()
        val todayFormat = today.formatDate()

        val articleModel = article.articleFragment?.let { ArticleFeedStats.getArticleModel(it) }

        selectedAuthorId = articleModel?.creator?.accountFragment?.toAccountModel()?.id ?: ""
        selectedAuthorType = articleModel?.creator?.accountFragment?.toAccountModel()?.type
            ?: AuthorType.USER
        dataViewState.setValue(DataViewState(true))

        val creatorId = articleModel?.creator?.accountFragment?.toAccountModel()?.id ?: ""
        val creatorType = articleModel?.creator?.accountFragment?.toAccountModel()?.type!!
        val creator = articleModel!!.creator!!.accountFragment.toAccountModel()
        val accountSelector = AccountSelectorView.Account(creatorId, creatorType, creator.name ?: "", creator.photoProfileS)
        val tickType = creator.pageOfficialAccount
        val verifiedTime = creator.verifiedTime

        val accountSelectorData = AccountSelectorView.AccountSelectorViewData(
            accountSelector, todayFormat, tickType, verifiedTime
        )
        val accountItem = ShareAccountView.Data(accountSelectorData, false)
        list.add(ComposerItem("ACCOUNT_SELECTOR", ShareAdapter.ItemType.ACCOUNT_SELECTOR, accountItem))

        // Keeps the current paragraph when the shared article has no leading paragraph block
        articleModel.getArticleBody().allBlocks.data
            .firstOrNull()?.blockFragment?.let { block ->
                block.asParagraph()?.let {
                    paragraphBlock = ParagraphBlock(it.content, block.id)
                }
            }

        val contentInputViewData =
            ShareInputView.Data(paragraphBlock.content, origin.type, "::NoStatTarget::")
        list.add(
            ComposerItem(
                "CONTENT",
                ShareAdapter.ItemType.CONTENT,
                contentInputViewData
            )
        )

        // The status checked here is that of the share's own article, not the origin's.
        return if (!handleRemovedStatus(articleModel.getArticleBody().status)) {
            articleManager.getArticle(
                null,
                null,
                origin.originId,
                isPreview = false,
                CachePolicy.CacheFirst
            )
        } else {
            null
        }
    }

    /**
     * New-share path for articles. The current user becomes the author and the input starts empty,
     * while paragraphBlock is left as it was. Returns null, adding no rows, when getCurrentUser
     * gives no user fragment.
     */
    private fun addUserAccountItems(
        list: ArrayList<FeedItem>,
        result: ArticleData,
    ): ArticleData? {
        val userProfile = currentUserProvider.getCurrentUser()?.userFragment ?: return null
        selectedAuthorId = userProfile.id
        selectedAuthorType = AuthorType.USER
        dataViewState.setValue(DataViewState(true))

        val today = Calendar.getInstance()
        val todayFormat = today.formatDate()

        val accountSelector = AccountSelectorView.Account(userProfile.id, AuthorType.USER, userProfile.name ?: "", ArticleMappers.getBannerPhoto(userProfile))

        val accountSelectorData = AccountSelectorView.AccountSelectorViewData(
            accountSelector,
            todayFormat,
            null,
            userProfile.verifiedTime
        )
        val accountItem = ShareAccountView.Data(accountSelectorData, true)
        list.add(ComposerItem("ACCOUNT_SELECTOR", ShareAdapter.ItemType.ACCOUNT_SELECTOR, accountItem))

        val contentInputViewData =
            ShareInputView.Data(null, origin.type, "::NoStatTarget::")
        list.add(
            ComposerItem(
                "CONTENT",
                ShareAdapter.ItemType.CONTENT,
                contentInputViewData
            )
        )
        return result
    }

    /**
     * Returns true only for ArticleStatus.removed, and in that case also posts the ARTICLE
     * not-found dialog. Callers therefore test and report in one call.
     */
    private fun handleRemovedStatus(status: ArticleStatus): Boolean {
        if (status == ArticleStatus.removed) {
            createShareViewState.setValue(
                CreateShareViewState(
                    showArticleNotFoundDialog = true,
                    type = NorroVex.NorroVexType.ARTICLE
                )
            )
            return true
        }
        return false
    }

    /**
     * Checks the origin article's status again; status!! throws when the article model or its body
     * is missing. The preview row wraps the same model in an ArticleContentItem.
     */
    private fun buildArticleOrigin(
        list: ArrayList<FeedItem>,
        article: ArticleData,
    ): ErrorDialog.LoadNextResult? {
        val status = article.articleFragment?.let { ArticleFeedStats.getArticleModel(it) }?.getArticleBody()?.status
        return if (!handleRemovedStatus(status!!)) {
            val item = ArticleContentItem(
                ArticleFeedStats.getArticleModel(article.articleFragment),
                articleManager,
                true
            )
            list.add(ComposerItem("ORIGIN", ShareAdapter.ItemType.ORIGIN, FeedView.FeedViewData(item, item.targetId)))
            ErrorDialog.LoadNextResult(list.toTypedArray(), false)
        } else {
            null
        }
    }

    /**
     * Edit path for page, user, series and question origins. It runs on the main thread inside
     * buildOriginObservable's Single.create and finishes by emitting result, the origin that was
     * already fetched, so the outer chain can build the preview. Unlike buildArticleItems, it does
     * not check whether the share's article was removed.
     */
    private fun buildArticleEmitItems(
        list: ArrayList<FeedItem>,
        emitter: SingleEmitter<Any>,
        result: Any,
        article: ArticleData,
    ) {
        val articleModel = article.articleFragment?.let { ArticleFeedStats.getArticleModel(it) }

        selectedAuthorId = articleModel?.creator?.accountFragment?.toAccountModel()?.id ?: ""
        selectedAuthorType = articleModel?.creator?.accountFragment?.toAccountModel()?.type
            ?: AuthorType.USER
        dataViewState.setValue(DataViewState(true))

        val today = Calendar.getInstance()
        val todayFormat = today.formatDate()

        val creatorId = articleModel?.creator?.accountFragment?.toAccountModel()?.id ?: ""
        val creatorType = articleModel?.creator?.accountFragment?.toAccountModel()?.type!!
        val creator = articleModel!!.creator!!.accountFragment.toAccountModel()
        val accountSelector = AccountSelectorView.Account(creatorId, creatorType, creator.name ?: "", creator.photoProfileS)
        val tickType = creator.pageOfficialAccount
        val verifiedTime = creator.verifiedTime

        val accountSelectorData = AccountSelectorView.AccountSelectorViewData(
            accountSelector, todayFormat, tickType, verifiedTime
        )
        val accountItem = ShareAccountView.Data(accountSelectorData, false)
        list.add(ComposerItem("ACCOUNT_SELECTOR", ShareAdapter.ItemType.ACCOUNT_SELECTOR, accountItem))

        // As in buildArticleItems, the first paragraph is shown in the input and kept with its
        // block id, so submitShare sends it unless updateContent changes it.
        val firstBlock = articleModel.getArticleBody().allBlocks.data.firstOrNull()?.blockFragment
        // The input row gets originalContent directly. If there is no leading paragraph, the input
        // therefore starts empty even though paragraphBlock keeps its earlier text.
        val originalContent = firstBlock?.asParagraph()?.content
        firstBlock?.let { block ->
            block.asParagraph()?.let { paragraphBlock = ParagraphBlock(it.content, block.id) }
        }

        val contentInputViewData =
            ShareInputView.Data(originalContent, origin.type, "::NoStatTarget::")
        list.add(
            ComposerItem(
                "CONTENT",
                ShareAdapter.ItemType.CONTENT,
                contentInputViewData
            )
        )

        emitter.onSuccess(result)
    }

    private fun ignoreError(throwable: Throwable) = Unit

    /**
     * Replaces every row with a single retry row. Unlike the other origin handlers, it posts no
     * dialog state.
     */
    private fun handleReloadError(throwable: Throwable) {
        items.clear()
        items.add(
            ComposerItem(
                "RELOAD_AUTO_SAVED_DATA",
                ShareAdapter.ItemType.RELOAD_AUTO_SAVED_DATA,
                LoadingRetryView.Data(false, "::NoStatTarget::")
            )
        )
    }

    private fun buildQuestionOrigin(
        list: ArrayList<FeedItem>,
        questionOriginFragment: QuestionDataSource.QuestionResult,
    ): ErrorDialog.LoadNextResult {
        val item = QuestionBlock(questionOriginFragment.questionFragment, false)
        list.add(ComposerItem("ORIGIN", ShareAdapter.ItemType.ORIGIN, FeedView.FeedViewData(item, item.targetId)))
        return ErrorDialog.LoadNextResult(list.toTypedArray(), false)
    }

    /**
     * The question, series, user and page builders all delegate to buildOriginObservable. It adds
     * the same author and content rows whatever the origin is, then passes the origin on.
     */
    private fun buildQuestionItems(
        list: ArrayList<FeedItem>,
        result: QuestionDataSource.QuestionResult,
    ): Single<Any> {
        return buildOriginObservable(list, result)
    }

    /**
     * Clears the rows and posts the not-found dialog for QUESTION. The series, user and page
     * handlers do the same with their own type.
     */
    private fun handleQuestionError(throwable: Throwable) {
        items.clear()
        createShareViewState.setValue(
            CreateShareViewState(
                showArticleNotFoundDialog = true,
                type = NorroVex.NorroVexType.QUESTION
            )
        )
    }

    private fun buildSeriesOrigin(
        list: ArrayList<FeedItem>,
        seriesOriginFragment: NorteViaFragment,
    ): ErrorDialog.LoadNextResult {
        val item = SeriesFeedSource(seriesOriginFragment, true)
        list.add(ComposerItem("ORIGIN", ShareAdapter.ItemType.ORIGIN, FeedView.FeedViewData(item, item.targetId)))
        return ErrorDialog.LoadNextResult(list.toTypedArray(), false)
    }

    private fun buildSeriesItems(
        list: ArrayList<FeedItem>,
        result: NorteViaFragment,
    ): Single<Any> {
        return buildOriginObservable(list, result)
    }

    private fun handleSeriesError(throwable: Throwable) {
        items.clear()
        createShareViewState.setValue(CreateShareViewState(showArticleNotFoundDialog = true, type = NorroVex.NorroVexType.SERIES))
    }

    private fun buildUserOrigin(
        list: ArrayList<FeedItem>,
        userOriginFragment: UserAccountWithCoverFragment,
    ): ErrorDialog.LoadNextResult {
        val item = UserShareSource(userOriginFragment, FollowAction.none)
        list.add(ComposerItem("ORIGIN", ShareAdapter.ItemType.ORIGIN, FeedView.FeedViewData(item, item.targetId)))
        return ErrorDialog.LoadNextResult(list.toTypedArray(), false)
    }

    private fun buildUserOriginItems(
        list: ArrayList<FeedItem>,
        result: UserAccountWithCoverFragment,
    ): Single<Any> {
        return buildOriginObservable(list, result)
    }

    private fun handleUserOriginError(throwable: Throwable) {
        items.clear()
        createShareViewState.setValue(
            CreateShareViewState(showArticleNotFoundDialog = true, type = NorroVex.NorroVexType.USER)
        )
    }

    private fun buildPageOrigin(
        list: ArrayList<FeedItem>,
        pageOriginFragment: PageAccountWithCoverFragment,
    ): ErrorDialog.LoadNextResult {
        val item = PageAccountFeedItem(pageOriginFragment, FollowAction.none, true)
        list.add(ComposerItem("ORIGIN", ShareAdapter.ItemType.ORIGIN, FeedView.FeedViewData(item, item.targetId)))
        return ErrorDialog.LoadNextResult(list.toTypedArray(), false)
    }

    private fun buildPageItems(
        list: ArrayList<FeedItem>,
        result: PageAccountWithCoverFragment,
    ): Single<Any> {
        return buildOriginObservable(list, result)
    }

    private fun handlePageError(throwable: Throwable) {
        items.clear()
        createShareViewState.setValue(CreateShareViewState(showArticleNotFoundDialog = true, type = NorroVex.NorroVexType.PAGE))
    }

    // Adds the account selector and content rows, taken from the edited share's article when there is one,
    // otherwise from the current user.
    private fun buildOriginObservable(list: ArrayList<FeedItem>, result: Any): Single<Any> {
        return Single.create { emitter ->
            val currentArticleId = articleId
            // When editing, the article emission is handed to buildArticleEmitItems. subscribe
            // always returns a Disposable, so the let always returns here and the current-user
            // rows below are skipped.
            if (currentArticleId != null) {
                articleManager.getArticle(
                    null,
                    null,
                    currentArticleId,
                    isPreview = false,
                    CachePolicy.CacheFirst
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { buildArticleEmitItems(list, emitter, result, it) },
                        { emitter.tryOnError(it) })?.let { return@create }
            }

            val userProfile = currentUserProvider.getCurrentUser()?.userFragment ?: return@create
            selectedAuthorId = userProfile.id
            selectedAuthorType = AuthorType.USER
            dataViewState.setValue(DataViewState(true))

            val todayFormat = Calendar.getInstance().formatDate()
            val accountSelector = AccountSelectorView.Account(userProfile.id, AuthorType.USER, userProfile.name ?: "", ArticleMappers.getBannerPhoto(userProfile))
            val accountSelectorData = AccountSelectorView.AccountSelectorViewData(
                accountSelector,
                todayFormat,
                null,
                userProfile.verifiedTime
            )
            val accountItem = ShareAccountView.Data(accountSelectorData, true)
            list.add(ComposerItem("ACCOUNT_SELECTOR", ShareAdapter.ItemType.ACCOUNT_SELECTOR, accountItem))
            val contentInputViewData = ShareInputView.Data(null, origin.type, "::NoStatTarget::")
            list.add(ComposerItem("CONTENT", ShareAdapter.ItemType.CONTENT, contentInputViewData))

            // Emits the origin passed in, unchanged, so the following map can build the preview
            // from it.
            emitter.onSuccess(result)
        }
    }

    /**
     * Reading this after dispose() swaps in a fresh CompositeDisposable. A disposed composite
     * immediately disposes anything added to it, so selectAuthor's new watch would otherwise never
     * run.
     */
    private val disposables3: CompositeDisposable
        get() {
            if (disposables4.isDisposed) {
                disposables4 = CompositeDisposable()
            }
            return disposables4
        }

    /**
     * Rebuilds the selector row by copying it with the new author, tick type and verified time,
     * keeping its other fields, and hands the copy to updateItem. item.data must be
     * ShareAccountView.Data, or the cast throws.
     */
    private fun updateAccountSelector(
        item: ComposerItem,
        authorId: String,
        authorType: AuthorType,
        pageOfficialAccount: PageOfficialAccountTypeEnum?,
        accountVerifiedTime: Calendar?,
        name: String,
        accountPhoto: PhotoInfo?,
    ) {
        val composerItem =
            item.copy(
                data = (item.data as ShareAccountView.Data).copy(
                    accountData =
                        (item.data as ShareAccountView.Data).accountData.copy(
                            author = AccountSelectorView.Account(authorId, authorType, name, accountPhoto),
                            pageOfficialAccount = pageOfficialAccount,
                            accountVerifiedTime = accountVerifiedTime
                        )
                )
            )

        updateItem(composerItem)
    }

    /**
     * Sends paragraphBlock as at most one block; if toBlockInput returns null, no blocks are sent.
     * An origin type without a mapping is sent as UNKNOWN__. When articleId is set, updateShare is
     * tried first, and a null from it leads to createShare with the same origin and blocks.
     */
    suspend fun submitShare(
        identityId: String,
        identityType: AuthorType,
    ): GraphqlClient.Result<app.feed12.ArticleFragment>? {
        val blocks = paragraphBlock.toBlockInput()?.let { listOf(it) } ?: emptyList()
        val norroVex = NorroVexInput(
            type = when (origin.type) {
                NorroVex.NorroVexType.ARTICLE -> NorroVexType2.article
                NorroVex.NorroVexType.PAGE -> NorroVexType2.page
                NorroVex.NorroVexType.USER -> NorroVexType2.user
                NorroVex.NorroVexType.SERIES -> NorroVexType2.series
                NorroVex.NorroVexType.QUESTION -> NorroVexType2.question
                else -> NorroVexType2.UNKNOWN__
            },
            id = origin.originId
        )

        return if (articleId != null) {
            articleManager.updateShare(articleId!!, blocks, identityId, identityType) ?: articleManager.createShare(norroVex, blocks, identityId, identityType)
        } else {
            articleManager.createShare(norroVex, blocks, identityId, identityType)
        }
    }

    /**
     * Only the text changes. The block id stays, so an edited share keeps the id copied from the
     * article's first paragraph.
     */
    fun updateContent(content: String) {
        paragraphBlock = paragraphBlock.copy(content = content)
    }

    /**
     * Returns null while the text fits. Otherwise it returns a message with the configured limit
     * and the current length, both formatted. For example, with a limit of 500, a text of 612
     * characters gives the error with 500 and 612, while exactly 500 passes, since only a greater
     * length fails.
     */
    fun validateContentLength(): String? {
        return if (paragraphBlock.content.length > configProvider.getConfig().blockInputText) {
            contextProvider.getContext().getString(R.string.create_post__share_limit_error, configProvider.getConfig().blockInputText.formatNumber(),
                paragraphBlock.content.length.formatNumber()
            )
        } else null
    }
}
