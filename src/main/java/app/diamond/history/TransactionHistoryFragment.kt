/*
 * Shows the paged diamond-transaction history for one user id. The id is passed in through the
 * arguments that newInstance fills. createPresenter reads that id into
 * DiamondTransactionsViewModel and observes its openReadingState, so that a pending state opens
 * the reading screen once. The view binding exists only between inflateView and onDestroyView, and
 * the recycler and swipe-refresh getters read it.
 */
package app.diamond.history

import app.boost.detail.InboxOptionDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import app.base.PagingViewModel
import app.binding.FragmentBaseListPrimaryBinding
import app.ui.states.StateListAdapter
import app.adapter3.DaoListManager
import diamond.transactions.DiamondTransactionsViewModel
import diamond.transactions.OpenReadingViewState
import events.ListEventListener

class TransactionHistoryFragment : InboxOptionDialog<StateListAdapter.ViewType, ListEventListener>() {

    /**
     * Set in inflateView and cleared in onDestroyView, so the RecyclerView and SwipeRefreshLayout
     * getters return null while no view exists.
     */
    private var binding: FragmentBaseListPrimaryBinding? = null

    override val screenName = "iap_product:usage_history"

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun createListAdapter(): DaoListManager {
        // The listener is null when the presenter is absent or is not a ListEventListener.
        return StateListAdapter(appExecutors, listener = presenter as? ListEventListener)
    }

    override fun createPresenter(): PagingViewModel {
        val viewModel: DiamondTransactionsViewModel by viewModels()

        // Throws NullPointerException if the fragment was not built by newInstance, because the
        // argument would be missing.
        val userId =
            arguments?.getString(DIAMOND_TRANSACTION_USER_ID)!!

        viewModel.userId = userId

        // viewLifecycleOwner is only available once the view exists, so createPresenter must run
        // after inflateView.
        viewModel.openReadingState.observe(viewLifecycleOwner) {
            it?.let { openUsageHistory(this, it) }
        }

        return viewModel
    }

    fun reloadHistory() {
        // Does nothing while no presenter has been created.
        presenter?.retry()
    }

    companion object {

        private const val DIAMOND_TRANSACTION_USER_ID = "DIAMOND_TRANSACTION_USER_ID"

        fun newInstance(userId: String): TransactionHistoryFragment {
            return TransactionHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString(DIAMOND_TRANSACTION_USER_ID, userId)
                }
            }
        }

        private fun openUsageHistory(
            screen: TransactionHistoryFragment,
            state: OpenReadingViewState
        ) {
            // LiveData hands its last value to each new observer, for example after the view is
            // recreated. The isHandle flag stops that replay from opening the same article twice.
            if (!state.isHandle) {
                state.isHandle = true
                screen.startActivity(FeedReadingActivity.newIntentWithOptions(screen.requireContext(), state.articleId, false, false, null, null))
            }
        }

    }
}
