/*
 * Shows a fund's detail list and routes card actions such as set-as-primary and delete through a
 * lazily built interactor. The arguments bundle carries a fund id, an optional business id and a
 * wallet id, and createPresenter copies them into the view model. The interactor gets lambdas for
 * the activity, the disposables and the view, so it reads them at call time. Those lambdas yield
 * null once the activity is destroyed. Results come back through onDataLoaded, onError and
 * showLoading and go to the view model or to the FundListener the activity implements.
 */
package fund.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.base2.BaseActivity
import app.binding.FragmentBaseListPrimaryBinding
import paymentmethodadapter.BusinessAccountAdapter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.error.ErrorInfo
import app.lifecycle.LifecycleChecks
import app.wallet.WalletRepository
import app.wallet.fund.FundActionsContract as FundActionHandler
import app.wallet.fund.FundActions
import com.meltatra.longtunman.common.fund.interactor.CardAction
import com.meltatra.longtunman.common.fund.interactor.CardFundInteractor
import com.meltatra.longtunman.common.fund.interactor.FundDefaultInteractor
import com.meltatra.longtunman.common.fund.interactor.FundViewUtils
import fund.detail2.FundDetailViewModel

class FundDetailFragment :
    AdViewHolder<BusinessAccountAdapter.ViewType, FundActionHandler>(),
    FundDefaultInteractor.FundView {

    /**
     * The bundle is passed through unchanged, so the caller must put the fund id, and the wallet
     * id when no business wallet is found, under the keys createPresenter reads.
     */
    companion object FACTORY {
        fun newInstance(bundle: Bundle?): FundDetailFragment =
            FundDetailFragment().apply {
                arguments = bundle
            }
    }

    private var showOverlay: Boolean = false
    lateinit var paymentMethodManager: WalletRepository

    private var listener: FundListener? = null
    private var binding: FragmentBaseListPrimaryBinding? = null
    private val pullToRefreshEnabled: Boolean = true

    /**
     * Building the interactor reads the lateinit paymentMethodManager, so that field must be set
     * before the list adapter is first created, or an exception is thrown.
     */
    private val interactor: CardFundInteractor by lazy { createInteractor() }
    private val fundActions: FundActionHandler by lazy { createFundAdapter() }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * Throws if called before inflateView or after onDestroyView has cleared the binding.
     */
    private fun requireBinding(): FragmentBaseListPrimaryBinding =
        binding!!

    fun isOverlayShown(): Boolean = showOverlay

    fun isPullToRefreshEnabled(): Boolean = pullToRefreshEnabled

    override fun createListAdapter(): DaoListManager =
        BusinessAccountAdapter(appExecutors, fundActions)

    private fun createFundAdapter(): FundActions =
        FundActions(interactor)

    private fun createInteractor(): FundDefaultInteractor =
        FundDefaultInteractor(
            { getFundActivity() },
            { getSessionProvider() },
            errorDialog,
            { getPaymentListener() },
            paymentMethodManager
        )

    private fun getFundActivity(): BaseActivity? =
        activity?.takeIf { !LifecycleChecks.isActivityDestroyed(it) }?.let { activity as BaseActivity }

    private fun getSessionProvider(): CompositeDisposable =
        getDisposables()

    private fun getPaymentListener(): FundDefaultInteractor.FundView? =
        activity?.takeIf { !LifecycleChecks.isActivityDestroyed(it) }?.let { this }

    private fun getPresenter(): FundDetailViewModel? =
        (presenter as? FundDetailViewModel)

    override fun createPresenter(): PagingViewModel {
        val viewModel = viewModels<FundDetailViewModel>().value
        // A missing fund id throws a NullPointerException here.
        val fundId = arguments?.getString("IN_EX_STRING_FUND_ID")!!
        val businessId = arguments?.getString("IN_EX_STRING_BUSINESS_ID")
        // A business's own wallet is used when one is found; otherwise the passed wallet id is required
        val walletId = businessId?.let { currentUserProvider.getBusinessIdFor(it) }
            ?: arguments?.getString("IN_EX_WALLET_ID")!!
        viewModel.fundId = fundId
        viewModel.walletId = walletId
        viewModel.setOwnerId(businessId)
        return viewModel
    }

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    /**
     * The tracked screen name depends only on whether a business id was passed.
     */
    override val screenName: String get() =
        if(arguments?.getString("IN_EX_STRING_BUSINESS_ID") == null) {
            "payment_method:detail"
        } else {
            "boost:payment_method:detail"
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement FundListener, listener stays null and deletion and
        // loading callbacks are dropped.
        listener = activity as? FundListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be collected and makes the view getters return null.
        binding = null
    }

    override fun onDataLoaded(data: FundDefaultInteractor.DataCallback, type: CardAction) {
        // Only set-as-primary and delete react here; every other action is ignored.
        when(type) {
            CardAction.SET_AS_PRIMARY_FUND -> {
                getPresenter()?.updateSelectedPaymentItems()
            }
            CardAction.DELETE_CARD -> {
                listener?.onCardDeleted()
            }
            else -> Unit
        }
    }

    override fun onError(error: ErrorInfo, type: CardAction) {
        FundViewUtils.onError(this, error, type)
    }

    override fun showLoading(isLoading: Boolean, type: CardAction) {
        // The action type is ignored, so all actions share one loading indicator.
        listener?.setLoadingState(isLoading)
    }

    interface FundListener {
        fun onCardDeleted()
        fun setLoadingState(isLoading: Boolean)
    }

}
