/*
 * Shows the list of scheduled articles for one page and lets the user act on each article through
 * an options bottom sheet. The page id travels from the fragment arguments into the presenter's
 * filter. When the presenter emits an OpenArticleEvent, the sheet is opened with request code 14
 * and the article's fields packed into a bundle. The choice comes back through onDialogResult,
 * which rebuilds the article from that bundle and hands it, with the event handler and the
 * clipboard copier, to articlePreviewOptionsDialog.performAction. Six composer launchers are
 * registered at construction and share one callback that ignores both outcomes. The view binding
 * lives only between inflateView and onDestroyView.
 */
package app.hilt.enumfragment2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.dialog.ArticlePreviewOptionsDialog
import app.base2.BaseActivity as BditActivityBase
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import app.binding.FragmentBaseListPrimaryBinding
import app.lifecycle.LifecycleChecks
import app.adapter3.DaoListManager as BaseListAdapter
import listener.ActivityScheduleArticleListener
import app.schema.ArticleType
import app.article.menu.ArticleNavigator
import app.article.menu.ScheduleArticleHandler
import app.base.PagingViewModel
import article.list.ArticleListAdapter
import app.schedule.ArticleEvent
import app.schedule.ArticleSchedulePresenter
import accountactions.AccountActionsPresenter
import accountactions.AccountInteractor
import app.share.options.ShareOptions
import app.share.options.ShareOptionsDialog
import app.clipboard.ClipboardCopier
import app.ui.sheet.DialogListener

