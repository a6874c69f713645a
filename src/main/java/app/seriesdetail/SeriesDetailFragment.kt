/*
 * Shows the detail screen for one series, whose id must be in the fragment arguments under the key
 * written by createArguments, and hands list actions to a set of helper presenters. The view model
 * gets that id when created and again when bound. Loaded and quarantine state are collected only
 * while the view is resumed: loaded series go to an attached Listener and the quarantine flag sets
 * the quarantine view's visibility. Menus are opened with request codes 2, 4 and 2000 plus a
 * bundle of extras, and onDialogResult reads those keys back to act on the chosen item.
 */
package app.seriesdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import accountactions.AccountActionsPresenter
import app.analytics.TrackingHelper
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import vm.UiEvent
import app.base2.BaseActivity
import app.binding.SeriesDetailBinding
import app.callback.InAppLinkHandler
import app.error.ErrorInfo
import app.feed.listener.SeriesActionHandler
import util.getParcelableCompat
import app.feed12.SeriesFragment
import app.lifecycle.isActivityDestroyed as isActivityInvalid
import app.lifecycle.isFragmentDetached as isFragmentInvalid
import app.menu.SeriesMenu
import app.menu.ShareBottomMenu
import app.photo.preview.PhotoPreviewLauncher
import app.prefs.CurrentUserPreferences
import app.prompt.PromptGate
import app.series.detail.SeriesDetailAdapter
import app.series.detail2.SeriesDetailViewModel
import app.series2.SeriesPresenter
import app.series2.SeriesView2
import app.seriesdetail2.SeriesDetailPresenter
import app.share.options.ShareHandler
import app.share.options.ShareOptions
import app.share.options.ShareOptionsDialog
import app.ui.sheet.DialogListener
import com.branotix.core.error.BditCoreError
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.QuarantinedView
import com.meltatra.longtunman.common.suggestionDialog.SuggestionDialogLauncher
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity
import java.util.Locale
import kotlinx.coroutines.launch

