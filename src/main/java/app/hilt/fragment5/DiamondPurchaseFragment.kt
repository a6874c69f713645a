/*
 * Shows a refreshable list of diamond purchase items and turns one-shot view-model events into
 * navigation: the transaction history, the purchase flow, or the diamond terms page.
 * createPresenter obtains a fragment-scoped DiamondPurchaseViewModel, starts loading items with
 * the diamond count from the arguments, and observes three state streams. Each handler acts only
 * on a state whose isHandle flag is still false, then sets it. The view binding exists only
 * between inflateView and onDestroyView.
 */
package app.hilt.fragment5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.binding.FragmentBaseListPrimaryBinding
import com.meltatra.longtunman.feature.diamond.transactions.activity.DiamondTransactionsActivity
import app.error.ErrorInfo
import app.listeners2.CompositeListener
import purchase.adapter.PurchaseListAdapter
import app.config4.DiamondPurchaseViewModel
import app.config4.PurchaseFlow

/**
 * Diamond purchase fragment.
 */
class DiamondPurchaseFragment : HiltFragmentBase<PurchaseListAdapter.ViewType, CompositeListener>() {

    companion object {
        /**
         * The bundle may carry an int under "DIAMOND_PURCHASING_DIAMONDS_TO_BE_SENT"; a null
         * bundle or a missing key makes createPresenter pass -1.
         */
        fun newInstance(bundle: Bundle?): DiamondPurchaseFragment {
            val fragment = DiamondPurchaseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Nothing here reassigns this, so shouldLoadOnCreate always returns false.
     */
    private var hasPendingPurchase = false

    private var _binding: FragmentBaseListPrimaryBinding? = null

    /**
     * Throws if read before inflateView or after onDestroyView; the overrides below read _binding
     * instead and return null in those windows.
     */
    private val binding: FragmentBaseListPrimaryBinding
        get() = _binding!!

    private val canRefresh = true

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? =
        _binding?.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView? =
        _binding?.recyclerView

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun shouldLoadOnCreate(): Boolean = hasPendingPurchase

    override val screenName: String? = "iap_product"

    override fun shouldRefreshOnResume(): Boolean = canRefresh

    override fun createListAdapter(): DaoListManager {
        // The safe cast gives the adapter a null listener when presenter is not a
        // CompositeListener.
        return PurchaseListAdapter(appExecutors, presenter as? CompositeListener)
    }

    override fun createPresenter(): PagingViewModel {
        // Observing with viewLifecycleOwner requires the view to exist when this runs; it also
        // drops the observers when the view is destroyed.
        val viewModel by viewModels<DiamondPurchaseViewModel>()
        viewModel.refreshItems(arguments?.getInt("DIAMOND_PURCHASING_DIAMONDS_TO_BE_SENT") ?: -1)
        viewModel.getTransactionState().observe(viewLifecycleOwner, Observer {
            openDiamondTransactions(this, viewModel, it)
        })
        viewModel.getPurchaseState().observe(viewLifecycleOwner, Observer {
            dispatchPurchaseAction(this, it)
        })
        viewModel.getTermsState().observe(viewLifecycleOwner, Observer {
            openPurchaseScreen(this, it)
        })
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Setting isHandle before acting keeps a re-delivered state from reopening the screen after
     * the observer re-attaches. The state is consumed even when no activity is attached. Without a
     * current user id, an error dialog is shown instead.
     */
    private fun openDiamondTransactions(
        fragment: DiamondPurchaseFragment,
        viewModel: DiamondPurchaseViewModel,
        viewState: PurchaseFlow.OpenTransactionViewState?
    ) {
        if (viewState != null && !viewState.isHandle) {
            viewState.isHandle = true
            fragment.activity?.let { activity ->
                fragment.currentUserProvider.getCurrentUserId()?.let {
                    activity.startActivity(
                        DiamondTransactionsActivity.createIntent(
                            context = activity,
                            userId = it
                        )
                    )
                } ?: fragment.errorDialog.handleError(
                    activity = activity,
                    error = ErrorInfo(message = "You are not logged in")
                )
            }
        }
    }

    private fun dispatchPurchaseAction(
        fragment: DiamondPurchaseFragment,
        viewState: PurchaseFlow.OpenPurchaseViewState?
    ) {
        // The flag is set even when the activity is finishing or the presenter is not a
        // PurchaseFlow, so such a purchase request is dropped rather than retried.
        if (viewState != null && !viewState.isHandle) {
            viewState.isHandle = true
            fragment.activity?.let { activity ->
                if (!activity.isFinishing) {
                    (fragment.presenter as? PurchaseFlow)?.launchPurchase(activity, viewState.diamondDao)
                }
            }
        }
    }

    private fun openPurchaseScreen(
        fragment: DiamondPurchaseFragment,
        viewState: PurchaseFlow.OpenDiamondsTermsViewState?
    ) {
        if (viewState != null && !viewState.isHandle) {
            viewState.isHandle = true
            fragment.activity?.let { activity ->
                val intent =
                    fragment.inAppLink.createIntent(activity, fragment.urlPaths.termsDiamondsUrl())
                fragment.modalDisplayUtil.startWithLoginCheck(activity, intent)
            }
        }
    }
}
