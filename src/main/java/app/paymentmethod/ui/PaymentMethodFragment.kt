/*
 * Shows a refreshable list of payment methods backed by a fund detail view model, and opens
 * screens to add a credit card or view a fund. The arguments choose the mode. A business id, when
 * present, drives the presenter, the screen name and the intents; otherwise the wallet id argument
 * is used. Actions posted by the presenter trigger fund detail navigation. The view binding exists
 * only between inflateView and onDestroyView.
 */
package app.paymentmethod.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.FragmentBaseListPrimaryBinding
import app.screen.startActivityWithAnimations
import app.fund.detail.FundDetailViewModel
import app.fund.detail.OpenFundDetailData
import com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate.activity.CreditCardCreateActivity
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundDetail.activity.FundDetailActivity
import paymentmethod.PaymentMethodListener
import sponsor.payment.PaymentAdapter

class PaymentMethodFragment : ActivityScopeComponent<PaymentAdapter.ItemType, PaymentMethodListener>() {

    /**
     * Set in inflateView and cleared in onDestroyView, so the list and refresh getters return null
     * outside the view's lifetime.
     */
    private var binding: FragmentBaseListPrimaryBinding? = null

    override fun getSwipeRefreshLayout() = binding?.swipeRefreshLayout
    fun isRefreshEnabled() = true

    /**
     * The adapter gets the presenter as its listener only if it implements PaymentMethodListener;
     * otherwise it receives null.
     */
    override fun createListAdapter() = PaymentAdapter(
        appExecutors,
        presenter as? PaymentMethodListener
    )

    /**
     * Both ids must resolve here or the non-null assertions throw, and observing
     * viewLifecycleOwner needs the fragment's view to exist when this runs.
     */
    override fun createPresenter() = viewModels<FundDetailViewModel>().value.apply {
        val businessIdArgument = arguments?.getString("IN_EX_BUSINESS_ID")
        businessId = businessIdArgument
        // A business resolves to its own wallet; otherwise the wallet id comes from the arguments.
        walletId = businessIdArgument?.let {
            currentUserProvider.getBusinessIdFor(it)!!
        } ?: arguments?.getString("IN_EX_WALLET_ID")!!
        actionLiveData.observe(viewLifecycleOwner, ::openFundDetail)
    }

    override fun getRecyclerView() = binding?.recyclerView

    /**
     * Picked only by whether the business id argument is present.
     */
    override val screenName get() =
        if (arguments?.getString("IN_EX_BUSINESS_ID") == null)
            "payment_method" else "boost:payment_method"

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentBaseListPrimaryBinding.inflate(inflater, container, false).run {
        binding = this
        binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding destroyed views.
        binding = null
    }

    fun openCreditCardCreate() {
        context?.apply {
            val businessId = (presenter as? FundDetailViewModel)?.businessId
            val intent = businessId?.let { CreditCardCreateActivity.createIntent(this, it) }
                ?: CreditCardCreateActivity.createWalletIntent(this, arguments?.getString("IN_EX_WALLET_ID")!!)
            startActivityWithAnimations(intent)
        }
    }

    private fun openFundDetail(data: OpenFundDetailData) {
        // The isHandle flag means each action opens the screen once, even if the same data is
        // delivered to the observer again.
        if (!data.isHandle) {
            data.isHandle = true
            context?.apply {
                val intent =
                    data.businessId?.let { FundDetailActivity.createIntent(this, data.fundId, it) }
                        ?: FundDetailActivity.createWalletIntent(this, data.fundId, arguments?.getString("IN_EX_WALLET_ID")!!)
                startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * The bundle needs IN_EX_BUSINESS_ID or IN_EX_WALLET_ID, or createPresenter will throw.
         */
        fun newInstance(bundle: Bundle?) = PaymentMethodFragment().apply {
            arguments = bundle
        }
    }
}
