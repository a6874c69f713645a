/*
 * Shows a purchased voucher's code screen and lets the user redeem it. When the list view model is
 * ready it receives the code from the fragment arguments, and its status flow sets whether the
 * "use now" button is enabled and whether its container is visible. A tap disables the button and
 * opens a confirmation dialog under a fixed request code. The dialog result either re-enables the
 * button or asks the view model to redeem. Copy, link and photo callbacks from the list go to
 * lazily built helpers that reach the host activity through suppliers, which skip an activity that
 * is destroyed or finishing.
 */
package app.hilt.fragment7

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics2.AnalyticsTracker
import app.analytics5.ClickTracker
import app.base.ActionEvent
import app.base.ConstantsHolder
import app.base.ListLoaderViewModel
import app.adapter3.DaoListManager
import app.callback.InAppLinkHandler
import app.callback.StringCallback as UrlInteractor
import app.clipboard.ClipboardCopier
import app.clipboard.TextConsumer
import app.detail.adapter.DetailItemAdapter
import app.feed.util.UrlOpener
import app.lifecycle.LifecycleChecks
import app.photo.preview.PhotoPreviewLauncher
import app.listener.ActionListener
import app.toggle.VoucherRedeemViewModel
import app.toggle.VoucherRedeemViewModel.RedeemState
import app.ui.sheet.DialogListener
import app.voucher.action.VoucherActionHandler
import app.voucher.action.VoucherActions
import app.voucher.ui.VoucherCodeView
import app.voucher.ui.LocationListView
import com.branotix.util.photo.PhotoInfo
import detailcallbacks.DetailScreenCallbacks
import app.reservation.view.PurchasedReservationView
import torrotec.ReserveUseDialogLauncher
import app.binding.MyVoucherQrBinding
import app.base2.BaseActivity as BditActivityBase
import kotlinx.coroutines.launch

/**
 * 이용권 코드 표시 Fragment (reserve:purchased:detail:code)
 */
