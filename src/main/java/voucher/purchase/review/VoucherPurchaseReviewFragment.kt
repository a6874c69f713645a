/*
 * Shows the review step of a voucher purchase and relays the user's choices to a
 * VoucherPurchaseViewModel. newInstance packs the voucher id, quantity and wallet id into the
 * arguments, and initializeViewModel hands them to the view model. The terms checkbox, the terms
 * links and the continue button report to the view model, and two state flows drive the progress
 * bar and the continue button while the screen is resumed. Events from the view model come back
 * through handleAction and either open card creation or the billing payment screen, or show a
 * snackbar. The results of those screens either refresh the invoice or finish the host activity.
 */
package voucher.purchase.review

import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.base2.BaseActivity
import app.constants.beta.VoucherPurchaseViewModel
import app.deeplink.DeepLinkRouter
import app.error.ErrorInfo
import app.payment.ui3.PaymentMethodAdapter
import app.screen.AnimationConfig
import app.ui.alert.DialogDefaults
import app.ui.alert.AlertFactory.ButtonColor
import app.analytics5.setDebouncedClickListener
import app.binding.FragmentVoucherPurchaseReviewBinding
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.common.fund.interactor.CardAction
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate.activity.CreditCardCreateActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.listener.ViewListener

class VoucherPurchaseReviewFragment :
    BaseViewModelFragment<FragmentVoucherPurchaseReviewBinding>(
        FragmentVoucherPurchaseReviewBinding::inflate,
    ) {
    /**
     * This is the value isReadyFlag reports; within this class it keeps its initial false.
     */
    private var isReady = false
    override val screenName: String = "reserve:review"
    private val hasToolbar: Boolean = true

    /**
     * The second and fourth terms listeners use both injected fields, so injection must finish
     * before those links can be tapped.
     */
    @Inject
    lateinit var bditUrlPaths: AppUrlBuilder

    @Inject
    lateinit var bditInAppLink: DeepLinkRouter

    /**
     * This must run after the binding exists, which is why onViewCreated calls it only after
     * super.onViewCreated.
     */
    private fun bindViews() {
        with(binding) {
            // A clickable view consumes the touches it receives, so while it is visible the
            // progress bar absorbs taps in its area.
            progressBar.appProgressBar.isClickable = true
            // If the view model is not a VoucherPurchaseViewModel, the safe cast makes the change
            // go unreported.
            termCheckBox.setOnCheckedChangeListener { _, isChecked ->
                (getViewModel() as? VoucherPurchaseViewModel)?.setConfirmationChecked(isChecked)
            }
            // Tapping the first or third terms text flips the checkbox, which fires the listener
            // above, so the view model sees the same change as a direct tap.
            termAndCondition1.setDebouncedClickListener(
                viewTag = {
                    provideTermOneText()
                },
                listener = {
                    binding.termCheckBox.isChecked = !binding.termCheckBox.isChecked
                },
            )

            termAndCondition3.setDebouncedClickListener(
                viewTag = {
                    provideTermThreeText()
                },
                listener = {
                    binding.termCheckBox.isChecked = !binding.termCheckBox.isChecked
                },
            )

            // The second and fourth terms open pages through the deep link router, and a tap does
            // nothing while the fragment has no activity.
            termAndCondition2.setDebouncedClickListener(
                viewTag = {
                    provideTermTwoText()
                },
                listener = {
                    activity?.let {
                        val intent =
                            bditInAppLink.resolveIntent(
                                it,
                                bditUrlPaths.termsReserveUrl(),
                            )
                        it.startActivity(intent)
                    }
                },
            )

            termAndCondition4.setDebouncedClickListener(
                viewTag = {
                    provideTermFourText()
                },
                listener = {
                    activity?.let {
                        val intent =
                            bditInAppLink.resolveIntent(
                                it,
                                bditUrlPaths.termsUrl(),
                            )
                        it.startActivity(intent)
                    }
                },
            )
            // The button only forwards the tap, and whether it can be pressed is set by the
            // submitEnabledFlow collector in onViewCreated.
            buttonContinue.setDebouncedClickListener(
                viewTag = {
                    provideContinueText()
                },
                listener = {
                    (getViewModel() as? VoucherPurchaseViewModel)?.onSubmitClick()
                },
            )
        }
    }

    /**
     * This and the three providers below return null, and that value is what each listener gets as
     * its viewTag.
     */
    private fun provideTermOneText() =
        null

    private fun provideTermThreeText() =
        null

    private fun provideTermTwoText() =
        null

    private fun provideTermFourText() =
        null

    private fun provideContinueText() = null

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.swipeRefreshLayout

    override fun initializeViewModel(viewModel: ListLoaderViewModel) {
        // Both ids are required, and a missing string key makes the !! throw a
        // NullPointerException; a missing quantity reads as 0. newInstance always sets all three
        // keys.
        val walletId = requireArguments().getString(IN_EX_WALLET_ID)!!
        val voucherId = requireArguments().getString(IN_EX_VOUCHER_ID)!!
        val quantity = requireArguments().getInt(IN_EX_QUANTITY)

        (viewModel as? VoucherPurchaseViewModel)?.setPurchaseContext(walletId, quantity, voucherId)
    }

    override fun isReadyFlag(): Boolean = isReady

    /**
     * Every ErrorInfo is reported as handled.
     */
    override fun handleError(e: ErrorInfo): Boolean = true

    override fun shouldShowToolbar(): Boolean = hasToolbar

    override fun handleAction(action: ActionEvent) {
        // This is a hard cast, so any ActionEvent that is not a VoucherPurchaseEvent throws
        // ClassCastException.
        handleViewAction(action as VoucherPurchaseViewModel.VoucherPurchaseEvent)
    }

    override fun getRecyclerView() = binding.recyclerView

    /**
     * The view model must implement ViewListener, otherwise the !! throws when the adapter is
     * created.
     */
    override fun createPresenter() =
        PaymentMethodAdapter(getAdapterDependencies(), (getViewModel() as? ViewListener)!!)

    /**
     * The viewModels delegate scopes the model to this fragment, and reading .value creates it or
     * returns the existing one.
     */
    override fun createViewModel() = viewModels<VoucherPurchaseViewModel>().value

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        // Observe reactive state flows from ViewModel
        viewLifecycleOwner.lifecycleScope.launch {
            (getViewModel() as? VoucherPurchaseViewModel)?.getLoadingFlow()
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                ?.collect { isLoading ->
                    binding.progressBar.appProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
        }

        // Because of flowWithLifecycle, collection runs only while the view is at least RESUMED
        // and restarts each time the view returns to that state.
        viewLifecycleOwner.lifecycleScope.launch {
            (getViewModel() as? VoucherPurchaseViewModel)?.submitEnabledFlow
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                ?.collect { isEnabled ->
                    binding.buttonContinue.isEnabled = isEnabled
                }
        }
    }

    fun handleViewAction(action: VoucherPurchaseViewModel.VoucherPurchaseEvent) {
        when (action) {
            is VoucherPurchaseViewModel.VoucherPurchaseEvent.NavigateToAddPaymentMethod -> {
                // The event is dropped when no context is available.
                getSafeContext()?.let {
                    val intent = CreditCardCreateActivity.createIntent(it, action.walletId)
                    creditCardCreateLauncher.launch(intent)
                }
            }
            is VoucherPurchaseViewModel.VoucherPurchaseEvent.NavigateToVoucherPurchase -> {
                activity?.let {
                    val intent =
                        BillingPaymentActivity.createVoucherIntent(
                            it,
                            action.walletId,
                            action.voucherId,
                            action.quantity,
                            additionalInfo = action.additionalInfo,
                            fundId =
                                action.fundId,
                        )
                    // The four animation resources of OPEN_BOTTOM_CLOSE_BOTTOM are sent as intent
                    // extras under fixed string keys.
                    val animation: AnimationConfig =
                        AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM
                    intent.putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", animation.res1)
                    intent.putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", animation.res2)
                    intent.putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", animation.res3)
                    intent.putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", animation.res4)
                    billingPaymentLauncher.launch(intent)
                }
            }
            is VoucherPurchaseViewModel.VoucherPurchaseEvent.ShowSnackBarError -> {
                (activity as? BaseActivity)?.let {
                    getAlertFactory().snackBar(
                        it,
                        it.getContentRootView(),
                        action.error,
                        ButtonColor.RED,
                    )
                }
            }
        }
    }

    /**
     * The launchers are property initializers because registerForActivityResult must be called
     * before the fragment reaches the created state.
     */
    private val billingPaymentLauncher =
        registerForActivityResult(
            StartActivityForResultContract(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // A successful payment closes the whole host activity. Any other result code
                // leaves the review screen open.
                activity?.finish()
            }
        }

    /**
     * For example, an extra holding the ordinal of SET_AS_PRIMARY_FUND leads to
     * refreshInvoice(true), while a result with no data leads to refreshInvoice(false).
     */
    private val creditCardCreateLauncher =
        registerForActivityResult(
            StartActivityForResultContract(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // The result carries the ordinal of the card action, or -1 when absent
                val cardActionOrdinal =
                    result.data?.getIntExtra("PAYMENT_METHOD_INTERACTOR_TYPE", -1) ?: -1
                // A non-negative ordinal is mapped back to its CardAction entry. Both the -1
                // default and a missing intent yield null. Only SET_AS_PRIMARY_FUND refreshes the
                // invoice with selectDefaultFund true; every other outcome refreshes with false.
                val cardAction =
                    if (cardActionOrdinal > -1) CardAction.entries[cardActionOrdinal] else null
                (getViewModel() as? VoucherPurchaseViewModel)?.refreshInvoice(
                    selectDefaultFund =
                        cardAction ==
                            CardAction.SET_AS_PRIMARY_FUND,
                )
            }
        }

    /**
     * These keys are shared by newInstance, which writes them, and initializeViewModel, which
     * reads them.
     */
    companion object {
        const val IN_EX_VOUCHER_ID = "IN_EX_VOUCHER_ID"
        const val IN_EX_QUANTITY = "IN_EX_QUANTITY"
        const val IN_EX_WALLET_ID = "IN_EX_WALLET_ID"

        /**
         * The parameter order here (voucherId, quantity, walletId) differs from
         * setPurchaseContext(walletId, quantity, voucherId), so callers must match arguments by
         * name or position carefully.
         */
        fun newInstance(
            voucherId: String,
            quantity: Int,
            walletId: String,
        ): VoucherPurchaseReviewFragment =
            VoucherPurchaseReviewFragment().apply {
                arguments =
                    bundleOf(
                        IN_EX_VOUCHER_ID to voucherId,
                        IN_EX_QUANTITY to quantity,
                        IN_EX_WALLET_ID to walletId,
                    )
            }
    }
}
