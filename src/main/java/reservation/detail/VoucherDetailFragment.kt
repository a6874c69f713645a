/*
 * Shows one voucher's details as a refreshable list fed by a view model, plus a buy-now bar. The
 * bar's visibility and data come from state actions that the view model emits. The voucher id
 * travels in the fragment arguments: newInstance stores it, setVoucherIdFromArguments hands it to
 * the view model, and startPurchaseReview reads it again at purchase time. Photo preview, location
 * tracking, in-app links and clipboard work go to lazily built helpers that get lambdas instead of
 * the activity, so every lookup checks the activity's lifecycle at call time. Sharing opens a menu
 * with request code 2, and its result returns through onDialogResult.
 */
package reservation.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.screen.ActivityExtras
import app.screen.AnimationConfig
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import com.branotix.sink.models.StatActionDto
import app.binding.FragmentVoucherDetailBinding
import app.base2.BaseActivity as BditActivityBase
import com.meltatra.longtunman.feature.reservation.detail.view.VoucherDetailBuyNowView
import com.meltatra.longtunman.feature.reservation.review.activity.VoucherPurchaseReviewActivity
import app.detail.adapter.DetailItemAdapter
import detailcallbacks.DetailScreenCallbacks
import app.constants.alpha.BuyNowViewModel
import app.voucher.ui.LocationListView
import app.voucher.ui.PhotoBillboardView
import app.ui.sheet.DialogListener
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.error.ErrorInfo
import app.callback.InAppLinkHandler
import app.callback.StringCallback
import javax.inject.Inject
import app.lifecycle.LifecycleChecks
import app.lifecycle.isFragmentDetached
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.analytics2.AnalyticsTracker
import app.analytics2.LocationActionsImpl
import app.analytics2.LocationRepository
import app.photo.preview.PhotoPreviewLauncher
import app.voucher.share.VoucherShareMenu
import app.feed.util.UrlOpener
import app.injection2.ApplicationHolder
import com.branotix.util.photo.PhotoInfo

