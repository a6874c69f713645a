/*
 * Shows the detail screen for one purchased voucher, whose code arrives in the fragment arguments.
 * The base fragment builds the list adapter and view model through createAdapter and
 * createViewModel; once ready, onViewModelReady asks PurchaseDetailViewModel to redeem the stored
 * code. observeStates then mirrors the view model's button state onto the see-code button.
 * Callbacks from the list's views (location, copy, payment detail, photos, links) are forwarded to
 * lazily built helpers, most of which look up the host activity only while it is not destroyed.
 */
package app.hilt.fragment6

import app.feed.util.UrlOpener
import detailcallbacks.DetailScreenCallbacks
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics2.AnalyticsTracker
import app.analytics2.LocationActionsImpl
import app.analytics2.LocationRepository
import app.base.ActionEvent
import app.base.ConstantsHolder
import app.base.ListLoaderViewModel
import app.callback.InAppLinkHandler
import app.callback.StringCallback
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import app.voucher.action.VoucherActionHandler
import app.voucher.action.VoucherActions
import app.error.ErrorInfo
import com.branotix.util.photo.PhotoInfo
import app.lifecycle.isActivityDestroyed
import app.lifecycle.isFragmentDetached
import app.adapter3.DaoListManager
import app.photo.preview.PhotoPreviewLauncher
import app.reservation.contract.VoucherDetailContract
import app.reservation.view.PurchasedReservationView
import app.analytics5.setDebouncedClickListener
import app.detail.adapter.DetailItemAdapter
import app.voucher.ui.LocationListView
import app.voucher.ui.VoucherCodeView
import app.binding.MyVoucherDetailBinding
import app.base2.BaseActivity as BditActivityBase
import com.meltatra.longtunman.feature.reservation.myVoucher.qr.activity.MyVoucherQrActivity
import com.meltatra.longtunman.feature.sponsor.billing.detail.activity.PaymentDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import feature.purchase.PurchaseDetailViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects locationManager when the fragment attaches, so the lazy locationPresenter that
 * reads it must not be touched before then.
 */
