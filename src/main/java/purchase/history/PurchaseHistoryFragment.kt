/*
 * Shows a pageable, swipe-refreshable list of diamond transactions for one user. newInstance
 * stores the user id in the arguments, and createPresenter copies it into a
 * DiamondTransactionPresenter. The binding exists only between inflateView and onDestroyView, and
 * the base class reaches the list and refresh views through the nullable getters.
 */
package purchase.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.diamond.transactions.DiamondTransactionPresenter
import emptystate.EmptyTemplateViewListener
import app.placeholder.adapter.PlaceholderAdapter
import app.binding.FragmentBaseListPrimaryBinding

class PurchaseHistoryFragment : HiltBaseActivityFragment<PlaceholderAdapter.ViewType, EmptyTemplateViewListener>() {

    private var binding: FragmentBaseListPrimaryBinding? = null

    /**
     * This non-null accessor throws if it is used before inflateView or after onDestroyView.
     */
    private val _binding get() = binding!!

    override val screenName: String = "iap_product:purchase_history"

    private val refreshEnabled: Boolean = true

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? =
        binding?.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView? =
        binding?.recyclerView

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the fragment keeps no reference to views after they are
        // destroyed.
        binding = null
    }

    override fun createListAdapter(): DaoListManager {
        // The presenter becomes the empty-state listener only if it implements
        // EmptyTemplateViewListener; otherwise null is passed.
        return PlaceholderAdapter(appExecutors, presenter as? EmptyTemplateViewListener)
    }

    override fun createPresenter(): PagingViewModel {
        val presenter = viewModels<DiamondTransactionPresenter>().value
        // This throws if the fragment was built without a user id, for example through the
        // constructor instead of newInstance.
        val userId = arguments?.getString(EXTRA_USER_ID)!!
        presenter.userId = userId
        return presenter
    }

    fun refreshData() {
        presenter?.retry()
    }

    companion object {

        private const val EXTRA_USER_ID = "DIAMOND_TRANSACTION_USER_ID"

        fun newInstance(userId: String) = PurchaseHistoryFragment().also { fragment ->
            val bundle = Bundle().also { arguments ->
                arguments.putString(EXTRA_USER_ID, userId)
            }
            fragment.arguments = bundle
        }
    }
}
