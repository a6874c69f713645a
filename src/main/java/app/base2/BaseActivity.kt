/*
 * An abstract base screen that wires injected services into lazily built presenters for article,
 * question, share, account and photo actions, and registers the composer result launchers those
 * presenters start. Subclasses build their UI in setupContent, which onCreate calls once the
 * splash check is done. Presenters reach the activity only through getActivityIfAlive and put
 * RxJava work into getStopDisposable, whose container is disposed on every onStop and replaced on
 * the next request. While the screen is resumed, a footer snackbar follows the footer key flow,
 * filtered by footerItems. Named bundles are kept in a map that survives recreation through the
 * saved instance state.
 */
package app.base2

import accountactions.AccountActionsPresenter
import accountactions.AccountInteractor
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.analytics5.ActivityLauncherHost
import app.article.menu.ActionsViewModel
import app.article.menu.ArticleNavigator
import app.article.menu.DravaVikDelegate
import app.analytics.AnalyticsLogger
import app.draft.DraftRepository
import com.meltatra.longtunman.feature.service.audio.AudioService2
import article.tts.TtsPlayer
import app.auth.dialog.LoginPromptDialogs
import app.auth.flow.ErrorDispatcher
import app.banner.InternetBannerView
import app.business.data.ImageSizes
import app.business.data.PageRepository
import app.deeplink.DeepLinkRouter
import app.feed.util.LoginRedirect
import app.graphql4.GraphqlClient
import app.injection2.ApplicationHolder
import app.lifecycle.LifecycleChecks
import app.media.MediaRepositoryImpl
import app.question.QuestionRepository
import app.question.presenter.QuestionActions
import app.question.presenter.QuestionPresenter
import app.rating.RatingPrompt
import app.repository.AccountRepository
import app.repository.SponsorRepository
import app.schema.ArticleStatus
import app.share.options.ShareOptions
import app.share.options.ShareOptionsDialog
import app.ui.alert.AlertFactory
import app.ui.sheet.DialogListener
import app.view.input.PhotoSelector
import appstore.AppStoreInteractor
import app.screen.BaseActivity as AppBaseActivity
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.dialog.PersistentFooterView
import com.branotix.util.webview.AppUrlBuilder
import com.google.android.material.snackbar.Snackbar
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import com.meltatra.longtunman.feature.question.similarQuestions.activity.SimilarQuestionsActivity
import com.meltatra.longtunman.feature.splashscreen.activity.SplashScreenActivity
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.manager.data.ArticleDataManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.ConnectionChecker
import network.NetworkMonitor
import userstatus.canCreateContent

