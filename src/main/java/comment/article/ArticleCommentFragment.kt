/*
 * Shows the comments of one article or article block as a list, with a comment bar for creating,
 * replying to and editing comments. The fragment arguments choose the view model and start it in
 * createPresenter, which throws when no article id is given. The view model's commentViewState is
 * observed after setupCommentBar has bound the bar, and each state's non-null fields run as
 * one-off commands on the bar, list and progress bar. The bar's draft is written to
 * ArticleCommentCache in onStop and read back in setupCommentBar. Collaborators are built lazily
 * and reach the activity and fragment only through lambdas that return null once either is gone.
 */
package comment.article

import app.di.InjectedListFragment as BaseListFragment
import app.article.menu.CommentBarPresenter as ActionPresenter
import app.article.menu.ActionsViewModel
import app.article.menu.CommentBarPresenter
import app.comment.adapter.CommentAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.banner.BannerActionListener
import app.ads.BannerAdInteractor
import com.branotix.core.error.BditCoreError
import com.branotix.core.model.AuthorType
import com.branotix.sink.models.StatActionDto
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.ArticleLoadMoreCommentView
import com.meltatra.longtunman.common.feed.view.ad.FeedAdViewData
import app.base2.BaseActivity as BditActivityBase
import com.meltatra.longtunman.feature.comment.vm.ArticleCommentViewModel
import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel
import com.meltatra.longtunman.feature.commentBar.view.ArticleCommentBarCacheView
import app.photo4.PhotoCropLauncher
import app.binding.CommentFragmentBinding
import app.debug.stats.DebugStatStore
import app.ui.sheet.DialogListener
import app.error.ErrorInfo
import app.lifecycle.LifecycleChecks
import app.lifecycle.isFragmentDetached
import app.feed.dao.FeedItem as ComponentBase
import accountactions.SelectIdentityInteractor
import accountactions.SwitchAccountPresenter
import javax.inject.Inject
import app.deeplink.DeepLinkRouter
import app.menu.CommentMenu
import app.article.presenter.ArticlePresenter
import app.article.presenter.ArticleViewComponent as ArticleViewListener
import app.comment3.CommentReportHandler
import app.repository.ArticleCommentCache
import app.screen2.ScreenNamed
import lorvaren.LorvaRenPresenter as SponsorHideHandler
import lorvaren.LorvaRenPresenter
import app.comment2.TitleProvider
import util.getParcelableCompat
import app.ui.grouped.GroupedContainerViewHolder
import app.base.BaseListViewModel

/**
 * List rows are ComponentBase items bound by the CommentAdapter from createAdapter; the extra
 * interfaces add action, dialog-result, screen-name, title and banner callbacks.
 */