class VoucherCodeFragment :
    HiltFragmentBase<MyVoucherQrBinding>(MyVoucherQrBinding::inflate),
    ActionListener,
    PurchasedReservationView.PaymentDetailListener,
    VoucherCodeView.Listener,
    AnalyticsTracker.AnalyticsCallback,
    DetailScreenCallbacks,
    DialogListener {

    companion object {
        private const val ARG_VOUCHER_CODE = "IN_EX_VOUCHER_CODE"
        /**
         * Request code that onDialogResult matches, so results for any other request code are
         * ignored.
         */
        private const val REQ_USE_NOW = 999

        /**
         * Building the fragment here stores the code under ARG_VOUCHER_CODE, where voucherCode
         * reads it back; without that argument voucherCode falls back to an empty string.
         */
        fun newInstance(code: String): VoucherCodeFragment {
            return VoucherCodeFragment().apply {
                arguments = bundleOf(ARG_VOUCHER_CODE to code)
            }
        }
    }

    override val screenName: String get() = "reserve:purchased:detail:code"
    override fun findSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout
    override fun getRecyclerView(): RecyclerView = binding.rvContainer

    /**
     * Lazy, so the arguments are read on first use, which is onViewModelReady.
     */
    private val voucherCode: String by lazy { arguments?.getString(ARG_VOUCHER_CODE) ?: "" }

    /**
     * The activity is looked up through a lambda on each use rather than captured at creation.
     */
    override val urlInteractor: UrlInteractor by lazy { InAppLinkHandler(inAppLink, modalDisplayUtil, { getBditActivity() }) }
    private val textConsumer: TextConsumer by lazy { createContextProvider() }
    /**
     * Only copyToClipboard is called on this, from onCopyClicked.
     */
    private val clipboardHelper: VoucherActions by lazy { createClipboardDelegate() }
    private val confirmLauncher: ReserveUseDialogLauncher by lazy { createConfirmLauncher() }
    override fun shouldRefreshOnResume(): Boolean = true

    fun handleAction(action: ConstantsHolder) {}

    override fun createViewModel(): ListLoaderViewModel {
        // viewModels() scopes the instance to this fragment, so repeated calls return the same
        // VoucherRedeemViewModel.
        val viewModel: VoucherRedeemViewModel by viewModels()
        return viewModel
    }

    /**
     * Safe cast: returns null when there is no activity, it is destroyed or finishing, or it is
     * not a BditActivityBase.
     */
    private fun getBditActivityOrNull(): BditActivityBase? {
        return activity?.takeUnless { LifecycleChecks.isDestroyedOrFinishing(it) }?.let { it as? BditActivityBase }
    }

    private fun createClipboardDelegate(): VoucherActionHandler {
        return VoucherActionHandler({ getBditActivityOrNull() })
    }

    private fun observeUseNowState() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed
        // and binding is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // If the view model has another type, or statusFlow is null, nothing is collected and
            // the button keeps its layout state.
            val vm = getViewModelSafely() as? VoucherRedeemViewModel ?: return@launch
            vm.statusFlow?.collect { state ->
                when (state) {
                    // DISABLE keeps the container visible with the button greyed out; GONE hides
                    // the whole container.
                    RedeemState.DISABLE -> {
                        binding.btnUseNow.isEnabled = false
                        binding.vUseNowContainer.visibility = View.VISIBLE
                    }
                    RedeemState.ENABLE -> {
                        binding.btnUseNow.isEnabled = true
                        binding.vUseNowContainer.visibility = View.VISIBLE
                    }
                    RedeemState.GONE -> {
                        binding.btnUseNow.isEnabled = false
                        binding.vUseNowContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun createAdapter(): DaoListManager {
        return DetailItemAdapter(appExecutors, this)
    }

    private fun createContextProvider(): ClipboardCopier {
        return ClipboardCopier({ unwrapContext() })
    }

    private fun createConfirmLauncher(): ReserveUseDialogLauncher = ReserveUseDialogLauncher()

    private fun onUseNowClicked(view: View) {
        // Disabled before the dialog opens so repeated taps cannot stack dialogs. LATER re-enables
        // it; after CONFIRM it stays disabled until the status flow emits again.
        binding.btnUseNow.isEnabled = false
        confirmLauncher.showReserveUseDialog(this, REQ_USE_NOW, Bundle())
    }

    private fun setupUseNowButton() {
        // The first lambda supplies the analytics tag reported for the click; the second runs the
        // handler.
        ClickTracker.setDebouncedClickListener(binding.btnUseNow, {
            "reserve:purchased:detail:code:button:use_now"
        }, { this.onUseNowClicked(it) })
    }

    private fun getBditActivity(): BditActivityBase? {
        // Same check as getBditActivityOrNull, but with a plain cast instead of a safe cast.
        return activity?.takeUnless { LifecycleChecks.isDestroyedOrFinishing(it) }?.let { it as BditActivityBase }
    }

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        (viewModel as? VoucherRedeemViewModel)?.submitCode(voucherCode)
    }

    // 사용 확인 다이얼로그 결과: resultCode는 선택지 enum의 순번
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQ_USE_NOW) {
            // resultCode is taken as an ordinal into entries. For example, 0 selects the first
            // declared choice. The value must lie within the entries range.
            when (ReserveUseDialogLauncher.ReserveUseChoice.entries[resultCode]) {
                ReserveUseDialogLauncher.ReserveUseChoice.LATER -> { binding.btnUseNow.isEnabled = true }
                ReserveUseDialogLauncher.ReserveUseChoice.CONFIRM -> (getViewModelSafely() as? VoucherRedeemViewModel)?.redeemVoucher()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, then the button listener and the flow collection, both of which use
        // binding.
        super.onViewCreated(view, savedInstanceState)
        setupUseNowButton()
        observeUseNowState()
    }

    override fun onCopyClicked() {
        val vm = getViewModelSafely() as? VoucherRedeemViewModel ?: return
        // A null ticket code means nothing is copied.
        vm.getTicketCode()?.let { clipboardHelper.copyToClipboard(it) }
    }

    /**
     * Hands the code to the ClipboardCopier, whose context comes from unwrapContext at call time.
     */
    override fun onCodeCopied(code: String) = textConsumer.accept(code)
    override fun onUrlClicked(url: String?) { url?.let { urlInteractor.accept(it) } }
    override fun onViewStateChanged(state: ActionEvent) { handleAction(state as ConstantsHolder) }
    override fun onPaymentDetailClick(paymentId: String?) {}
    override fun onLocationSelected(location: LocationListView.Data.Location) {}
    override fun onPhotoClicked(photosOriginal: List<*>, index: Int, view: View) {}
    /** The merchant's photo: the photo viewer, as the voucher's detail screen opens it. */
    override fun onPhotoSelected(photos: List<PhotoInfo>, startIndex: Int, view: View) =
        PhotoPreviewLauncher { getBditActivityOrNull() }.startPhotoPreview(photos, "", startIndex, view)
    /**
     * Delegates to UrlOpener with this fragment, unlike onUrlClicked, which goes through
     * urlInteractor.
     */
    override fun openUrl(url: String) = UrlOpener.openUrl(this, url)
    override fun onResult(viewTag: String) {}
}