class VoucherDetailFragment :
    BaseListFragment<FragmentVoucherDetailBinding>(FragmentVoucherDetailBinding::inflate),
    PhotoBillboardView.Listener,
    DetailScreenCallbacks,
    VoucherDetailBuyNowView.Listener,
    AnalyticsTracker.AnalyticsCallback,
    DialogListener {

    companion object {
        /**
         * Argument key for the voucher id, written by newInstance and read by both
         * setVoucherIdFromArguments and startPurchaseReview.
         */
        private const val IN_EX_VOUCHER_ID = "IN_EX_VOUCHER_ID"

        /**
         * The id goes into arguments rather than a field, so Android restores it when it recreates
         * the fragment.
         */
        fun newInstance(voucherId: String): VoucherDetailFragment {
            val fragment = VoucherDetailFragment()
            fragment.arguments = bundleOf(IN_EX_VOUCHER_ID to voucherId)
            return fragment
        }
    }

    // Variables
    @Inject
    lateinit var locationManager: LocationRepository

    @Inject
    lateinit var reservationDetailOptionsDialog: VoucherShareMenu

    private var loading = false

    // Delegates
    private val photoViewer by lazy { createPhotoViewerHelper() }

    /**
     * The safe cast yields null when viewModel is not a BuyNowViewModel, so the callers below skip
     * their work instead of throwing.
     */
    private val detailViewModel: BuyNowViewModel?
        get() = viewModel as? BuyNowViewModel

    /**
     * Built on first use, so bditInAppLink and modalDisplayUtil must already be available when a
     * link is first handled.
     */
    override val urlInteractor: StringCallback by lazy { createUrlInteractor() }

    private val locationTracker: AnalyticsTracker by lazy { createLocationTracker() }

    private val analyticsHelper: TextConsumer by lazy { createAnalyticsHelper() }

    // BaseListFragment inherited
    override val screenName: String
        get() = "reserve:detail"
    override val usesAppBarLayout: Boolean
        get() = true
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = viewBinding.swipeRefreshLayout
    override val recyclerView: RecyclerView
        get() = viewBinding.recyclerView

    // Methods
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bar stays hidden until the first BuyNowSectionInfo action sets its visibility in
        // bindBuyNow.
        viewBinding.vBuyNow.isVisible = false // initial state
        viewBinding.vBuyNow.setupViewListener(this)
    }

    override fun createViewModel(): ListLoaderViewModel {
        // Reading the viewModels delegate creates, or reuses, a BuyNowViewModel scoped to this
        // fragment.
        val viewModel by viewModels<BuyNowViewModel>()
        return viewModel
    }

    override fun setVoucherIdFromArguments(viewModel: ListLoaderViewModel) {
        // Without an id in the arguments, no voucher is selected and the method returns early.
        val voucherId = arguments?.getString(IN_EX_VOUCHER_ID) ?: return
        (viewModel as? BuyNowViewModel)?.selectVoucher(voucherId)
    }

    override fun createAdapter(): DaoListManager {
        return DetailItemAdapter(itemContext, this)
    }

    override fun onActionReceived(action: ActionEvent) {
        // Assumes the view model emits only BuyNowState actions, because the cast is unchecked.
        bindBuyNow(action as BuyNowViewModel.BuyNowState)
    }

    /**
     * Returning true marks every error as handled here.
     */
    override fun handleEvent(e: ErrorInfo): Boolean {
        return true
    }

    override val isLoading: Boolean
        get() = loading

    override fun openUrl(url: String) {
        UrlOpener.openUrl(this, url)
    }

    override fun onPhotoClick(photosOriginal: List<*>, index: Int, view: ImageView) {
        // This callback gets an untyped list, so only PhotoInfo entries are passed on to the
        // preview.
        photoViewer.startPhotoPreview(photosOriginal.filterIsInstance<PhotoInfo>(), "", index, view)
    }

    override fun onPhotoSelected(photosOriginal: List<PhotoInfo>, index: Int, view: View) {
        photoViewer.startPhotoPreview(photosOriginal, "", index, view)
    }

    override fun onLocationSelected(location: LocationListView.Data.Location) {
        // The first call also builds locationTracker through its lazy delegate.
        locationTracker.setLocation(location.latitude, location.longitude)
    }

    override fun onTermsLinkClicked() {
        // The terms URL is resolved into an in-app intent and started only after the login check.
        val url = ApplicationHolder.getApplication().getUrlBuilder().termsReserveUrl()
        val linkIntent = bditInAppLink.resolveIntent(requireContext(), url)
        modalDisplayUtil.startWithLoginCheck(activity, linkIntent)
    }

    // ClickView

    override fun onBuyNow(count: Int) {
        // Nothing happens when the fragment is detached or the host is not a BditActivityBase, and
        // the purchase starts only after the authentication check runs its callback.
        context?.let { applicationContext ->
            activity?.let { activityContext ->
                (activityContext as? BditActivityBase)?.checkAuthenWithDefaults {
                    startPurchaseReview(applicationContext, count)
                }
            }
        }
    }

    private fun startPurchaseReview(context: Context, count: Int) {
        // Throws if the arguments lack the id, but newInstance always sets it.
        val voucherId = arguments?.getString(IN_EX_VOUCHER_ID)!!
        // The wallet id is null when there is no current business or it has no wallet, and it is
        // passed on as is.
        val walletId = currentUserProvider.currentBusiness?.wallet?.id
        val intent = VoucherPurchaseReviewActivity.createIntent(context, voucherId, walletId, count)
        val config = AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM
        // The four resources of OPEN_BOTTOM_CLOSE_BOTTOM are sent as extras under these keys for
        // the open and close transitions.
        intent.putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", config.res1)
        intent.putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", config.res2)
        intent.putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", config.res3)
        intent.putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", config.res4)
        ActivityExtras.startActivityWithAnimations(context, intent)
    }

    // BindBuyNow
    fun bindBuyNow(action: BuyNowViewModel.BuyNowState) {
        // Only BuyNowSectionInfo is handled, and any other state is ignored.
        when (action) {
            is BuyNowViewModel.BuyNowState.BuyNowSectionInfo -> {
                // Each section action resets the visibility and rebinds all fields, so the bar
                // always mirrors the latest state.
                viewBinding.vBuyNow.isVisible = action.isVisible
                viewBinding.vBuyNow.bindData(
                    "ID_RESERVATION_DETAIL_BUY_NOW_VIEW",
                    VoucherDetailBuyNowView.Data(
                        action.count,
                        action.limitPerOrder,
                        action.availableSummary,
                        action.voucherStatusSummary,
                        action.active,
                        action.soldOut,
                        action.statTarget,
                    )
                )
            }
        }
    }

    // OptionsDialog
    fun showOptionsDialog() {
        // The share is tracked only when both the view model and a voucher name exist, but the
        // menu opens either way.
        detailViewModel?.getVoucherName()?.let {
            sinkManager.trackAction(it, StatActionDto.ActionType.ACTION_SHARE)
        }
        // Request code 2 must match the check in onDialogResult, or the chosen option is never
        // acted on.
        reservationDetailOptionsDialog.showMenuFromFragment(
            this,
            2,
            Bundle(),
            VoucherShareMenu.EmptyParam
        )
    }

    // ActivityResult
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2 is the request code used by showOptionsDialog
        if (requestCode == 2) {
            // The selected option receives the voucher code and the clipboard helper, and does
            // nothing when the view model is not a BuyNowViewModel.
            detailViewModel?.let { detailViewModel ->
                reservationDetailOptionsDialog.onOptionSelected(
                    requireContext(),
                    resultCode,
                    detailViewModel.getVoucherCode(),
                    analyticsHelper
                )
            }
        }
    }

    /* DialogListener */
    override fun onResult(viewTag: String) {
    }

    fun onDismiss() {
    }

    // #region Delegates - ClipboardCopier

    private fun createAnalyticsHelper(): ClipboardCopier {
        // The context is looked up lazily, so the helper gets null once the activity is gone.
        return ClipboardCopier { getAnalyticsContext() }
    }

    // #endregion

    // #region Delegates - LocationTracker

    private fun asLocationListener(): AnalyticsTracker.AnalyticsCallback {
        // Passed as a lambda, so the tracker reaches this fragment as its callback.
        return this
    }

    private fun getBditActivity(): BditActivityBase? {
        // Returns null for a destroyed or finishing activity, and the host must be a
        // BditActivityBase for the cast to hold.
        activity?.takeIf { !LifecycleChecks.isDestroyedOrFinishing(it) }?.let {
            return activity as BditActivityBase
        }
        return null
    }

    private fun getFragmentIfAttached(): Fragment? {
        // Gives the tracker this fragment only while it is attached.
        if (!isFragmentDetached()) {
            return this
        }
        return null
    }

    private fun getPageTracker(): CompositeDisposable {
        // The tracker's subscriptions go into this fragment's disposables, which ties them to its
        // lifecycle.
        return disposables()
    }

    private fun createLocationTracker(): LocationActionsImpl {
        // Lambdas are passed so that the activity, the fragment and the disposables are looked up
        // when they are needed, not captured at build time.
        return LocationActionsImpl(
            { asLocationListener() },
            sinkManager,
            currentUserProvider,
            { getBditActivity() },
            { getFragmentIfAttached() },
            { getPageTracker() },
            errorDispatcher,
            alertFactory,
            locationManager
        )
    }

    // #endregion

    // #region Delegates - PhotoViewerCallback

    private fun getPhotoViewerActivity(): BditActivityBase? {
        // Same lifecycle guard, used by the photo preview launcher.
        activity?.takeIf { !LifecycleChecks.isDestroyedOrFinishing(it) }?.let {
            return activity as BditActivityBase
        }
        return null
    }

    // #endregion

    // #region Delegates - PhotoPreviewLauncher

    private fun createPhotoViewerHelper(): PhotoPreviewLauncher {
        return PhotoPreviewLauncher { getPhotoViewerActivity() }
    }

    // #endregion

    // #region Delegates - UrlInteractor

    private fun createUrlInteractor(): InAppLinkHandler {
        return InAppLinkHandler(bditInAppLink, modalDisplayUtil) { getUrlSourceActivity() }
    }

    // #endregion

    // #region Delegates - UrlInteractorCallback

    private fun getUrlSourceActivity(): BditActivityBase? {
        // Same lifecycle guard, used by the in-app link handler.
        activity?.takeIf { !LifecycleChecks.isDestroyedOrFinishing(it) }?.let {
            return activity as BditActivityBase
        }
        return null
    }

    // #endregion

    // #region Delegates - ClipboardCopier callback

    private fun getAnalyticsContext(): Context? {
        // NOTE: Assuming that the context is always the bdit activity.
        activity?.takeIf { !LifecycleChecks.isDestroyedOrFinishing(it) }?.let {
            // Same lifecycle guard, returning the activity as the context for clipboard work.
            return activity as BditActivityBase
        }
        return null
    }

    // #endregion
}