@AndroidEntryPoint
class VoucherDetailFragment :
    BaseHiltFragment<MyVoucherDetailBinding>(MyVoucherDetailBinding::inflate),
    VoucherDetailContract,
    DetailScreenCallbacks,
    LocationListView.LocationListener,
    PurchasedReservationView.PaymentDetailListener,
    VoucherCodeView.Listener,
    AnalyticsTracker.AnalyticsCallback {

    @Inject
    lateinit var locationManager: LocationRepository
    /**
     * The lambda re-resolves the activity on every call rather than capturing it once. It yields
     * null when there is no activity, when the activity is destroyed, or when it is not a
     * BditActivityBase.
     */
    private val clipboardHelper: VoucherActions by lazy {
        VoucherActionHandler { activity?.let { if (!it.isActivityDestroyed()) activity as? BditActivityBase else null } }
    }
    private val copyTracker: TextConsumer by lazy { ClipboardCopier { unwrapContext() } }
    private val photoViewer by lazy {
        PhotoPreviewLauncher { activity?.let { if (!it.isActivityDestroyed()) activity as BditActivityBase else null } }
    }
    private val linkDispatcher by lazy {
        InAppLinkHandler(inAppLink, modalDisplayUtil) {
            activity?.let { if (!it.isActivityDestroyed()) activity as BditActivityBase else null }
        }
    }
    /**
     * Created only on the first location selection. getFragment returns null once the fragment is
     * detached, and getActivity returns null once the activity is destroyed.
     */
    private val locationPresenter: AnalyticsTracker by lazy {
        LocationActionsImpl(
            getBuilderOptions = { this },
            sinkManager = sinkManager,
            currentUserProvider = currentUserProvider,
            getActivity = { activity?.let { if (!it.isActivityDestroyed()) activity as BditActivityBase else null } },
            getFragment = { this.takeIf { !isFragmentDetached() } },
            getDisposable = { getDisposables() },
            errorDialog = errorDialog,
            alertDialog = alertDialog,
            locationManager = locationManager
        )
    }

    companion object {
        private const val VOUCHER_CODE = "IN_EX_VOUCHER_CODE"

        /**
         * Stores the code under VOUCHER_CODE so that voucherCode can read it back after
         * recreation.
         */
        fun newInstance(code: String) = VoucherDetailFragment().apply {
            arguments = bundleOf(
                VOUCHER_CODE to code
            )
        }
    }

    /**
     * A missing or null argument becomes an empty string. requireArguments throws if the fragment
     * was created without any arguments bundle.
     */
    private val voucherCode by lazy { requireArguments().getString(VOUCHER_CODE) ?: "" }

    fun onAction(action: ConstantsHolder) {

    }

    override fun onLocationSelected(location: LocationListView.Data.Location) {
        locationPresenter.setLocation(location.latitude, location.longitude)
    }

    override fun isSwipeRefreshEnabled(): Boolean = true

    override fun onCodeCopied(code: String) {
        copyTracker.accept(code)
    }

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView = binding.rvContainer

    override val screenName: String get() = "reserve:purchased:detail"

    override val urlInteractor: StringCallback get() = linkDispatcher

    override fun openUrl(url: String) = UrlOpener.openUrl(this, url)

    override fun onPhotoSelected(photos: List<PhotoInfo>, startIndex: Int, view: View) =
        photoViewer.startPhotoPreview(photos, "", startIndex, view)

    /**
     * Null messages are dropped. Non-null ones go to linkDispatcher through urlInteractor.
     */
    override fun showMessage(message: String?) { message?.let { urlInteractor.accept(it) } }

    override fun createAdapter(): DaoListManager = DetailItemAdapter(appExecutors, this)

    override fun openPhotoViewer(photosOriginal: List<String?>, index: Int, view: View) {
        // Null URLs are removed, and each remaining string is wrapped as a PhotoInfo with a parsed
        // Uri and zero dimensions.
        photoViewer.startPhotoPreview(photosOriginal.filterNotNull().map { PhotoInfo(null, Uri.parse(it), null, 0, 0) }, "", index, view)
    }

    override fun createViewModel(): ListLoaderViewModel {
        return viewModels<PurchaseDetailViewModel>().value
    }

    /**
     * Starts loading by redeeming the argument code. If the view model is not a
     * PurchaseDetailViewModel, nothing is requested.
     */
    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        (viewModel as? PurchaseDetailViewModel)?.redeemCode(voucherCode)
    }

    /**
     * Does nothing unless both the activity and paymentId are present.
     */
    override fun onPaymentDetailClick(paymentId: String?) {
        activity?.let { activity ->
            paymentId?.let {
                // This local shadows the property. It takes the code from the view model, so it is
                // null if no PurchaseDetailViewModel is available, and null is then passed to the
                // intent.
                val voucherCode =
                    (getViewModelSafely() as? PurchaseDetailViewModel)?.getVoucherCode()
                activity.startActivity(
                    PaymentDetailActivity.createVoucherIntent(
                        activity,
                        it,
                        voucherCode
                    )
                )
            }
        }
    }

    /**
     * Every error is reported with a dialog.
     */
    override fun shouldShowErrorDialog(e: ErrorInfo): Boolean {
        return true
    }

    override fun onViewStateChanged(viewState: ActionEvent) {
        onAction(viewState as ConstantsHolder)
    }

    override fun onItemClick(viewTag: String) {}

    override fun onResult(viewTag: String) {}

    /**
     * The button wiring and state collection run after super, so the base setup happens first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSeeCodeButton()
        observeStates()
    }

    private fun bindSeeCodeButton() {
        // The lambda supplies the analytics tag for the debounced click. The QR screen receives
        // the argument code, not the view model's code.
        binding.btnSeeCode.setDebouncedClickListener({ "reserve:purchased:detail:button:see_code" }) {
            activity?.let { activity ->
                activity.startActivity(MyVoucherQrActivity.createIntent(activity, voucherCode))
            }
        }
    }

    private fun observeStates() {
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // never touches a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // The view model is read once. If it is unavailable at this point, the button state is
            // never observed for this view.
            val viewModel = getViewModelSafely() as? PurchaseDetailViewModel

            viewModel?.getButtonStateFlow()?.collect { buttonState ->
                when (buttonState) {
                    // DISABLE keeps the button visible but unclickable, while GONE both hides and
                    // disables it.
                    PurchaseDetailViewModel.ButtonState.DISABLE -> {
                        binding.btnSeeCode.isEnabled = false
                        binding.btnSeeCode.isGone = false
                    }

                    PurchaseDetailViewModel.ButtonState.ENABLE -> {
                        binding.btnSeeCode.isEnabled = true
                        binding.btnSeeCode.isGone = false
                    }

                    PurchaseDetailViewModel.ButtonState.GONE -> {
                        binding.btnSeeCode.isEnabled = false
                        binding.btnSeeCode.isGone = true
                    }
                }
            }
        }
    }

    /**
     * Copies the view model's code, and does nothing when that code is null.
     */
    override fun copyVoucherCode() {
        val voucherCode = (getViewModelSafely() as? PurchaseDetailViewModel)?.getVoucherCode()
        voucherCode?.let { nonNullVoucherCode ->
            clipboardHelper.copyCode(nonNullVoucherCode)
        }
    }

}
