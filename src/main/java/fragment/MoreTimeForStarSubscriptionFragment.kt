/*
 * Shows a list of subscription packages inside a host activity's purchase flow, built on the base
 * list fragment and backed by MoreTimeForStarViewModel. The page id and the one-time and
 * business-change flags come from the fragment arguments and are handed to the view model in
 * initViewModel. Adapter callbacks go either to the host activity through FlowProtocol or to the
 * view model. View model events come back through onAction and become a payment URL, a confirm
 * dialog or a message. The host activity must implement FlowProtocol, because every host call
 * casts the activity to it.
 */
package fragment

import sponsor.objective.adapter.ObjectiveAdapter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import com.meltatra.longtunman.R
import app.binding.FragmentBaseListPrimaryBinding
import app.error.ErrorInfo
import format.formatNumber
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.adapter3.DaoListManager
import listener.ObjectiveListener
import com.meltatra.longtunman.feature.sponsor.moreTimeForStar.vm.MoreTimeForStarViewModel

class MoreTimeForStarSubscriptionFragment :
    BaseListFragment<FragmentBaseListPrimaryBinding>(
        FragmentBaseListPrimaryBinding::inflate
    ),
    ObjectiveListener {

    /**
     * The cast runs on each access, so a host that does not implement FlowProtocol, or a detached
     * fragment with a null activity, throws at the first call.
     */
    private val flowProtocol: FlowProtocol
        get() = activity as FlowProtocol

    private val canChangeBusiness: Boolean
        get() = requireArguments().getBoolean("IN_EX_CAN_CHANGE_BUSINESS", false)
    /**
     * A missing page id becomes an empty string rather than failing.
     */
    private val pageId: String
        get() = requireArguments().getString("IN_EX_PAGE_ID") ?: ""
    private val showOneTime: Boolean
        get() = requireArguments().getBoolean("IN_EX_SHOW_ONE_TIME", false)

    /**
     * This cast holds because createViewModel below always builds a MoreTimeForStarViewModel.
     */
    private val viewModel: MoreTimeForStarViewModel
        get() = listViewModel() as MoreTimeForStarViewModel

    override fun createViewModel(): ListLoaderViewModel {
        return viewModels<MoreTimeForStarViewModel>().value
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding().swipeRefreshLayout
    }

    override fun getRecyclerView(): RecyclerView {
        return binding().recyclerView
    }

    override fun isToolbarEnabled(): Boolean {
        return true
    }

    override fun isPullToRefreshEnabled(): Boolean {
        return false
    }

    /**
     * The as? cast skips any other view model type instead of throwing, so the page info is then
     * never set.
     */
    override fun initViewModel(viewModel: ListLoaderViewModel) {
        (viewModel as? MoreTimeForStarViewModel)?.setPageInfo(pageId, showOneTime, canChangeBusiness)
    }

    override fun createAdapter(): DaoListManager {
        return ObjectiveAdapter(appExecutors, this)
    }

    override fun getScreenName(): String {
        // The screen name depends only on showOneTime. For example, true gives
        // "boost:startime:package_selection" and false gives "startime:subscription".
        return if (showOneTime) "boost:startime:package_selection" else "startime:subscription"
    }

    /**
     * The result comes only from the view model's isAccountMissing flag; the error itself is not
     * inspected.
     */
    override fun onErrorHandled(error: ErrorInfo): Boolean {
        return viewModel.isAccountMissing
    }

    override fun onAction(action: ActionEvent) {
        // The cast is unchecked, so any ActionEvent that is not a ViewModelEvent throws
        // ClassCastException here.
        handleAction(action as MoreTimeForStarViewModel.ViewModelEvent)
    }

    override fun onResume() {
        super.onResume()

        flowProtocol.setTitle(this.resources.getString(R.string.startime__create_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle collects only while the view is at least RESUMED. It stops below that
        // state and starts again on resume, so the host gets the upgrade flag only while visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isUpdating
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED
                )
                .collect {
                    flowProtocol.setCanUpgrade(it)
                }
        }

        // This collection is not gated by lifecycle state and runs until the view is destroyed.
        // Being a StateFlow, actionFlow first delivers its current value, which may be null.
        viewLifecycleOwner.lifecycleScope.launch {
            flowProtocol.actionFlow
                .collect { viewModel.setSelectedBusinessId(it) }
        }
    }

    /**
     * Selecting a package only notifies the host; choosing one goes to the view model instead.
     */
    override fun onPackageSelected(id: String) {
        flowProtocol.selectPackage(id)
    }

    override fun onPackageChosen(id: String) {
        viewModel.onAccountSelected(id)
    }

    override fun showPackageList() {
        flowProtocol.showPackages(viewModel.packages)
    }

    /** Implemented by the activity hosting this fragment. */
    interface FlowProtocol {
        fun setCanUpgrade(isUpgrade: Boolean)
        fun openPaymentUrl(url: String?)
        val actionFlow: kotlinx.coroutines.flow.StateFlow<String?>
        fun setTitle(title: String)
        fun selectPackage(id: String)
        fun showPackages(packages: List<String>)
        fun showMessage(message: String?)
    }

    /**
     * Maps each view model event to a host call or a decision dialog. A dialog's view model call
     * runs only on confirm, since no cancel handler is attached.
     */
    fun handleAction(action: MoreTimeForStarViewModel.ViewModelEvent) {
        when (action) {
            is MoreTimeForStarViewModel.ViewModelEvent.NavigateToReviewEvent -> flowProtocol.openPaymentUrl(
                action.value
            )

            is MoreTimeForStarViewModel.ViewModelEvent.ShowDowngradeDialogEvent -> this.alertFactory().decisionDialog(
                this.requireActivity(),
                "startime_subscription_downgrade",
                this.resources.getString(R.string.startime_subscription__dialog_downgrade_subscription_alert_header),
                this.resources.getString(R.string.startime_subscription__dialog_downgrade_subscription_alert_message),
                this.resources.getString(R.string.startime_subscription__dialog_downgrade_subscription_alert_confirm),
                this.resources.getString(R.string.startime_subscription__dialog_downgrade_subscription_alert_cancel)
            )
                .onConfirm { viewModel.updateIapId(action.value) }
                .show()

            is MoreTimeForStarViewModel.ViewModelEvent.ShowRenewDialogEvent -> this.alertFactory().decisionDialog(
                this.requireActivity(),
                "startime_subscription_renew",
                this.resources.getString(R.string.startime_subscription__dialog_renew_subscription_alert_header),
                this.resources.getString(
                    R.string.startime_subscription__dialog_renew_subscription_alert_message,
                    action.value.formatNumber()
                ),
                this.resources.getString(R.string.startime_subscription__dialog_renew_subscription_alert_confirm),
                this.resources.getString(R.string.startime_subscription__dialog_renew_subscription_alert_cancel)
            )
                .onConfirm { viewModel.reloadSubscription() }
                .show()

            is MoreTimeForStarViewModel.ViewModelEvent.UpdateBusinessIdEvent -> flowProtocol.showMessage(
                action.value
            )
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones the argument getters read, or those getters fall
         * back to their defaults.
         */
        fun newInstance(
            pageId: String,
            showOneTime: Boolean,
            canChangeBusiness: Boolean
        ): MoreTimeForStarSubscriptionFragment {
            val fragment = MoreTimeForStarSubscriptionFragment()
            fragment.arguments = bundleOf(
                "IN_EX_PAGE_ID" to pageId,
                "IN_EX_SHOW_ONE_TIME" to showOneTime,
                "IN_EX_CAN_CHANGE_BUSINESS" to canChangeBusiness
            )

            return fragment
        }
    }
}