class SeriesDetailFragment : BaseDetailFragment<SeriesDetailBinding>(SeriesDetailBinding::inflate), SeriesPresenter.SeriesListener,
    ShareOptionsDialog.ActivityResultLauncherProvider, DialogListener, QuarantinedView.QuarantinedListener,
    SeriesView2.LauncherProvider, ShareHandler.Listener {

    override val enabledFlag: Boolean
        get() = true

    /**
     * Built on first use. The activity supplier is read each time it is called, so the presenter
     * gets null after the activity becomes unusable rather than a stale reference.
     */
    private val detailPresenter by lazy {
        AccountActionsPresenter(
            getAccountRepository(),
            alertFactory,
            errorDispatcher,
            sinkManager,
            mediaRepository,
            { baseActivityOrNull() },
            { null },
            { null },
            { disposable },
        )
    }

    private val actionSheet by lazy { PhotoPreviewLauncher { baseActivityOrNull() } }
    private var listener: Listener? = null
    /**
     * The last argument is this fragment, which implements SeriesPresenter.SeriesListener and so
     * receives onSeriesSelected and onSeriesChanged.
     */
    private val seriesOptionsController by lazy { SeriesDetailPresenter(getSeriesRepository(), alertFactory, errorDispatcher, sinkManager, { baseActivityOrNull() }, { disposable }, { this }, this) }
    private val sharePresenter by lazy { ShareOptions({ baseActivityOrNull() }, { this }) }
    private val urlInteractor by lazy { InAppLinkHandler(bditInAppLink, modalDisplayUtil, { baseActivityOrNull() }) }
    /**
     * Bundles every helper above into one action handler, which createAdapter passes to
     * SeriesDetailAdapter so that list items can reach them.
     */
    private val seriesDetailAdapter by lazy { SeriesActionHandler({ baseActivityOrNull() }, actionSheet, urlInteractor, seriesOptionsController, sharePresenter, detailPresenter, statTargetProvider) }
    /**
     * The fragment supplier returns null once the fragment is detached, so the dialog has no
     * fragment to attach to at that point.
     */
    private val suggestionDialogHolder by lazy { SuggestionDialogLauncher({ baseActivityOrNull() }, { if (!isFragmentInvalid(this)) this else null }, currentUserConfigProvider) }
    /**
     * The cast holds because createViewModel always returns a SeriesDetailViewModel.
     */
    private val detailViewModel
        get() = viewModel as SeriesDetailViewModel

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val composerResultLauncher = registerForActivityResult(ComposerActivity.ComposerResultContract()) { result ->
        handleComposerResult(result)
    }

    val authorId: String?
        get() = detailViewModel.getAuthorId()

    val authorType: AuthorType?
        get() = detailViewModel.getAuthorType()

    val seriesId: String
        get() = detailViewModel.getSeriesId()

    /**
     * Only a BditCoreError whose errorCode is exactly "series-not-found" counts as not found here.
     * Any other cause type is left to the base class's decision.
     */
    override fun isSeriesNotFound(errorInfo: ErrorInfo): Boolean {
        val cause = errorInfo.cause
        return if (cause is BditCoreError) {
            cause.errorCode == "series-not-found"
        } else super.isSeriesNotFound(errorInfo)
    }

    /**
     * Implemented by the hosting activity. onAttach picks it up, and it then receives each loaded
     * series.
     */
    interface Listener {
        fun onSeriesEvent(seriesEntry: SeriesFragment)
    }

    override val screenName: String
        get() = "series:detail"

    /**
     * These must be assigned before first use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentUserConfigProvider: PromptGate
    lateinit var viewModelFactory: CurrentUserPreferences
    lateinit var seriesOptionsDialog: SeriesMenu
    lateinit var shareOptionDialog: ShareBottomMenu

    override fun getRecyclerView(): RecyclerView =
        binding.recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefresh

    // The hosting activity, or null while it is missing or no longer usable.
    private fun baseActivityOrNull(): BaseActivity? {
        val activity = activity
        // Reads activity a second time for the cast, which throws if the host is not a
        // BaseActivity.
        return if (activity != null && !isActivityInvalid(activity)) this.activity as BaseActivity else null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Listener leaves listener null, so loaded-series events
        // are dropped.
        if (context is Listener) {
            listener = context
        }
    }

    override fun createViewModel(): SeriesDetailViewModel {
        // viewModels scopes the instance to this fragment, so repeated calls return the same view
        // model while the fragment lives.
        val seriesViewModel = viewModels<SeriesDetailViewModel>().value
        // Arguments without a series id, as from newInstance(null), fail here with an
        // AssertionError.
        val seriesId = arguments?.getString(SERIES_DETAIL_SERIES_ID) ?: throw AssertionError("SeriesId must not be null")
        seriesViewModel.setSeriesId(seriesId)
        return seriesViewModel
    }

    override fun createAdapter(): SeriesDetailAdapter = SeriesDetailAdapter(appExecutors, seriesDetailAdapter)

    override fun usesEmptyState(): Boolean = false

    /**
     * Repeats the id assignment for a view model bound by the base class; any other view model
     * type is skipped by the safe cast.
     */
    override fun onViewModelBound(viewModel: ListLoaderViewModel) {
        (viewModel as? SeriesDetailViewModel)?.let {
            val seriesId = arguments?.getString(SERIES_DETAIL_SERIES_ID) ?: throw AssertionError("SeriesId must not be null")
            it.setSeriesId(seriesId)
        }
    }

    /**
     * The id parameter is ignored: the menu bundle carries the id of the series the view model
     * builds, and nothing opens if that build returns null.
     */
    override fun onSeriesSelected(id: String) {
        (viewModel as SeriesDetailViewModel).buildSeriesDetail()?.let { seriesDetail ->
            val data = Bundle()
            data.putString(SERIES_MENU_SERIES_ID, seriesDetail.series.id)
            seriesOptionsDialog.showMenuFromFragment(this, 4, data, seriesDetail)
        }
    }

    /**
     * Any UiEvent that is not an ActionEvent makes this cast throw ClassCastException.
     */
    override fun onUiEvent(event: UiEvent) {
        handleAction(event as ActionEvent)
    }

    // No actions are handled on this screen.
    fun handleAction(action: ActionEvent) {
    }

    override fun onSeriesChanged() {
        // The follow suggestion dialog opens with request code 2000 only when the prompt gate
        // reports the second prompt is due and the view model can build its state.
        if (currentUserConfigProvider.isSecondPromptDue()) {
            (viewModel as SeriesDetailViewModel).buildSuggestionDialogState()?.let { suggestionDialogState ->
                suggestionDialogHolder.showFollowSuggestionDialog(2000, Bundle(), suggestionDialogState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vQuarantined.bindData("", QuarantinedView.Data(QuarantinedView.QuarantineType.Series, "::NoStatTarget::"))
        binding.vQuarantined.setupViewListener(this)
        // flowWithLifecycle cancels collection when the view drops below RESUMED and restarts it
        // on return. A null state or null data sends nothing to the listener.
        viewLifecycleOwner.lifecycleScope.launch {
            detailViewModel.loadedState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { seriesData ->
                    seriesData?.data?.let { series ->
                        listener?.onSeriesEvent(series.seriesLoaded)
                    }
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            detailViewModel.quarantinedState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .collect { quarantined ->
                    binding.vQuarantined.isVisible = quarantined
                }
        }
    }

    /**
     * launcher2 is declared further down but is initialized during construction, before this can
     * be called.
     */
    override fun getLauncher() = launcher2

    override fun onShareRequested(norroVex: NorroVex, url: String, statTarget: String, isBillboard: Boolean) {
        // The type name is lowercased with the default locale, so a type named ABC is logged with
        // target "abc".
        val trackingProps = bundleOf("target" to norroVex.type.name.lowercase(Locale.getDefault()))
        TrackingHelper.logEvent(externalAnalyticsUtil, "share", trackingProps)

        val shareData = detailViewModel.buildShareRequest(norroVex, url, statTarget)
        // These keys must match the ones read in the request code 2 branch of onDialogResult,
        // which rebuilds the share data from this bundle.
        val data = bundleOf(
            SHARE_MENU_STAT_TARGET to shareData.statTarget,
            SHARE_MENU_URL to shareData.share.url,
            SHARE_MENU_ORIGIN to shareData.share.origin
        )
        shareOptionDialog.showMenuFromFragment(this, 2, data, shareData)
    }

    override fun onLinkSelected(url: String) {
        urlInteractor.accept(url)
    }

    // Results of the menus opened with request codes 2 (share), 4 (series options) and 2000 (suggestion dialog).
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // A missing stat target makes target!! throw. The share option is always rebuilt with
            // true, whatever the menu was opened with.
            2 -> data?.extras?.let {
                val target = it.getString(SHARE_MENU_STAT_TARGET)
                val url = it.getString(SHARE_MENU_URL)
                val origin = it.getParcelableCompat(SHARE_MENU_ORIGIN, NorroVex::class.java)
                shareOptionDialog.performAction(
                    requireActivity() as? BaseActivity,
                    resultCode,
                    ShareBottomMenu.ShareData(target!!, ShareBottomMenu.ShareData.ShareContent(origin, url), ShareBottomMenu.ShareData.ShareOption(true)),
                    sharePresenter
                )
            }
            4 -> data?.extras?.let {
                val seriesId = it.getString(SERIES_MENU_SERIES_ID)
                // A missing id returns from onDialogResult altogether. Otherwise the id is not
                // used further, because the series detail is rebuilt from the view model.
                seriesId ?: return
                (viewModel as SeriesDetailViewModel).buildSeriesDetail()?.let { seriesDetail ->
                    seriesOptionsDialog.handleItemClick(resultCode, seriesDetail, seriesOptionsController)
                }
            }
            // The extras must be present even though this branch does not read them. If they are
            // null, the suggestion action does not run.
            2000 -> data?.extras?.let {
                (viewModel as SeriesDetailViewModel).buildSuggestionDialogState()?.let { info ->
                    suggestionDialogHolder.runAction(resultCode, info, detailPresenter)
                }
            }
        }
    }

    override fun getActivityResultLauncher() =
        composerResultLauncher

    /**
     * On success the series is reloaded and a confirmation snackbar is shown, but only if the host
     * is a BaseActivity. A cancel does nothing.
     */
    private val launcher2 = registerForActivityResult(CreateSeriesActivity.ResultContract()) { result ->
        when (result) {
            is CreateSeriesActivity.CreateSeriesResult.Success -> {
                refreshSeries()
                (activity as? BaseActivity)?.let { activity ->
                    alertFactory.snackBar(activity, activity.getContentRootView(), getString(R.string.banner__series_updated))
                }
            }
            CreateSeriesActivity.CreateSeriesResult.Cancel -> {}
        }
    }

    fun refreshSeries() {
        // Restarts loading in the view model; results come back through the loadedState collection
        // set up in onViewCreated.
        detailViewModel.restart()
    }

    fun updateIdentity(identityId: String, identityType: AuthorType) {
        detailViewModel.setIdentity(identityId, identityType)
    }

    /**
     * A successful composer result is passed to the host activity with isOfficialAccount always
     * false. If the host is not a BaseActivity, nothing happens.
     */
    private fun handleComposerResult(result: ComposerActivity.ComposerResult) {
        val activity = (activity as? BaseActivity)
        when (result) {
            is ComposerActivity.ComposerResult.Success -> activity?.handleComposerResult(
                articleId = result.articleId,
                authorId = result.authorId,
                articleStatus = result.articleStatus,
                availableBoostCredit = result.availableBoostCredit,
                isOfficialAccount = false
            )

            ComposerActivity.ComposerResult.Cancel -> {}
        }
    }

    companion object {

        private const val SERIES_DETAIL_SERIES_ID = "SERIES_DETAIL_SERIES_ID"
        private const val SERIES_MENU_SERIES_ID = "SHARE_MENU__BOTTOM_SHEET_SERIES_ID"
        private const val SHARE_MENU_STAT_TARGET = "SHARE_MENU__BOTTOM_SHEET_STAT_TARGET"
        private const val SHARE_MENU_URL = "SHARE_MENU__BOTTOM_SHEET_URL"
        private const val SHARE_MENU_ORIGIN = "SHARE_MENU__BOTTOM_SHEET_ORIGIN"

        /**
         * newInstance accepts any bundle, so arguments should come from here; otherwise
         * createViewModel throws when it finds no series id.
         */
        fun createArguments(seriesId: String) = Bundle().apply {
            putString(SERIES_DETAIL_SERIES_ID, seriesId)
        }

        fun newInstance(args: Bundle?) = SeriesDetailFragment().apply {
            arguments = args
        }
    }
}
