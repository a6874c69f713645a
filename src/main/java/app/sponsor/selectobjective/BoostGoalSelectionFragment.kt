/*
 * Shows a swipe-refreshable list of boost objectives inside a host activity that must implement
 * FlowProtocol, and passes the user's choices back to that host. Arguments set by newInstance are
 * read in onViewModelReady and pushed into SolviZaViewModel. While the view is resumed, business
 * ids emitted on the host's actionFlow are fed into the view model. Action events from the view
 * model either show BoostCreateFlowActivity.NoAvailableBusinessError or ask the host to show a
 * message. Choosing an objective or submitting hands the result back through FlowProtocol.
 */
package app.sponsor.selectobjective

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.error.ErrorInfo
import app.di.InjectedBindingListFragment as BaseListFragment
import boost.objective.SolviZaAdapter
import com.meltatra.longtunman.R
import app.binding.FragmentBaseListPrimaryBinding
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity.BoostCreateFlowActivity
import kotlinx.coroutines.launch
import listener.SelectObjectiveListener
import kotlinx.coroutines.flow.StateFlow
import sponsor.boost.objective.SolviZaViewModel

class BoostGoalSelectionFragment : BaseListFragment<FragmentBaseListPrimaryBinding>(
    FragmentBaseListPrimaryBinding::inflate
), SelectObjectiveListener {

    /**
     * Contract the host activity must meet; flowProtocol casts the activity to it, so a host that
     * does not implement it fails on first use.
     */
    interface FlowProtocol {
        fun onObjectiveChosen(objectiveType: SolviZaViewModel.ObjectiveType)
        fun setTitle(title: String)
        val actionFlow: StateFlow<String?>
        fun showPackages(businessIds: List<String>)
        fun showMessage(businessId: String?)
    }

    override val screenName: String = "boost_create:goal_selection"
    override fun isSwipeRefreshEnabled(): Boolean = true
    /**
     * Resolved on every access rather than cached, and the cast throws while the fragment has no
     * activity.
     */
    private val flowProtocol: FlowProtocol
        get() = activity as FlowProtocol

    /**
     * Relies on createViewModel returning a SolviZaViewModel.
     */
    private val viewModel: SolviZaViewModel
        get() = getViewModelSafely() as SolviZaViewModel

    private var pendingSelection = false

    fun isRetainingState() = pendingSelection

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    /**
     * The viewModels delegate is scoped to this fragment, and reading value creates or fetches the
     * instance right away.
     */
    override fun createViewModel(): ListLoaderViewModel {
        return viewModels<SolviZaViewModel>().value
    }

    override fun createAdapter(): DaoListManager {
        return SolviZaAdapter(appExecutors, this)
    }

    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        // requireArguments throws if the fragment was built without arguments, and getBoolean
        // gives false for an absent key; the safe cast below skips configuration when the view
        // model is another type.
        val canBoostFollower = requireArguments().getBoolean(IN_EX_CAN_BOOST_FOLLOWER)
        val canChangeBusiness = requireArguments().getBoolean(IN_EX_CAN_CHANGE_BUSINESS)
        val pageId = requireArguments().getString(IN_EX_PAGE_ID) ?: ""
        (viewModel as? SolviZaViewModel)?.updateConfig(
            canBoostFollower,
            canChangeBusiness,
            pageId
        )
    }

    override fun onViewStateChanged(action: ActionEvent) {
        handleAction(action as SolviZaViewModel.BusinessIdInput)
    }

    fun handleAction(action: SolviZaViewModel.BusinessIdInput) {
        when (action) {
            SolviZaViewModel.BusinessIdInput.InvalidBusiness -> {
                showError(BoostCreateFlowActivity.NoAvailableBusinessError())
            }

            is SolviZaViewModel.BusinessIdInput.UpdateBusinessId -> {
                // The id may be null and is passed to the host unchanged.
                flowProtocol.showMessage(action.businessId)
            }
        }
    }

    override fun shouldShowErrorDialog(e: ErrorInfo): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reset on each resume, so the host shows this screen's title whenever the fragment
        // returns to the foreground.
        flowProtocol.setTitle(resources.getString(R.string.sponsor__boost_create_title))
    }

    override fun onViewTagClick(viewTag: String) {
    }

    // The id is the ordinal of the chosen objective type
    override fun onSelectObjective(id: String) {
        // A non-numeric id returns without notifying the host; for example "1" maps to the second
        // declared ObjectiveType.
        val objectiveType = id.toIntOrNull()?.let { SolviZaViewModel.ObjectiveType.entries[it] } ?: return
        flowProtocol.onObjectiveChosen(objectiveType)
    }

    override fun submitSelection() {
        // Sends the view model's current business ids, not a snapshot taken earlier.
        flowProtocol.showPackages(viewModel.getBusinessIds())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the view is resumed and restarts on each resume; since
        // actionFlow is a StateFlow, each restart delivers its current value again, null included.
        // The view lifecycle scope cancels the job when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            flowProtocol.actionFlow
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.RESUMED
                )
                .collect { businessId ->
                    viewModel.setBusinessId(businessId)
                }
        }
    }

    companion object {
        const val IN_EX_CAN_CHANGE_BUSINESS = "IN_EX_CAN_CHANGE_BUSINESS"
        const val IN_EX_CAN_BOOST_FOLLOWER = "IN_EX_CAN_BOOST_FOLLOWER"
        const val IN_EX_PAGE_ID = "IN_EX_PAGE_ID"
        /**
         * Keys must match those read back in onViewModelReady.
         */
        fun newInstance(canChangeBusiness: Boolean, canBoostFollower: Boolean, pageId: String) =
            BoostGoalSelectionFragment().apply {
                // Kept in the arguments bundle so the values survive fragment recreation.
                arguments = bundleOf(
                    IN_EX_CAN_CHANGE_BUSINESS to canChangeBusiness,
                    IN_EX_CAN_BOOST_FOLLOWER to canBoostFollower,
                    IN_EX_PAGE_ID to pageId
                )
            }
    }
}
