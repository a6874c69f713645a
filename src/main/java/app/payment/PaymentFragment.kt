/*
 * Shows a pull-to-refresh list of one payment's detail items, reading the payment id, business id,
 * voucher id and payment type ordinal from the fragment's argument Bundle. Those values go to
 * PaymentDetailViewModel in bindViewModel, and the adapter gets that same view model as its tag
 * listener. The payment type also picks the analytics screen name. Arguments must be set, as
 * newInstance does, before the lazy payment type or bindViewModel reads them.
 */
package app.payment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ConstantsHolder
import app.base.ListLoaderViewModel
import app.binding.FragmentBaseListPrimaryBinding
import app.error.ErrorInfo
import payment.listener.ViewTagListener
import paymentdetail.PaymentDetailViewModel
import sponsor.payment2.PaymentItemAdapter
import app.schema.PaymentFor

class PaymentFragment : BaseListFragment<FragmentBaseListPrimaryBinding>(FragmentBaseListPrimaryBinding::inflate) {
    private val toolbarEnabled: Boolean = true

    /**
     * Lazy, so the Bundle is read on first use rather than at construction, when arguments are
     * still unset.
     */
    private val paymentType: PaymentFor by lazy { readPaymentType(this) }

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = requireBinding().swipeRefreshLayout

    override val recyclerView: RecyclerView
        get() = requireBinding().recyclerView

    override val screenName: String?
        get() {
            // The when is exhaustive over PaymentFor, so any new entry must be given a case here;
            // three types report no screen name.
            return when (paymentType) {
                PaymentFor.sponsor_invoice -> "boost:payment:boost:detail"
                PaymentFor.qualify_extend -> "boost:payment:startime:detail"
                PaymentFor.coupon -> "boost:payment:coupon:detail"
                PaymentFor.voucher_invoice -> "reserve:purchased:payment:detail"
                PaymentFor.iap_product -> null
                PaymentFor.invest_energy -> null
                PaymentFor.UNKNOWN__ -> null
            }
        }

    override fun createViewModel(): ListLoaderViewModel {
        // Reads the delegate's value at once, giving a view model scoped to this fragment.
        return viewModels<PaymentDetailViewModel>().value
    }

    override fun createAdapter(): DaoListManager {
        // Gets a null callback when the view model does not implement ViewTagListener.
        return PaymentItemAdapter(getAdapterContext(), getViewModel() as? ViewTagListener)
    }

    override fun bindViewModel(viewModel: ListLoaderViewModel) {
        val businessId = arguments?.getString("BUSINESS_ID")
        val tradingTransactionId = arguments?.getString("VOUCHER_ID")
        // Throws if PAYMENT_ID is absent, while the other two ids may be null.
        val paymentId = arguments?.getString("PAYMENT_ID")!!
        val paymentFor = paymentType
        (viewModel as? PaymentDetailViewModel)?.initialize(businessId, paymentId, tradingTransactionId, paymentFor)
    }

    override fun handleEvent(e: ErrorInfo): Boolean {
        // Reports every error as handled.
        return true
    }

    override fun handleAction(action: ActionEvent) {
        // Every action is cast to ConstantsHolder, so any other ActionEvent throws
        // ClassCastException.
        when (action) {
            else -> dispatchAction(action as ConstantsHolder)
        }
    }

    fun dispatchAction(action: ConstantsHolder) { }

    override fun hasToolbar(): Boolean {
        return toolbarEnabled
    }

    companion object {
        fun newInstance(bundle: Bundle): PaymentFragment {
            return PaymentFragment().apply {
                arguments = bundle
            }
        }

        // Falls back to sponsor_invoice when no arguments are set
        private fun readPaymentType(fragment: PaymentFragment): PaymentFor {
            // If arguments exist but lack PAYMENT_FOR, getInt returns 0 and the first entry is
            // used; an ordinal outside entries throws.
            return fragment.arguments?.getInt("PAYMENT_FOR")?.let {
                PaymentFor.entries[it]
            } ?: PaymentFor.sponsor_invoice
        }
    }
}