abstract class BaseActivity :
    AppBaseActivity(),
    DialogListener,
    ActivityLauncherHost,
    InternetBannerView.BannerActionListener,
    QuestionActions.ResultLauncherHost,
    ArticleNavigator.ActivityLaunchers,
    PersistentFooterView.PositionListener {

    /**
     * The lateinit fields must be assigned before any lazy presenter below is first read, because
     * each presenter reads them when it is built; reading an unset one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentUserProvider: CurrentUserProvider
    lateinit var backToLoginUtil: LoginPromptDialogs
    lateinit var appRatingManager: RatingPrompt
    lateinit var appStoreInteractor: AppStoreInteractor
    lateinit var modalDisplayUtil: LoginRedirect
    lateinit var pageUtil: PageRepository
    lateinit var articleManager: ArticleDataManager
    lateinit var userManager: AccountRepository
    lateinit var networkMonitor: NetworkMonitor
    lateinit var internetUtil: ConnectionChecker
    lateinit var contentManager: SponsorRepository
    lateinit var bditErrorDialog: ErrorDispatcher
    lateinit var bditQuestionManager: QuestionRepository
    lateinit var bditInAppLink: DeepLinkRouter
    lateinit var hiddenUserManager: MediaRepositoryImpl
    lateinit var bditApolloClient: GraphqlClient
    lateinit var photosUploader: PhotosUploader
    lateinit var photoSizeUtil: ImageSizes
    lateinit var bditAlertDialog: AlertFactory
    lateinit var bditUrlPaths: AppUrlBuilder
    lateinit var textToSpeechUtil: TtsPlayer
    lateinit var persistentFooterView: PersistentFooterView
    // What articleNavigator (DravaVikDelegate, the composers' navigator) needs beside the fields above.
    lateinit var analyticsLogger: AnalyticsLogger
    lateinit var audioService2: AudioService2
    lateinit var draftRepository: DraftRepository

    /**
     * True from onStop until the next onStart.
     */
    private var stopped = false

    /**
     * Source of nextRequestId; it only goes up for the life of this instance.
     */
    private var requestCounter = 0

    /**
     * Mirrors the last setLoading call and makes the back callback ignore presses while true.
     */
    private var loading = false

    /**
     * The footer snackbar currently shown, handed back to persistentFooterView on each update and
     * cleared in onPause.
     */
    private var pendingSnackbar: Snackbar? = null

    private var loginLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Built during construction, so the registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    private var editLauncher: ActivityResultLauncher<Intent>? = mediaComposerLauncher()
    private var cameraLauncher: ActivityResultLauncher<Intent>? = null
    private var galleryLauncher: ActivityResultLauncher<Intent>? = null
    private var cropLauncher: ActivityResultLauncher<*>? = null

    // Recreated on demand once it has been disposed in onStop
    private var disposable: CompositeDisposable = CompositeDisposable()

    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED; a
     * Success result goes to handleComposerResult as a non-official account, and Cancel does
     * nothing.
     */
    private val composerLauncher =
        registerForActivityResult(ComposerActivity.ComposerResultContract()) { result ->
            when (result) {
                is ComposerActivity.ComposerResult.Success -> handleComposerResult(
                    articleId = result.articleId,
                    authorId = result.authorId,
                    articleStatus = result.articleStatus,
                    availableBoostCredit = result.availableBoostCredit,
                    isOfficialAccount = false
                )
                ComposerActivity.ComposerResult.Cancel -> {
                }
            }
        }

    /**
     * Built on first access, so every lateinit it takes must already be injected; subclasses may
     * override it, and questionActions passes whichever instance this yields.
     */
    protected open val articleNavigator: ActionsViewModel by lazy {
        DravaVikDelegate(
            currentUserProvider,
            bditAlertDialog,
            bditErrorDialog,
            bditApolloClient,
            photoSizeUtil,
            articleManager,
            modalDisplayUtil,
            sinkManager,
            { getActivityIfAlive() },
            null,
            { getStopDisposable() },
            { this },
            appRatingManager,
            appStoreInteractor,
            userManager,
            analyticsLogger,
            shareOptions,
            textToSpeechUtil,
            accountActions,
            audioService2,
            null,
            draftRepository,
            this
        )
    }

    /**
     * A successful similar-questions result shows the created snackbar for the new question id
     * through questionActions; Cancel is ignored.
     */
    private val similarQuestionsLauncher =
        registerForActivityResult(SimilarQuestionsActivity.SimilarQuestionsResultContract()) { result ->
            when (result) {
                is SimilarQuestionsActivity.Result.Success ->
                    questionActions.showCreatedSnackbar(result.questionId)
                SimilarQuestionsActivity.Result.Cancel -> {
                }
            }
        }

    /**
     * Depends on articleNavigator and shareOptions, so reading it also builds those two if they
     * are not built yet.
     */
    val questionActions: QuestionActions by lazy {
        QuestionPresenter(
            bditApolloClient,
            bditErrorDialog,
            bditAlertDialog,
            photoSizeUtil,
            currentUserProvider,
            bditQuestionManager,
            sinkManager,
            { getActivityIfAlive() },
            null,
            { getStopDisposable() },
            null,
            articleNavigator,
            shareOptions,
            this,
            { null }
        )
    }

    val shareOptions: ShareOptionsDialog by lazy {
        ShareOptions({ getActivityIfAlive() }, { null })
    }

    protected open val accountActions: AccountInteractor by lazy {
        AccountActionsPresenter(
            userManager,
            bditAlertDialog,
            bditErrorDialog,
            sinkManager,
            hiddenUserManager,
            { getActivityIfAlive() },
            { null },
            { null },
            { getStopDisposable() }
        )
    }

    /**
     * Uploads go through photosUploader, and the activity is supplied only while it is not
     * destroyed or finishing.
     */
    protected val photoSelector: PhotoSelector by lazy {
        PhotoSelector(photosUploader) { getActivityIfAlive() }
    }

    /**
     * Only these keys may reach the footer; subclasses narrow or widen the set by overriding.
     */
    protected open val footerItems: List<PersistentFooterView.FooterKey> = listOf(
        PersistentFooterView.FooterKey.INTERNET,
        PersistentFooterView.FooterKey.DEBUG,
        PersistentFooterView.FooterKey.DEBUG_VIEW_CLICK,
        PersistentFooterView.FooterKey.DEBUG_SCREEN_NAME,
        PersistentFooterView.FooterKey.DEBUG_GOOGLE_ANALYTIC
    )

    /**
     * Holds the last position from onLocationChanged, starting at 0; pageIndexFlow exposes it
     * read-only.
     */
    private val pageIndexState = MutableStateFlow(0)
    val pageIndexFlow: StateFlow<Int> = pageIndexState

    /**
     * Bundles saved by key through saveBundle, written out in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private val savedBundles2: HashMap<String, Bundle> = HashMap()

    abstract fun setupContent(savedInstanceState: Bundle?)

    protected open fun isBackPressBlocked(): Boolean = false

    /**
     * Keeps the incoming order and drops keys that footerItems lacks; for example [DEBUG, X,
     * INTERNET] becomes [DEBUG, INTERNET], and a key repeated in the input stays repeated.
     */
    private fun filterFooterItems(
        visibleFooterKeys: Array<PersistentFooterView.FooterKey>
    ): Array<PersistentFooterView.FooterKey> {
        val filtered = mutableListOf<PersistentFooterView.FooterKey>()
        visibleFooterKeys.forEach { item ->
            if (footerItems.contains(item)) {
                filtered.add(item)
            }
        }
        return filtered.toTypedArray()
    }

    /**
     * Presenters call this through their lambdas each time, so once the activity is finishing or
     * destroyed they get null.
     */
    fun getActivityIfAlive(): BaseActivity? {
        return if (!LifecycleChecks.isDestroyedOrFinishing(this)) this else null
    }

    override fun getSavedBundle(key: String): Bundle? = savedBundles2[key]

    override fun saveBundle(key: String, bundle: Bundle) {
        savedBundles2[key] = bundle
    }

    override fun composerLauncher() = composerLauncher

    override fun similarQuestionsLauncher() = similarQuestionsLauncher

    override fun loginLauncher(): ActivityResultLauncher<Intent>? {
        return loginLauncher
    }

    override fun pickImageLauncher(): ActivityResultLauncher<Intent>? {
        return editLauncher
    }

    override fun cameraLauncher(): ActivityResultLauncher<Intent>? {
        return cameraLauncher
    }

    override fun shareLauncher(): ActivityResultLauncher<Intent>? {
        return galleryLauncher
    }

    override fun cropLauncher(): ActivityResultLauncher<*>? {
        return cropLauncher
    }

    override fun topicLauncher(): ActivityResultLauncher<Intent>? = topicLauncher

    /** DravaVikDelegate opens the video composer through topicLauncher and the podcast composer through pickImageLauncher. */
    private val topicLauncher = mediaComposerLauncher()

    /** A media composer's result, handled as the article composer's (composerLauncher) is. */
    private fun mediaComposerLauncher() = registerForActivityResult(ComposerActivity.ComposerResultContract()) { result ->
        if (result is ComposerActivity.ComposerResult.Success) {
            handleComposerResult(result.articleId, result.authorId, result.articleStatus, result.availableBoostCredit, false)
        }
    }

    override fun onResultIgnored(requestCode: Int, resultCode: Int, result: Intent?) {
    }

    /** A dialog's result reaches the activity as a result nothing else handled. */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) = onResultIgnored(requestCode, resultCode, data)

    /**
     * A null business counts as not allowed, so the banned dialog shows instead of running the
     * action.
     */
    open fun checkVerifiedOrRun(doOnVerified: () -> Unit) {
        if (currentUserProvider.currentBusiness?.canCreateContent() == true) {
            doOnVerified()
            return
        }
        showBannedCreateDialog()
    }

    /**
     * INVISIBLE keeps the progress bar's layout space; when the layout has no appProgressBar, only
     * the flag changes.
     */
    open fun setLoading(loading: Boolean) {
        this.loading = loading
        findProgressBar()?.visibility = if (loading) View.VISIBLE else View.INVISIBLE
    }

    private fun findProgressBar(): View? = findViewById(R.id.appProgressBar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The splash screen is started but this activity still goes on to build its content, so
        // setupContent runs in both cases.
        if (!ApplicationHolder.getApplication().isRunning()) {
            startActivity(Intent(this, SplashScreenActivity::class.java))
        }

        setupContent(savedInstanceState)

        lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume; collectLatest drops
            // an unfinished footer update when newer keys arrive.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                persistentFooterView.getKeysState().collectLatest { keys ->
                    val visibleKeys = filterFooterItems(keys)
                    // The returned snackbar replaces the stored one, so the next update can reuse
                    // or dismiss it.
                    pendingSnackbar = persistentFooterView.updateFooter(
                        this@BaseActivity,
                        getContentRootView(),
                        pendingSnackbar,
                        visibleKeys,
                        this@BaseActivity
                    )
                }
            }
        }
        // This callback is always enabled, so while loading or blocked a back press is consumed
        // and does nothing.
        onBackPressedDispatcher.addCallback(this) {
            if (!loading && !isBackPressBlocked()) {
                // With one entry or none, popping would leave the container empty, so the activity
                // finishes instead; with three entries one is popped.
                if (supportFragmentManager.backStackEntryCount <= 1) {
                    finish()
                } else {
                    supportFragmentManager.popBackStack()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Dismissed both through the footer view and on the snackbar itself, then cleared so the
        // next resume starts without one.
        pendingSnackbar?.let { persistentFooterView.dismiss(it) }
        pendingSnackbar?.dismiss()
        pendingSnackbar = null
        sinkManager.flush()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A key listed in the array whose bundle is absent comes back as an empty Bundle instead
        // of null.
        val keyList = savedInstanceState.getStringArray(SAVED_STATE_BUNDLES_KEY_ARRAY)
        if (keyList != null) {
            for (key in keyList) {
                savedBundles2[key] = savedInstanceState.getBundle(key) ?: Bundle()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Each bundle goes under its own key, and the key array records which keys to read back on
        // restore.
        for (entry in savedBundles2.entries) {
            outState.putBundle(entry.key, entry.value)
        }
        outState.putStringArray(
            SAVED_STATE_BUNDLES_KEY_ARRAY,
            savedBundles2.keys.toTypedArray()
        )
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        stopped = false
        // The progress overlay swallows all touches
        findProgressBar()?.setOnTouchListener { _, _ -> true }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
        // Disposes every subscription added since the last stop; the next getStopDisposable call
        // creates a fresh container.
        getStopDisposable().dispose()
    }

    protected fun getStopDisposable(): CompositeDisposable {
        // A disposed CompositeDisposable disposes anything added to it at once, so a new one is
        // made; work added after onStop goes into that new container.
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }
        return disposable
    }

    open fun getLaunchIntent(): Intent? = intent

    fun getContentView(): View {
        return findViewById<View>(android.R.id.content)!!
    }

    open fun getContentRootView(): View = getContentView()

    override fun onBannerAction() {
        startActivity(internetUtil.wifiSettingsIntent)
    }

    override fun onLocationChanged(position: Int) {
        // StateFlow skips values equal to the current one, so reporting the same position twice
        // emits once.
        pageIndexState.update { position }
    }

    /**
     * When logged in, only doThisIfAuthen runs and onAuthenResult is not called; otherwise the
     * login dialog opens and onAuthenResult(false) fires at once, without waiting for the dialog.
     */
    fun requireAuthen(doThisIfAuthen: () -> Unit, onAuthenResult: ((Boolean) -> Unit)? = null) {
        if (currentUserProvider.isLoggedIn()) {
            doThisIfAuthen()
            return
        }
        handleUnauthenticated()
        onAuthenResult?.invoke(false)
    }

    /**
     * requireAuthen without a result callback, under the name most callers use.
     */
    fun checkAuthenWithDefaults(onSuccess: () -> Unit) = requireAuthen(onSuccess)

    open fun handleUnauthenticated() {
        // The extras go onto the intent getLaunchIntent returns, which by default is this
        // activity's own intent; a null launch intent leaves pendingIntent null.
        modalDisplayUtil.pendingIntent =
            getLaunchIntent()?.apply {
                putExtra("IS_LOGIN_REQUIRED", true)
                putExtra("REQUIRE_FETCH_DATA", true)
            }
        // Cancelling the dialog clears pendingIntent.
        backToLoginUtil.showUnauthenticatedDialogWithCancel(this) {
            modalDisplayUtil.pendingIntent = null
        }
    }

    protected fun hideStatusBar() {
        // API 30 and above hide the status bar through the insets controller; older versions set
        // the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.let { insetsController ->
                insetsController.hide(WindowInsets.Type.statusBars())
            }
        } else {
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    fun openAppStore() {
        appStoreInteractor.openStore(this)
    }

    companion object {

        private const val SAVED_STATE_BUNDLES_KEY_ARRAY = "SAVED_STATE_BUNDLES_KEY_ARRAY"
    }

    fun handleComposerResult(
        articleId: String,
        authorId: String,
        articleStatus: ArticleStatus,
        availableBoostCredit: Float,
        isOfficialAccount: Boolean
    ) {
        // Any positive credit opens the boost flow instead of the usual new-article handling; for
        // example 2.5f boosts, while 0f or a negative value goes to handleNewArticle.
        if (availableBoostCredit > 0f) {
            articleNavigator.openBoostPost(articleId, authorId, availableBoostCredit)
            return
        }
        articleNavigator.handleNewArticle(articleId, articleStatus, isOfficialAccount)
    }

    fun showBannedCreateDialog() {
        bditAlertDialog.decisionDialog(
            this,
            "banned_create",
            getString(R.string.ban_create__action_create_title),
            getString(R.string.ban_create__action_create_description),
            getString(R.string.ban_create__action_create_button_learn_more),
            getString(R.string.all__cancel)
        )
            .setPositiveCallback {
                // The policy page is opened through the deep-link router and started with a login
                // check.
                val url = bditUrlPaths.faqsPolicyUrl()
                val intent = bditInAppLink.createIntent(this@BaseActivity, url)
                modalDisplayUtil.startWithLoginCheck(this@BaseActivity, intent)
            }
            .show()
    }

    /**
     * Post-increment, so the first call returns "0" and leaves the counter at 1, and the next
     * returns "1".
     */
    open fun nextRequestId() = (requestCounter++).toString()
}