class ScheduleFragment : BaseHiltEnumFragment<ArticleListAdapter.ViewType, ActivityScheduleArticleListener>(),
    ArticleNavigator.ActivityLaunchers, DialogListener {

    companion object {
        fun newInstance(pageId: String): ScheduleFragment =
            ScheduleFragment().apply {
                // createPresenter reads the page id under this same key with requireArguments(),
                // so a fragment built without newInstance has no arguments and fails there.
                arguments = Bundle().apply { putString("PAGE_ID", pageId) }
            }
    }

    private var binding: FragmentBaseListPrimaryBinding? = null

    /**
     * Must be assigned before an article event arrives or a sheet result is delivered; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var articlePreviewOptionsDialog: ArticlePreviewOptionsDialog

    /** The options sheet hands its choice to the fragment that opened it. */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 14 is handled; any other code is ignored.
        when(requestCode) {
            // Result of the article preview options bottom sheet
            14 -> {
                // If the Intent is null or carries no extras, nothing happens.
                data?.extras?.run{
                    val articleId = getString("SHARE_MENU__BOTTOM_SHEET_ARTICLE_ID")
                    val url = getString("SHARE_MENU__BOTTOM_SHEET_URL")
                    val pageId = getString("SHARE_MENU__BOTTOM_SHEET_PAGE_ID")
                    val questionId = getString("SHARE_MENU__BOTTOM_SHEET_QUESTION_ID")
                    // The type travels as an ordinal, and a missing key gives 0. For example, 2
                    // selects ArticleType.entries[2], and a stored ordinal outside the range of
                    // entries throws IndexOutOfBoundsException.
                    val articleType = ArticleType.entries[getInt("SHARE_MENU__BOTTOM_SHEET_ARTICLE_TYPE", 0)]
                    // Rebuilds only what the bundle carries: the author type is fixed to PAGE,
                    // status and the Option and BottomMenu parts are null. articleId and pageId
                    // must be present, or the !! throws.
                    articlePreviewOptionsDialog.performAction(
                        resultCode,
                        ArticlePreviewOptionsDialog.ArticlePreviewOptionsData(
                            ArticlePreviewOptionsDialog.ArticlePreviewOptionsData.Article(articleId!!, articleType, pageId!!, AuthorType.PAGE, url, null, questionId, null),
                            null,
                            null
                        ),
                        getEventHandler(),
                        mainFlow
                    )
                }

            }
        }
    }

    /**
     * The first call builds the lazy eventHandler.
     */
    fun getEventHandler(): ArticleNavigator = eventHandler

    /** Copies an article's link to the clipboard (the options sheet's copy-URL action). */
    private val mainFlow by lazy { ClipboardCopier { context } }

    /**
     * Each launcher override hands the navigator one of the six launchers below. All six use the
     * same contract and callback, so any of them yields the same result handling.
     */
    override fun cameraLauncher(): ActivityResultLauncher<Intent>? {
        return pageComposerLauncher
    }

    override fun topicLauncher(): ActivityResultLauncher<Intent>? {
        return pickImageLauncher
    }

    override fun shareLauncher(): ActivityResultLauncher<Intent>? {
        return questionComposerLauncher
    }

    override fun composerLauncher(): ActivityResultLauncher<Intent>? {
        return commentComposerLauncher
    }

    override fun loginLauncher(): ActivityResultLauncher<Intent>? {
        return dravaVikLauncher
    }

    override fun pickImageLauncher(): ActivityResultLauncher<Intent>? {
        return shareComposerLauncher
    }

    /**
     * One callback serves all six composer launchers, so a result cannot be traced back to the
     * launcher that produced it.
     */
    private val composerResultCallback = ActivityResultCallback<ComposerActivity.ComposerResult> {
        onComposerResultReceived(it)
    }
    /**
     * registerForActivityResult has to run before the fragment reaches CREATED, which property
     * initializers satisfy. These lines must stay below composerResultCallback, because properties
     * initialize in declaration order and the callback would otherwise still be null here.
     */
    private val dravaVikLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ComposerActivity.ComposerResultContract(), composerResultCallback)
    private val questionComposerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ComposerActivity.ComposerResultContract(), composerResultCallback)
    private val pageComposerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ComposerActivity.ComposerResultContract(), composerResultCallback)
    private val commentComposerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ComposerActivity.ComposerResultContract(), composerResultCallback)
    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ComposerActivity.ComposerResultContract(), composerResultCallback)
    private val shareComposerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ComposerActivity.ComposerResultContract(), composerResultCallback)

    /**
     * The activity is read through a lambda each time it is needed, not captured at construction.
     */
    private val shareOptionsDialog: ShareOptionsDialog by lazy { ShareOptions({ activity }, { null }) }

    /**
     * The host activity is cast with as?, so a host of another type yields null instead of
     * throwing.
     */
    private val accountInteractor: AccountInteractor by lazy {
        AccountActionsPresenter(
            userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
            { activity as? BditActivityBase }, { null }, { null }, { getDisposables() }
        )
    }

    /**
     * The activity and fragment suppliers return null once the fragment is detached. A hard cast
     * is used here, so a host that is not a BditActivityBase throws ClassCastException.
     */
    private val eventHandler by lazy {
        ScheduleArticleHandler(
            currentUserProvider,
            alertDialog,
            errorDialog,
            apolloClient,
            photoSizeUtil,
            modalDisplayUtil,
            articleManager,
            sinkManager,
            { if (!LifecycleChecks.isFragmentDetached(this)) activity as BditActivityBase else null },
            { if (!LifecycleChecks.isFragmentDetached(this)) this else null },
            { getDisposables() },
            { null },
            appRatingManager,
            appStoreInteractor,
            userManager,
            externalAnalyticsUtil2,
            shareOptionsDialog,
            textToSpeechUtil,
            accountInteractor,
            null,
            null,
            this
        )
    }

    /**
     * Fixed screen identifier exposed through the base class property.
     */
    override val screenName: String = "page:schedule"
    val showToolbar: Boolean = true

    /**
     * viewModels scopes the presenter to this fragment, and the filter is set again on each call.
     * Observing with viewLifecycleOwner requires a created view; outside that window
     * viewLifecycleOwner throws IllegalStateException.
     */
    override fun createPresenter(): PagingViewModel {
        return viewModels<ArticleSchedulePresenter>().value
            .also { presenter ->
                presenter.setFilterQuery(requireArguments().getString("PAGE_ID"))
                presenter.navigationEvents.observe(viewLifecycleOwner) {
                    // Only OpenArticleEvent is acted on; other navigation events fall through.
                    when (it) {
                        is ArticleEvent.OpenArticleEvent -> {
                            val article = it.article
                            // Request code 14 and the bundle keys must match what onDialogResult
                            // reads.
                            articlePreviewOptionsDialog.showMenuFromFragment(
                                this@ScheduleFragment,
                                14,
                                bundleOf(
                                    "SHARE_MENU__BOTTOM_SHEET_ARTICLE_ID" to article.articlePreviewData.articleId,
                                    "SHARE_MENU__BOTTOM_SHEET_QUESTION_ID" to article.articlePreviewData.sourceId,
                                    "SHARE_MENU__BOTTOM_SHEET_URL" to article.shareableUrl,
                                    "SHARE_MENU__BOTTOM_SHEET_PAGE_ID" to article.articlePreviewData.authorId,
                                    "SHARE_MENU__BOTTOM_SHEET_ARTICLE_TYPE" to (article.articlePreviewData.contentType?.ordinal ?: 0)

                                ),
                                ArticlePreviewOptionsDialog.ArticlePreviewOptionsData(
                                    ArticlePreviewOptionsDialog.ArticlePreviewOptionsData.Article(
                                        article.articlePreviewData.articleId,
                                        article.articlePreviewData.contentType ?: ArticleType.entries[0],
                                        article.articlePreviewData.authorId,
                                        article.creatorType,
                                        article.shareableUrl,
                                        article.articlePreviewData.articleStatus,
                                        article.articlePreviewData.sourceId,
                                        null
                                    ),
                                    ArticlePreviewOptionsDialog.ArticlePreviewOptionsData.Option(
                                        true,
                                        article.canEdit,
                                        article.canDelete
                                    ),
                                    ArticlePreviewOptionsDialog.ArticlePreviewOptionsData.BottomMenu(
                                        article.articlePreviewData.coverCaption
                                    )
                                )
                            )
                        }
                    }
                }
            }
    }

    private fun onComposerResultReceived(it: ComposerActivity.ComposerResult) {
        when (it) {
            // Both outcomes are ignored; the when only lists them.
            ComposerActivity.ComposerResult.Cancel -> Unit
            is ComposerActivity.ComposerResult.Success -> Unit
        }
    }

    override fun createListAdapter(): BaseListAdapter {
        // The adapter forwards item events to the presenter, so the presenter must implement
        // ActivityScheduleArticleListener or this cast throws.
        return ArticleListAdapter(appExecutors, presenter as ActivityScheduleArticleListener)
    }

    /**
     * Null while no view exists.
     */
    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false because the fragment manager attaches the returned root itself.
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped to stop holding destroyed
        // views.
        binding = null

    }
    /**
     * Throws NullPointerException whenever binding is null, so it is only safe between inflateView
     * and onDestroyView.
     */
    private val requiredBinding: FragmentBaseListPrimaryBinding get() = binding!!
}
