/*
 * Hosts a card entry form as a list screen and talks to its host through AddCardCallback.
 * Arguments set the wallet and business ids on a CardPresenter. Field edits go to the presenter,
 * and the host's button is enabled from isFormComplete. submitCard builds a request and passes it
 * to a lazily built FundDefaultInteractor, which reports back through showLoading and
 * onDataLoaded. Both of those are forwarded to the host.
 */
package payment.method.card

import app.di.InjectedListFragment as BaseListFragment2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseListViewModel
import app.base2.BaseActivity as BditActivityBase
import app.feed.dao.FeedItem
import app.lifecycle.LifecycleChecks
import app.ui.grouped.GroupedContainerViewHolder
import app.wallet.WalletRepository
import app.binding.FragmentBaseListPrimaryBinding
import cardinput.CardPresenter
import cardview.CardViewModel
import cardview.CardViewModelFactory
import com.meltatra.longtunman.common.fund.interactor.CardAction
import com.meltatra.longtunman.common.fund.interactor.CardFundInteractor
import com.meltatra.longtunman.common.fund.interactor.FundDefaultInteractor
import payment.cardform.CardFormAdapter
import validation.FieldError

class AddCardFragment : BaseListFragment2<FeedItem, RecyclerView.ViewHolder>(),
    FundDefaultInteractor.FundView {

    /**
     * Non-null only between onCreateView and onDestroyView, so both getters below return null
     * outside that window.
     */
    private var binding: FragmentBaseListPrimaryBinding? = null

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeRefreshLayout
    }

    override fun getRecyclerView(): RecyclerView? {
            return binding?.recyclerView
        }

    /**
     * onAttach casts the host activity to this; if the host doesn't implement it, callback stays
     * null and every notification is silently dropped.
     */
    interface AddCardCallback {
        fun setLoading(loading: Boolean)
        fun onFundTypeChanged(type: CardAction)
        fun setButtonEnabled(enabled: Boolean)
    }

    private var hideToolbar = false
    private val showToolbar = true

    private var callback: AddCardCallback? = null

    companion object {
        fun newInstance(extras: Bundle?): AddCardFragment {
            return AddCardFragment().apply {
                arguments = extras
            }
        }
    }

    /**
     * Only the presence of IN_EX_BUSINESS_ID matters; any business id, even an empty one, gives
     * the boost: variant.
     */
    override val screenName: String get() {
        val fundId = arguments?.getString("IN_EX_BUSINESS_ID")
        return if (fundId == null)
            "payment_method:add_card"
        else
            "boost:payment_method:add_card"
    }

    /**
     * Must be assigned before the interactor is first built, because that lazy block reads it; an
     * unassigned read throws UninitializedPropertyAccessException.
     */
    lateinit var paymentMethodManager: WalletRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = activity as? AddCardCallback
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the !! cannot fail here.
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // The form's rows load once, on the first resume (the list base starts no load of its own).
        requirePresenter()?.startLoading()
        // Recomputed on every resume; with no CardPresenter the button ends up disabled.
        refreshButtonState()
    }

    /**
     * Two paths: a business id argument leads to its linked wallet; otherwise IN_EX_WALLET_ID is
     * required, and the !! throws if it or the whole bundle is missing.
     */
    override fun createPresenter(): BaseListViewModel {
        val presenter: CardPresenter by viewModels()
        val bundle = arguments
        if (bundle != null) {
            val businessId = bundle.getString("IN_EX_BUSINESS_ID")
            if (businessId != null) {
                // A business pays from the wallet linked to it
                val fundSourceId = currentUserProvider.getBusinessIdFor(businessId)!!

                presenter.setWalletId(fundSourceId)
                presenter.setBusinessId(businessId)
                return presenter
            }
        }
        val fundSourceId = arguments?.getString("IN_EX_WALLET_ID")!!
        presenter.setWalletId(fundSourceId)
        // Any run reaching this line has no business id, so this always passes null.
        presenter.setBusinessId(bundle?.getString("IN_EX_BUSINESS_ID"))
        return presenter
    }

    override fun createAdapter(): CardFormAdapter {
        // Reading cardViewModel here is what first builds it through cardViewModelLazy.
        return CardFormAdapter(appExecutors, cardViewModel)
    }

    protected fun isToolbarHidden(): Boolean {
        return hideToolbar
    }

    protected fun isToolbarVisible(): Boolean {
        return showToolbar
    }

    // region interaction
    private fun getCardPresenter(): CardPresenter? {
        return requirePresenter() as? CardPresenter
    }

    fun setStringValue(tag: String, value: String) {
        getCardPresenter()?.updateStringField(tag, value)
    }

    fun setBooleanValue(tag: String, value: Boolean) {
        getCardPresenter()?.updateBooleanField(tag, value)
    }

    fun refreshButtonState() {
        // A missing presenter counts as an incomplete form.
        val isSuccess = getCardPresenter()?.isFormComplete() ?: false
        callback?.setButtonEnabled(isSuccess)
    }

    /**
     * Returns null when the presenter isn't a CardPresenter; otherwise whatever validateField
     * reports.
     */
    fun readFieldValue(tag: String, value: String): FieldError? {
        return getCardPresenter()?.validateField(tag, value)
    }

    fun submitCard() {
        getCardPresenter()?.apply {
            // If buildCardParam returns null, nothing is sent and loading is never switched on.
            buildCardParam()?.let { request ->
                callback?.setLoading(true)
                // getWalletId()!! relies on createPresenter having set a non-null wallet id on
                // either path.
                fundInteractor.addCard(request, getBusinessId(), getWalletId()!!, isSetAsDefault())
            }
        }
    }
    // endregion

    override fun showLoading(loading: Boolean, type: CardAction) {
        // The action type is ignored here; only the flag reaches the host.
        callback?.setLoading(loading)
    }

    override fun onDataLoaded(data: FundDefaultInteractor.DataCallback, type: CardAction) {
        // Only the action type is forwarded; the loaded data is not used.
        callback?.onFundTypeChanged(type)
    }

    //region common
    private val fundInteractorLazy: Lazy<CardFundInteractor> = lazy {
        // In this fragment only submitCard reads fundInteractor, so the interactor isn't built
        // until the first submit.
        fundInteractor(this)
    }
    private val fundInteractor: CardFundInteractor
        get() {
            return fundInteractorLazy.value
        }

    private val cardViewModelLazy: Lazy<CardViewModel> = lazy {
        cardViewModelFactory(this)
    }
    private val cardViewModel: CardViewModel
        get() {
            return cardViewModelLazy.value
        }

    // The fragment is only handed out while it is still attached
    private fun cardViewModelFactory(fragment: AddCardFragment): CardViewModelFactory =
        CardViewModelFactory {
            // Evaluated on each request from the factory, so a detached fragment yields null
            // rather than a stale reference.
            if (!LifecycleChecks.isFragmentDetached(fragment)) fragment else null
        }

    /**
     * The interactor calls these lambdas when it needs them. The activity and view providers
     * return null once the activity is gone. The disposables lambda throws if the presenter isn't
     * a CardPresenter.
     */
    private fun fundInteractor(fragment: AddCardFragment): FundDefaultInteractor =
        FundDefaultInteractor(
            {
                val currentActivity = activity
                if (currentActivity != null && !LifecycleChecks.isActivityDestroyed(currentActivity)) {
                    // Unchecked cast: a host that isn't a BditActivityBase throws
                    // ClassCastException here.
                    activity as BditActivityBase
                } else {
                    null
                }
            },
            { getCardPresenter()!!.disposables },
            bditErrorDialog,
            {
                val currentActivity = activity
                if (currentActivity != null && !LifecycleChecks.isActivityDestroyed(currentActivity)) fragment else null
            },
            paymentMethodManager
        )
    //endregion
}
