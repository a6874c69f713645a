/*
 * A Hilt list fragment that shows a business wallet's payments, filtered by a PaymentFor category.
 * The base class drives the setup: createViewModel supplies the payment list view model,
 * onViewModelReady seeds it from the arguments bundle, and createAdapter builds the list adapter.
 * Navigation events from the view model open PaymentDetailActivity. A parent fragment can switch
 * the category at runtime through selectPaymentFor, which also updates the analytics screen name.
 */
package app.hilt.fragment3

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.schema.PaymentFor
import app.screen.BaseActivity
import app.binding.FragmentBaseListPrimaryBinding
import com.meltatra.longtunman.feature.sponsor.billing.detail.activity.PaymentDetailActivity
import sponsor.payments.SponsorPaymentListViewModel as PaymentHistoryVMImpl
import dagger.hilt.android.AndroidEntryPoint
import rallarix.RallaRixAdapter
import provider.ParentIdProvider

@AndroidEntryPoint
class PaymentHistoryFragment :
    HiltFragmentBase<FragmentBaseListPrimaryBinding>(FragmentBaseListPrimaryBinding::inflate) {

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding.swipeRefreshLayout
    }

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        if (viewModel is PaymentHistoryVMImpl) {
            // BUSINESS_ID and WALLET_ID are required. The !! throws if the arguments bundle or
            // either key is missing.
            viewModel.selectBusinessWallet(
                arguments?.getString("BUSINESS_ID")!!,
                arguments?.getString("WALLET_ID")!!,
            )
            // PAYMENT_FOR holds an enum ordinal. With no arguments nothing matches and paymentFor
            // keeps its current value. With the key missing, getInt yields 0 and the first
            // PaymentFor entry is chosen.
            PaymentFor.entries.find { it.ordinal == arguments?.getInt("PAYMENT_FOR") }?.let {
                viewModel.paymentFor = it
            }
        }
    }

    override fun shouldRefreshOnResume() = true

    override fun onViewStateChanged(action: ActionEvent) {
        // Unchecked cast: any other ActionEvent type throws ClassCastException.
        openPaymentDetail(action as PaymentHistoryVMImpl.PaymentListEvent)
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding.recyclerView
    }

    override val screenName: String? get() {
        // Only boost, coupon and star-time payments have a screen name; every other category gives
        // null. The view model is read with a non-safe cast.
        return when (getPaymentHistoryViewModel().paymentFor) {
            PaymentFor.sponsor_invoice -> "boost:payment:boost"
            PaymentFor.coupon -> "boost:payment:coupon"
            PaymentFor.qualify_extend -> "boost:payment:startime"
            PaymentFor.iap_product,
            PaymentFor.invest_energy,
            PaymentFor.voucher_invoice,
            PaymentFor.UNKNOWN__ -> null
        }
    }

    fun openPaymentDetail(action: PaymentHistoryVMImpl.PaymentListEvent) {
        // Destructured in component order. Only the OnNavigateToPaymentDetail subtype is accepted;
        // any other subtype throws.
        val (bizId, paymentId, paymentFor) = action as PaymentHistoryVMImpl.PaymentListEvent.OnNavigateToPaymentDetail
        unwrapContext()?.let {
            it.startActivity(
                PaymentDetailActivity.createIntent(
                    it,
                    bizId,
                    paymentId,
                    paymentFor,
                ),
            )
        }
    }

    fun selectPaymentFor(paymentFor: PaymentFor) {
        getViewModelSafely()?.let { viewModel ->
            (viewModel as? PaymentHistoryVMImpl)?.let { paymentHistoryViewModel ->
                if (paymentHistoryViewModel.paymentFor != paymentFor) {
                    paymentHistoryViewModel.paymentFor = paymentFor
                    screenName?.let { screenName ->
                        (activity as? BaseActivity)?.setScreenName(screenName)
                    }
                }
            }
        }
    }

    private fun getPaymentHistoryViewModel(): PaymentHistoryVMImpl {
        return getViewModelSafely() as PaymentHistoryVMImpl
    }

    override fun createViewModel(): ListLoaderViewModel {
        // The viewModels delegate is scoped to this fragment, so later calls return the same
        // instance.
        return viewModels<PaymentHistoryVMImpl>().value
    }

    override fun createAdapter(): DaoListManager {
        // The safe cast gives the adapter null if the view model is not a ParentIdProvider.
        return RallaRixAdapter(appExecutors, getViewModelSafely() as? ParentIdProvider)
    }

    companion object {
        /**
         * The bundle becomes the arguments read in onViewModelReady.
         */
        fun newInstance(arguments: Bundle): PaymentHistoryFragment {
            return PaymentHistoryFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