class ArticleCommentFragment : BaseListFragment<ComponentBase, RecyclerView.ViewHolder>(),
        ActionsViewModel.ActionListener, DialogListener,
    ScreenNamed, TitleProvider, BannerActionListener {

    @Inject
    lateinit var debugManager: DebugStatStore

    /**
     * Passed as the first argument of every bindData call in this class.
     */
    private val defaultIdentity: String = ""

    @Inject
    lateinit var inAppLink: DeepLinkRouter

    @Inject
    lateinit var commentManager: ArticleCommentCache

    @Inject
    lateinit var articleCommentOptionsDialog: CommentMenu

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws outside that window.
     */
    private var binding: CommentFragmentBinding? = null
    /**
     * Set through setListener and read only by notifyNormeBex; while it is null, that call does
     * nothing.
     */
    private var listener: CommentActionListener? = null
    private var interactive = false
    /**
     * Built on first use; both lambdas are evaluated on each call, so they yield null once the
     * activity is destroyed or finishing, or once the fragment is detached.
     */
    private val hostLazy: Lazy<SelectIdentityInteractor> = lazy {
        SwitchAccountPresenter(
            { activity?.takeUnless { LifecycleChecks.isDestroyedOrFinishing(it) }?.let { activity as BditActivityBase } },
            { if (!isFragmentDetached()) this@ArticleCommentFragment else null })
    }

    private fun getIdentityInteractor(): SelectIdentityInteractor {
        return hostLazy.value
    }

    /**
     * Shared by CommentReportHandler and ArticlePresenter, so the lazy ensures they receive one
     * instance; the host lambdas give null after teardown, as in hostLazy.
     */
    private val commentPresenterLazy: Lazy<ActionPresenter> = lazy {
        CommentBarPresenter(
            currentUserProvider,
            bditAlertDialog,
            bditErrorDialog,
            bditApolloClient,
            photoSizeUtil,
            articleManager,
            modalDisplayUtil,
            sinkManager,
            { activity?.takeUnless { LifecycleChecks.isDestroyedOrFinishing(it) }?.let { activity as BditActivityBase } },
            { if (!isFragmentDetached()) this@ArticleCommentFragment else null },
            { getDisposables() },
            { if (!isFragmentDetached()) this@ArticleCommentFragment else null },
            appRatingManager,
            appStoreInteractor,
            userManager,
            externalAnalyticsUtil,
            getBottomSheetHelper(),
            textToSpeechUtil,
            getListViewModel(),
            null,
            getUrlInteractor(),
            null)
    }

    protected fun getCommentPresenter(): ActionPresenter {
        return commentPresenterLazy.value
    }

    private val lorvaRenLazy: Lazy<SponsorHideHandler> = lazy {
        LorvaRenPresenter(
            hiddenSponsorManager,
            { activity?.takeUnless { LifecycleChecks.isDestroyedOrFinishing(it) }?.let { activity as BditActivityBase } },
            { if (!isFragmentDetached()) this@ArticleCommentFragment else null },
            { getViewModel() },
            { getDisposables() })
    }

    private fun getLorvaRenHandler(): SponsorHideHandler {
        return lorvaRenLazy.value
    }

    /**
     * Calling getCommentPresenter here forces the comment presenter's lazy to be built first if it
     * does not yet exist.
     */
    private val actionInteractorLazy: Lazy<CommentReportHandler> = lazy {
        CommentReportHandler(
            bditErrorDialog,
            bditAlertDialog,
            articleManager,
            getCommentPresenter(),
            { activity?.takeUnless { LifecycleChecks.isDestroyedOrFinishing(it) }?.let { activity as BditActivityBase } },
            { if (!isFragmentDetached()) this@ArticleCommentFragment else null },
            { getDisposables() })
    }

    private fun getReportHandler(): CommentReportHandler {
        return actionInteractorLazy.value
    }

    /**
     * Paused, resumed and destroyed from onPause, onResume and onDestroyView; the context lambda
     * returns null after detachment.
     */
    private val interactorLazy: Lazy<BannerAdInteractor> = lazy {
        BannerAdInteractor(
            { if (!isFragmentDetached()) context else null },
            { if (!isFragmentDetached()) this@ArticleCommentFragment else null },
            debugManager)
    }

    private fun getReactionInteractor(): BannerAdInteractor {
        return interactorLazy.value
    }

    /**
     * The first call to getLinkListener, from createAdapter or setupCommentBar, also builds the
     * comment presenter, the LorvaRen handler, the identity interactor and the banner interactor.
     * The photo selector is handed over only while the fragment is attached.
     */
    private val linkListenerLazy: Lazy<ArticleViewListener> = lazy {
        ArticlePresenter(
            photoPreviewLauncher,
            getCommentPresenter(),
            getLorvaRenHandler(),
            getUrlInteractor(),
            getIdentityInteractor(),
            appStoreInteractor,
            textToSpeechUtil,
            { activity?.takeUnless { LifecycleChecks.isDestroyedOrFinishing(it) }?.let { activity as BditActivityBase } },
            { if (!isFragmentDetached()) this@ArticleCommentFragment else null },
            { if (!isFragmentDetached()) photoSelector else null },
            getReactionInteractor())
    }

    private fun getLinkListener(): ArticleViewListener {
        return linkListenerLazy.value
    }

    /**
     * Created with the fragment rather than lazily; crop results come back to onPhotoSelected.
     */
    private val photoSelector: PhotoCropLauncher = PhotoCropLauncher(this, ::onPhotoSelected)

    private fun hideCommentBar() {
        getCommentBar().hideKeyboard()
    }

    /**
     * Runs when the user confirms the comment-not-found dialog, reloading the list through the
     * view model.
     */
    private fun onErrorDismissed(screen: ArticleCommentFragment) {
        screen.getViewModel().refresh()
    }

    /**
     * Only the comment-not-found error code gets the confirm dialog; nothing is shown when the
     * activity is already gone. Every other error goes to the base handling.
     */
    override fun showListError(error: ErrorInfo) {
        if ((error.cause as? BditCoreError)?.errorCode == "comment-not-found") {
            this@ArticleCommentFragment.activity?.let { activity ->
                this@ArticleCommentFragment.bditAlertDialog
                    .confirmDialog(
                        activity,
                        "error",
                        error.reason.orEmpty(),
                        error.message,
                        activity.getString(R.string.all__ok)
                    )
                    .setPositiveCallback { onErrorDismissed(this@ArticleCommentFragment) }
                    .show()
            }
        } else {
            super.showListError(error)
        }
    }

    /**
     * Each non-null field of the state is a one-shot command. Any command that runs sets
     * shouldEmitEmpty, so emitEmptyState is called once after all of them. Example: a state with
     * only scrollToIndex = 5 scrolls the list and then emits the empty state. A null state, or one
     * whose fields are all null, does nothing.
     */
    private fun applyViewState(screen: ArticleCommentFragment, state: CommentFragmentViewModel.SingleActionViewState?) {
        state?.let {
            var shouldEmitEmpty = false
            state.commentBarData?.let { barData ->
                shouldEmitEmpty = true
                // The bar is shown only when both flags are true; canEngage alone keeps it hidden
                // but still rebinds its data below.
                screen.getCommentBar().visibility =
                    if (barData.canEngage && barData.canComment) View.VISIBLE else View.GONE
                if (barData.canEngage) {
                    val orgCommentData = screen.getCommentBarData()
                    // No identity gives ANONYMOUS. A bar that was ANONYMOUS but now has an
                    // identity becomes CREATE. Otherwise the current mode is kept, so a REPLY or
                    // EDIT draft survives the refresh.
                    val newCommentMode = when {
                        screen.getIdentityId() == null -> ArticleCommentBarCacheView.CommentMode.ANONYMOUS
                        screen.getCommentBarData().commentMode == ArticleCommentBarCacheView.CommentMode.ANONYMOUS -> ArticleCommentBarCacheView.CommentMode.CREATE
                        else -> screen.getCommentBarData().commentMode
                    }
                    // The bar's canEngage is taken from canComment, and identity and stat target
                    // are refreshed from the view model and the state.
                    val newCommentData = orgCommentData.copy(
                        commentMode = newCommentMode,
                        canEngage = barData.canComment,
                        selectedIdentityId = screen.getIdentityId(),
                        selectedIdentityType = screen.getIdentityType(),
                        statTarget = barData.statTarget)
                    screen.getCommentBar()
                        .bindData(screen.defaultIdentity, newCommentData)
                }
            }
            // True focuses the comment input; false hides the keyboard.
            state.showKeyboard?.let { shouldShowKeyboard ->
                shouldEmitEmpty = true
                if (shouldShowKeyboard) {
                    screen.resetCommentBar()
                } else {
                    screen.hideCommentBar()
                }
            }
            // True resets the bar to a blank CREATE draft and drops any reply or edit target.
            // False rebinds the bar's current data unchanged.
            state.checkScrollable?.let { shouldCheckScrollable ->
                shouldEmitEmpty = true
                if (shouldCheckScrollable) {
                    val createData =
                        ArticleCommentBarCacheView.CommentMode.CreateData(null, null)
                    val newCommentData = screen.getCommentBarData().copy(
                        commentMode = ArticleCommentBarCacheView.CommentMode.CREATE,
                        createData = createData,
                        replyData = null,
                        editData = null)
                    screen.getCommentBar().bindData(screen.defaultIdentity, newCommentData)
                } else {
                    screen.getCommentBar().bindData(screen.defaultIdentity, screen.getCommentBarData())
                }
            }
            // Hands the saved image to the bar's draft.
            state.commentImageSaved?.let { photo ->
                shouldEmitEmpty = true
                screen.getCommentBar().updatePhoto(photo)
            }
            state.showProgressDialog?.let { showProgress ->
                shouldEmitEmpty = true
                screen.setProgressVisible(showProgress)
            }
            // Deferred to the next layout pass; see scrollToPosition.
            state.scrollToIndex?.let { scrollToIndex ->
                shouldEmitEmpty = true
                screen.scrollToPosition(scrollToIndex)
            }
            // Only a successful save hides the keyboard; a failed one leaves the bar and its draft
            // as they are.
            state.commentSaveFinish?.let { saveSuccess ->
                shouldEmitEmpty = true
                if (saveSuccess) {
                    screen.hideCommentBar()
                }
            }
            if (shouldEmitEmpty) {
                screen.getViewModel().emitEmptyState()
            }
        }
    }

    /**
     * Saves only when the bar reports a current mode. The mode, the three drafts and the view
     * model's identity are stored under the article id. It runs from onStop, which comes before
     * onDestroyView, so the binding is still set.
     */
    private fun saveCommentBarState() {
        getCommentBar().getCommentCurrentMode()?.let {
            val savedData = ArticleCommentCache.SavedCommentData(
                it, getCommentBar().getCommentCreateData(), getCommentBar().getCommentReplyData(),
                getCommentBar().getCommentEditData(), getViewModel().getIdentityId(), getViewModel().getIdentityType())
            // Relies on the article id that createPresenter requires; a missing id would throw
            // here as well.
            commentManager.saveCommentData(getArticleId()!!, savedData)
        }
    }


    private fun setupCommentBar() {
        // Identity from arguments is used only when the id string exists. Bundle.getInt yields 0
        // for a missing type, and an ordinal outside AuthorType.entries throws. With no id, the
        // pair is (null, null).
        val (identityId, identityType) = this@ArticleCommentFragment.arguments?.getString("EX_COMMENT_IDENTITY_ID")?.let { identityId ->
            this@ArticleCommentFragment.arguments?.getInt("EX_COMMENT_IDENTITY_TYPE")?.let { type ->
                identityId to AuthorType.entries[type]
            }
        } ?: (null to null)
        (getArticleId()?.let { commentManager.getSavedCommentData(it) }?.run {
            // A saved identity wins over the one from the arguments; the view model is updated
            // only when both id and type are known.
            val updatedIdentityId = selectedIdentityId ?: identityId
            val updatedIdentityType = selectedIdentityType ?: identityType
            if (updatedIdentityId != null && updatedIdentityType != null) {
                getViewModel().setIdentity(updatedIdentityId, updatedIdentityType)
            }

            // Rebuilds the bar from the saved draft with its mode and create, edit and reply data,
            // and with engaging and identity changes allowed.
            ArticleCommentBarCacheView.CommentData(
                commentMode = commentMode,
                createData = commentCreateData,
                editData = commentEditData,
                replyData = commentReplyData,
                canEngage = true,
                canChangeIdentity = true,
                selectedIdentityId = updatedIdentityId,
                selectedIdentityType = updatedIdentityType,
                commentOn = getCommentOn(),
                statTarget = "::NoStatTarget::"
            )
        } ?: (if (getIdentityId() == null) {
            // With no saved draft, a fresh CREATE draft is used when the view model has an
            // identity, and ANONYMOUS otherwise.
            ArticleCommentBarCacheView.CommentMode.ANONYMOUS
        } else {
            ArticleCommentBarCacheView.CommentMode.CREATE
        }).let { mode ->
                ArticleCommentBarCacheView.CommentData(
                    commentMode = mode,
                    createData = ArticleCommentBarCacheView.CommentMode.CreateData(null, null),
                    editData = null,
                    replyData = null,
                    canEngage = true,
                    canChangeIdentity = true,
                    selectedIdentityId = getViewModel().getIdentityId() ?: getIdentityId(),
                    selectedIdentityType = getViewModel().getIdentityType() ?: getIdentityType(),
                    commentOn = getCommentOn(),
                    statTarget = "::NoStatTarget::"
                )
            }).let {
            // Whichever data was chosen, the view listener is attached before the data is bound.
            getCommentBar()
                .setupViewListener(getLinkListener())
            getCommentBar().bindData(defaultIdentity, it)
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // INVISIBLE rather than GONE, so the progress bar keeps its place in the layout.
        requireBinding().progressBar.progressBar.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Waits for the next global layout so the list has laid out its items before scrolling. The
     * listener removes itself on the first callback, so it runs once, even when the index is
     * negative and no scroll happens.
     */
    private fun scrollToPosition(itemIndex: Int) {
        val observer = this@ArticleCommentFragment.requireBinding().recyclerView.viewTreeObserver
        observer.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        requireBinding().recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (itemIndex >= 0) {
                            // Keep two items above the target visible
                            (itemIndex - 2).let {
                                // Example: index 5 puts item 3 at the top; index 1 gives -1, which
                                // is clamped to 0.
                                linearLayoutManager.scrollToPositionWithOffset(
                                        if (it < 0) 0 else it, 0)
                                hideCommentBar()
                            }
                        }
                    }
                })
    }



    override fun createAdapter(): CommentAdapter {
        // The adapter gets the same ArticlePresenter as the comment bar, plus the comment mode
        // from the arguments.
        return CommentAdapter(appExecutors, getLinkListener(), getCommentMode())
    }

    /**
     * The when covers the single ARTICLE mode, and getCommentMode falls back to ARTICLE when the
     * argument is missing.
     */
    override fun createPresenter(): BaseListViewModel {
        val viewModel =
                when (getCommentMode()) {
                    CommentFragmentViewModel.CommentMode.ARTICLE -> viewModels<ArticleCommentViewModel>().value
                }

        val goToCommentId = arguments?.getString("EX_COMMENT_GO_TO_COMMENT_ID")
        val goToSubCommentId = arguments?.getString("EX_COMMENT_GO_TO_SUB_COMMENT_ID")
        val identityId = arguments?.getString("EX_COMMENT_IDENTITY_ID")
        // A missing type key yields getInt's 0, so whenever arguments exist this is the first
        // AuthorType, even without an identity id.
        val identityType = arguments?.getInt("EX_COMMENT_IDENTITY_TYPE")?.let {
            AuthorType.entries[it]
        }
        // A missing article id throws before the view model is started.
        if (arguments?.getString("EX_COMMENT_ARTICLE_ID") == null) {
            throw Exception("Article id must not be null")
        }
        // The keyboard is requested only when an identity id exists and the show-keyboard flag is
        // true; a missing fetch flag counts as false.
        viewModel.startComments(arguments?.getString("EX_COMMENT_ARTICLE_ID")!!,
                arguments?.getString("EX_COMMENT_BLOCK_ID"),
                identityId,
                identityType,
                identityId != null && arguments?.getBoolean("EX_COMMENT_SHOW_KEYBOARD") == true,
                goToCommentId,
                goToSubCommentId,
                getCommentOn(),
                arguments?.getBoolean("REQUIRE_FETCH_DATA") ?: false)
        return viewModel
    }

    fun getIdentityId(): String? {
        return getViewModel().getIdentityId()
    }

    fun getIdentityType(): AuthorType? {
        return getViewModel().getIdentityType()
    }
    
    /**
     * Null outside the view's lifetime, because the binding is cleared in onDestroyView.
     */
    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    /**
     * No swipe-to-refresh layout is provided to the base list.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    fun getRecyclerViewRoot(): View {
        return requireBinding().recyclerView
    }

    fun isEnabled(): Boolean {
        return interactive
    }

    override val screenName: String get() {
        // The screen name follows the argument that says whether the comments are on the article
        // or on a block.
        return when (getCommentOn()) {
            CommentFragmentViewModel.CommentOn.Article -> "post:comment"
            CommentFragmentViewModel.CommentOn.Block -> "post:comment_block"
        }
    }

    override fun getTitle(): String {
        return when (getCommentOn()) {
            CommentFragmentViewModel.CommentOn.Block -> getString(R.string.article__comment_block_title)
            CommentFragmentViewModel.CommentOn.Article -> getString(R.string.article__comment_title)
        }
    }

    /**
     * Request code 13 is the one onMoreOptionsClick uses. The comment id travels in the result
     * extras under the same key. An id the view model no longer knows leads to no action.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 13) {
            data?.extras?.getString("SHARE_MENU__BOTTOM_SHEET_ID")?.let {
                    getViewModel().getCommentTargetAbstract(it)?.let {
                            target ->
                        articleCommentOptionsDialog
                            .handleAction(
                                resultCode,
                                target,
                                getReportHandler(),
                                getSnackbarHelper())
                    }
                }
        } else {
            super.onDialogResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returns true for ArticleNotFound and for the article-not-found, question-not-found and
     * auth-unauthorized error codes, and false for any other cause.
     */
    override fun handleError(e: ErrorInfo): Boolean {
        return e.cause is ArticleCommentViewModel.ArticleNotFound ||
                (e.cause as? BditCoreError)?.errorCode == "article-not-found" ||
                (e.cause as? BditCoreError)?.errorCode == "question-not-found" ||
                (e.cause as? BditCoreError)?.errorCode == "auth-unauthorized"
    }

    /**
     * Opens the options menu with request code 13 and stores the comment id in the bundle, so
     * onDialogResult can find the target again. Nothing opens if the view model has no target for
     * the id.
     */
    override fun onMoreOptionsClick(daoId: String) {
        getViewModel().getCommentTargetAbstract(daoId)?.let { target ->
            articleCommentOptionsDialog.showMenuFromFragment(
                this,
                13,
                Bundle().apply { putString("SHARE_MENU__BOTTOM_SHEET_ID", daoId) },
                target)
        }
    }

    override fun onViewClick(id: String, viewTag: String) {
    }

    /**
     * Only moves focus to the comment input; the bar's data is unchanged.
     */
    fun resetCommentBar() {
        getCommentBar()
            .focusCommentInput()
    }

    fun updateIdentity(
            identityId: String,
            identityType: AuthorType,
    ) {
        // Clearing the flag lets the next trackStat call report a comment action again for the new
        // identity.
        userActionComment = false
        val updatedData = getCommentBarData().copy(selectedIdentityId = identityId, selectedIdentityType = identityType, canEngage = true)
        getCommentBar().bindData(defaultIdentity, updatedData)
        getViewModel().setupDefaultIdentity(identityId, identityType)
    }

    /**
     * Sub-comment paging is done by the view model; this only forwards the request.
     */
    fun showCommentMore(commentMoreData: ArticleLoadMoreCommentView.LoadMoreCommentData) {
        getViewModel().loadMoreSubCommentsFor(commentMoreData)
    }

    fun getArticleId() = arguments?.getString("EX_COMMENT_ARTICLE_ID")
    /**
     * Falls back to ARTICLE when the argument is missing.
     */
    private fun getCommentMode() = arguments?.getParcelableCompat(
            "EX_COMMENT_COMMENT_MODE", CommentFragmentViewModel.CommentMode::class.java) ?: CommentFragmentViewModel.CommentMode.ARTICLE
    /**
     * Falls back to Article when the argument is missing; newInstanceForArticle may store a null
     * value.
     */
    private fun getCommentOn() = arguments?.getParcelableCompat(
            "EX_COMMENT_COMMENT_ON", CommentFragmentViewModel.CommentOn::class.java) ?: CommentFragmentViewModel.CommentOn.Article

    private fun getViewModel(): CommentFragmentViewModel {
        // Assumes the base class holds the CommentFragmentViewModel from createPresenter; any
        // other type throws ClassCastException.
        return baseViewModel as CommentFragmentViewModel
    }

    private fun requireBinding() = binding!!

    private fun getCommentBar(): ArticleCommentBarCacheView = requireBinding().vCommentBar

    /**
     * Throws if the bar has no data yet; setupCommentBar binds data in onViewCreated, so callers
     * after that point get a value.
     */
    private fun getCommentBarData(): ArticleCommentBarCacheView.CommentData = getCommentBar().data!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CommentFragmentBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar must be bound before observing, because applyViewState reads getCommentBarData
        // and would throw on a bar without data.
        setupCommentBar()
        getViewModel().commentViewState.observe(viewLifecycleOwner, Observer { applyViewState(this@ArticleCommentFragment, it) })
    }

    override fun onDaoSelected(daoId: String) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal runs after super.onDestroy, when the fragment is being torn down for good.
        getDisposables().dispose()
    }


    override fun onPause() {
        super.onPause()
        getReactionInteractor().pause()
        // Ad work is paused, and dispose2 is called on the view model at every pause.
        getViewModel().dispose2()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad interactor is destroyed with the view, and the binding is dropped so the old view
        // hierarchy is not kept.
        getReactionInteractor().destroy()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Saves the draft each time the fragment stops, so setupCommentBar can restore it when the
        // view is created again.
        saveCommentBarState()
    }

    override fun onResume() {
        super.onResume()
        getReactionInteractor().resume()
        // The list is refreshed on every resume, including the first one.
        getViewModel().refresh()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps the once-per-session comment tracking flag across recreation.
        outState.putBoolean("SAVE_USER_ACTION_COMMENT", userActionComment)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Defaults to false when there is no saved state.
        userActionComment = savedInstanceState?.getBoolean("SAVE_USER_ACTION_COMMENT") ?: false
    }
    /**
     * Receives the article and block chosen through notifyNormeBex, together with the identity
     * current at that moment.
     */
    interface CommentActionListener {
        fun onTargetSelected(
                articleId: String,
                blockId: String,
                identityId: String?,
                identityType: AuthorType?,
        )
    }

    fun getParentCommentKey(parentId: String): String {
        // Returns an empty string when the view model has no text for the parent.
        return getViewModel().getParentCommentText(parentId).orEmpty()
    }

    fun removeComment(commentId: String) {
        // The bar is reset first if it targets this comment, so no reply or edit draft points at a
        // comment that has been removed.
        getCommentBar().resetIfTargeted(commentId)
        getViewModel().removeComment(commentId)
    }

    fun editComment(
        commentId: String,
        commentParentId: String?,
        commentContent: String,
        commentAuthorId: String,
        commentAuthorType: AuthorType,
        commentAuthorName: String,
        commentAuthorPhotoUrlSizeS: PhotoInfo?,
        commentPhotoUrl: PhotoInfo?,
        isReply: Boolean
    ) {
        // Switches the bar to EDIT with the comment's content, photo and author, and clears the
        // create and reply drafts before focusing the input.
        getCommentBar()
            .bindData(
                defaultIdentity, getCommentBarData().copy(
                    commentMode = ArticleCommentBarCacheView.CommentMode.EDIT,
                    createData = null,
                    replyData = null,
                    editData = ArticleCommentBarCacheView.CommentMode.EditData(commentId, commentParentId, commentContent,
                        commentPhotoUrl, commentAuthorPhotoUrlSizeS, commentAuthorName, commentAuthorId, commentAuthorType, isReply = isReply),
                ))
        resetCommentBar()
    }

    fun replyToComment(
        commentId: String,
        commentParentId: String?,
        commentParentName: String?,
        commentAuthorName: String
    ) {
        // Replies attach to the parent when one exists. Example: replying to sub-comment S under
        // parent P targets P and shows P's name, falling back to the author's name when no parent
        // name is given.
        getCommentBar()
            .bindData(defaultIdentity, getCommentBarData().copy(commentMode = ArticleCommentBarCacheView.CommentMode.REPLY,
                createData = null,
                replyData = ArticleCommentBarCacheView.CommentMode.ReplyData(
                    commentParentId ?: commentId,
                    commentParentName ?: commentAuthorName,
                    commentContent = null,
                    commentPhoto = null),
                editData = null))
        resetCommentBar()
    }

    fun notifyNormeBex(
        articleId: String,
        blockId: String,
    ) {
        // Adds the view model's current identity; when no listener is set, nothing happens.
        listener?.onTargetSelected(
                articleId,
                blockId,
                getIdentityId(),
                getIdentityType())
    }

    fun onPhotoSelected(cropUri: PhotoCropLauncher.CropResult?) {
        // A cancelled crop or a missing uri leaves the screen untouched; otherwise the progress
        // bar is shown before the upload starts.
        val uri = cropUri?.cropUri ?: return
        setProgressVisible(true)
        getViewModel().uploadCommentImage(uri)
    }

    fun trackStat(statTarget: String) {
        // Reports at most one comment action until the flag is reset by updateIdentity. Example:
        // two calls in a row send one trackAction.
        if (!userActionComment) {
            sinkManager.trackAction(statTarget, StatActionDto.ActionType.ACTION_COMMENT)
        }
        userActionComment = true
    }

    /**
     * Saved in onSaveInstanceState and restored in onViewStateRestored.
     */
    private var userActionComment = false

    fun setListener(listener: CommentActionListener) {
        this.listener = listener
    }

    fun submitComment(
            newContent: String,
            commentId: String?,
            commentPhotoId: String?,
            commentMode: ArticleCommentBarCacheView.CommentMode,
            selectedIdentityId: String,
            selectedIdentityType: AuthorType,
    ) {
        // The keyboard is hidden before the view model takes over the submit.
        hideCommentBar()
        (getViewModel())
                .submitComment(
                        newContent,
                        commentId,
                        commentPhotoId,
                        commentMode,
                        selectedIdentityId,
                        selectedIdentityType)


    }

    override fun bindAd(viewData: FeedAdViewData) {
        // Ad data is kept in the view model rather than bound directly to a view.
        getViewModel().updateAdItem(viewData)
    }

    companion object {
        /**
         * Uses the bundle as given; createPresenter later requires it to hold an article id.
         */
        fun newInstance(args: Bundle?): ArticleCommentFragment =
                ArticleCommentFragment().also { it.arguments = args }

        fun newInstanceForArticle(
            articleId: String,
            blockId: String?,
            commentOn: CommentFragmentViewModel.CommentOn?,
            showKeyboard: Boolean,
            goToCommentId: String?,
            goToSubCommentId: String?,
            identityId: String?,
            identityType: AuthorType?,
        ): ArticleCommentFragment =
            ArticleCommentFragment().apply {
                // Identity keys are written only as a pair; the four animation keys are written
                // for every instance.
                arguments =
                        Bundle().apply {
                            putString("EX_COMMENT_ARTICLE_ID", articleId)
                            putString("EX_COMMENT_BLOCK_ID", blockId)
                            putParcelable("EX_COMMENT_COMMENT_ON", commentOn)
                            putBoolean("EX_COMMENT_SHOW_KEYBOARD", showKeyboard)
                            putString("EX_COMMENT_GO_TO_COMMENT_ID", goToCommentId)
                            putString("EX_COMMENT_GO_TO_SUB_COMMENT_ID", goToSubCommentId)

                            // Add identity if provided
                            if (identityId != null && identityType != null) {
                                putString("EX_COMMENT_IDENTITY_ID", identityId)
                                // Stored as the ordinal, which setupCommentBar and createPresenter
                                // turn back into an AuthorType through AuthorType.entries.
                                putInt("EX_COMMENT_IDENTITY_TYPE", identityType.ordinal)
                            }
                            putInt("ACTIVITY_OPEN_PAGE_IN_ANIMATION", R.anim.slide_in_bottom_full)
                            putInt("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", R.anim.slide_none)
                            putInt("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", R.anim.slide_none)
                            putInt("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", R.anim.slide_none)
                        }
            }
    }

}
