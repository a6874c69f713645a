/*
 * Shows a paged list of pages to choose from inside a parent sheet and reports the chosen page
 * back to that parent. The base fragment creates the list adapter and presenter through the
 * overrides here, while the arguments bundle supplies the business id, preselected page and
 * selection type. Selection results flow from the view model's follow result through a one-shot
 * handled flag to the parent listener. Search text and reloads are forwarded to the same view
 * model.
 */
package boost.pageselector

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
import app.boost.pageselector2.BoostPageSelectorBottomSheetDialogFragment.SelectionType
import app.binding.BoostSelectorPageBinding
import app.base.fragment.InjectedFragment as BaseScreenFragment
import com.branotix.core.model.AuthorType
import item.list.ui.ItemListAdapter
import item.list.ui.ItemListAdapter.ViewType
import selectaccount.AccountActionListener
import selectaccount.SelectAccountViewModel

class BoostPageSelectorFragment : BaseScreenFragment<ViewType, AccountActionListener>() {

    companion object {
        fun newInstance(args: Bundle?) = BoostPageSelectorFragment().apply {
            arguments = args
        }
    }

    interface BoostPageSelectorFragmentListener {
        fun onPageSelected(accountId: String, accountType: AuthorType?)
    }

    /**
     * Holds the inflated layout only while the view exists; it is set in inflateView and cleared
     * in onDestroyView, so the fragment does not keep a detached view tree alive.
     */
    private var binding: BoostSelectorPageBinding? = null
    private val draggable = true
    private var listener: BoostPageSelectorFragmentListener? = null

    /**
     * Does nothing if the presenter is not a SelectAccountViewModel, so it is harmless to call
     * before the presenter is set.
     */
    fun setSearchKeyword(keyword: String) {
        (presenter as? SelectAccountViewModel)?.filterPages(keyword)
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BoostSelectorPageBinding.inflate(inflater, container, false)
        val rootView: View = requireBinding().root
        return rootView
    }

    fun isDraggable(): Boolean {
        return draggable
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    override fun createListAdapter(): DaoListManager {
        // The presenter is cast to the action listener, so createPresenter must return an object
        // that implements AccountActionListener or this cast throws.
        return ItemListAdapter(appExecutors, presenter as AccountActionListener)
    }

    override fun createPresenter(): PagingViewModel {
        val viewModel: SelectAccountViewModel by viewModels()
        // The "IN_EX_BUSINESS" argument is required; a missing bundle or key throws here.
        viewModel.businessId = arguments?.getString("IN_EX_BUSINESS")!!
        viewModel.setSelectedPageId(arguments?.getString("IN_EX_PAGE"))
        // Observing with viewLifecycleOwner requires the view to already exist when this runs, and
        // it stops delivery once the view is destroyed.
        viewModel.setBoostType(getScreenType())
        // Each selection result is delivered to the parent only once
        viewModel.getFollowResult().observe(viewLifecycleOwner) { selectorAccountData ->
            if (selectorAccountData != null && !selectorAccountData.isHandle) {
                // The flag is set before the callback so that a re-emission of the same object,
                // for example after the view is recreated, is skipped.
                selectorAccountData.isHandle = true
                listener?.onPageSelected(selectorAccountData.accountId, selectorAccountData.accountType)
            }
        }
        return viewModel
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    override val screenName: String? get() {
        return when(getScreenType()) {
            SelectionType.CREATE_BOOST -> "sheet:boost_create:page_selection"
            SelectionType.BOOST_MANAGER -> "sheet:search_filter_page"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the parent fragment does not implement the listener, so this fragment
        // must be hosted by such a parent.
        listener = parentFragment as BoostPageSelectorFragmentListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun reloadPages() {
        (presenter as? SelectAccountViewModel)?.refresh2()
    }

    private fun requireBinding() = binding!!

    /**
     * The stored int is used as an ordinal index into SelectionType, for example 0 gives the first
     * entry, and a missing key throws.
     */
    private fun getScreenType() = SelectionType.entries[arguments?.getInt("IN_EX_TYPE")!!]
}
