/*
 * Shows a paged, pull-to-refresh list of subscription items for one business, whose id comes from
 * the fragment arguments and is handed to the view model in bindViewModel. Item callbacks from the
 * adapter open dialogs or start BoostCreateFlowActivity screens. The change-plan menu is opened
 * with a request code and a bundle holding the page id under "DIALOG_PAGE_ID". onDialogResult
 * matches that code and reads the same key back from the result intent. Cancel and renew
 * confirmations launch suspend calls on the view model in the view lifecycle scope.
 */
package app.startime.subscription2

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.boost.pageselector2.BoostPageSelectorBottomSheetDialogFragment as BoostPageSelectorDialogFragment
import app.injection3.DiamondSendingFragment
import app.menu.SubscriptionMenuProvider
import app.menu.SubscriptionMenuProvider.SubscriptionMenuAction
import app.moretime.ui.MoreTimeAdapter
import app.schema.MeldeTraSubscriptionStatus
import app.startime.subscription.StartimeSubscriptionViewModel
import app.startime.subscription.StartimeSubscriptionViewModelType as StartimeSubscriptionViewModelBase
import app.moretime.data.ExtraData as StartimeSubscriptionItemListener
import app.feed.dao.SyteVanItemContent as StartimeSubscriptionItem
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import app.ui.alert.ButtonType
import app.ui.sheet.DialogListener
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import app.binding.FragmentBaseListPrimaryBinding
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity.BoostCreateFlowActivity
import format.formatNumber
import javax.inject.Inject
import kotlinx.coroutines.launch

class StartimeSubscriptionFragment : BaseListFragment<
    ActionEvent,
    StartimeSubscriptionFragment.Callbacks,
    ListLoaderViewModel,
    StartimeSubscriptionItem,
    StartimeSubscriptionItem,
    StartimeSubscriptionItem,
    FragmentBaseListPrimaryBinding,
    MoreTimeAdapter,
>(FragmentBaseListPrimaryBinding::inflate), StartimeSubscriptionItemListener, EmptyUITemplateView.ActionListener, BoostPageSelectorDialogFragment.BoostPageSelectorBottomSheetDialogFragmentListener, DialogListener {
    /**
     * Lateinit, so reading it before injection throws UninitializedPropertyAccessException; in
     * this class it is read only by onChangePlan.
     */
    @Inject
    lateinit var changePlanSubscriptionOptionDialog: SubscriptionMenuProvider

    override val screenName = "boost:startime"
    override val hasDefaultPaging = true
    override val hasPullToRefresh = true

    companion object {
        /**
         * Argument key written by newInstance and read back in bindViewModel.
         */
        const val IN_EX_BUSINESS_ID = "IN_EX_BUSINESS_ID"
        /**
         * Passed as buttonNameTag for the cancel alert built in onDialogResult.
         */
        const val CANCEL_SUBSCRIPTION_DIALOG = "startime_subscription_cancel"
        /**
         * Passed as buttonNameTag for the renew alert built in onRenewPlan for cancelled
         * subscriptions.
         */
        const val RENEW_SUBSCRIPTION_DIALOG = "startime_subscription_renew"
        /**
         * Sent with the change-plan menu and matched in onDialogResult; results with any other
         * request code are ignored there.
         */
        private const val RESULT_ACTION_REQUEST_CODE = 1234

        /**
         * Use this to construct the fragment, because bindViewModel calls requireArguments(),
         * which throws if no arguments bundle was set.
         */
        fun newInstance(businessId: String): StartimeSubscriptionFragment {
            return StartimeSubscriptionFragment().apply {
                arguments = bundleOf(IN_EX_BUSINESS_ID to businessId)
            }
        }
    }

    interface Callbacks

    override fun getRecyclerView(): RecyclerView {
        return getBinding().recyclerView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return getBinding().swipeRefreshLayout
    }

    /**
     * viewModels() scopes the instance to this fragment's ViewModelStore, so repeated calls
     * resolve to the same StartimeSubscriptionViewModel.
     */
    override fun createViewModel(): ListLoaderViewModel =
        viewModels<StartimeSubscriptionViewModel>().value

    override fun createAdapter(): MoreTimeAdapter {
        // The fragment passes itself as extraData, the listener type it implements, so item
        // actions such as change plan, renew and see all plans come back to the overrides below.
        return MoreTimeAdapter(
            appExecutors = getBuildFactory(),
            extraData = this
        )
    }

    override fun bindViewModel(viewModel: ListLoaderViewModel) {
        // A missing key becomes "" instead of null; initialize is skipped if the view model is not
        // a StartimeSubscriptionViewModel.
        val businessId = requireArguments().getString(IN_EX_BUSINESS_ID).orEmpty()
        (viewModel as? StartimeSubscriptionViewModel)?.initialize(businessId)
    }

    fun onSubscriptionAction(action: ActionEvent) {
    }

    override fun onChangePlan(pageId: String) {
        // The page id goes into the bundle under "DIALOG_PAGE_ID" so onDialogResult can read it
        // back from the result intent for the chosen action.
        changePlanSubscriptionOptionDialog.showMenuFromFragment(
            this@StartimeSubscriptionFragment,
            RESULT_ACTION_REQUEST_CODE,
            Bundle().apply { putString("DIALOG_PAGE_ID", pageId) },
            null
        )
    }

    override fun onAction() {
    }

    fun onViewTagChanged(viewTag: String) {
    }

    /** The header of the current subscriptions has no action. */
    override fun onActionClicked(actionTag: String) {
    }

    override fun onViewEvent(event: ActionEvent) {
        onSubscriptionAction(event)
    }

    override fun onItemClicked(businessId: String) {
        // No page name is passed, and CREATE_BOOST selects the create-boost mode; the chosen page
        // comes back through onPageSelected, which this fragment implements.
        val dialog = BoostPageSelectorDialogFragment.newInstance(
            businessId = businessId,
            pageName = null,
            type = BoostPageSelectorDialogFragment.SelectionType.CREATE_BOOST
        )

        dialog.show(childFragmentManager, DiamondSendingFragment::class.java.simpleName)
    }

    override fun onPageSelected(
        accountId: String,
        accountType: AuthorType?,
        selectionType: BoostPageSelectorDialogFragment.SelectionType
    ) {
        startActivity(
            BoostCreateFlowActivity.moreTimeForStarIntent(
                context = requireBaseContext(),
                businessId = (getListViewModel() as? StartimeSubscriptionViewModelBase)?.businessId,
                pageId = accountId
            )
        )
    }

    /**
     * The create-boost sheet opens with no page name, so its clear-filter button stays disabled.
     */
    override fun onClearFilter() {}

    override fun onSeeAllPlans(pageId: String) {
        startActivity(
            BoostCreateFlowActivity.monthlySubscriptionIntent(
                context = requireBaseContext(),
                businessId = (getListViewModel() as? StartimeSubscriptionViewModelBase)?.businessId!!,
                pageId = pageId
            )
        )
    }

    override fun onRenewPlan(
        pageId: String,
        status: MeldeTraSubscriptionStatus,
        meldeTra: Int,
        iapId: String
    ) {
        // Chooses the action from the status: inactive or failed open order review with iapId;
        // cancelled asks for confirmation before renewing; every other status does nothing.
        when (status) {
            MeldeTraSubscriptionStatus.inactive,
            MeldeTraSubscriptionStatus.failed -> startActivity(
                BoostCreateFlowActivity.reviewOrderIntent(
                    context = requireBaseContext(),
                    businessId = (getListViewModel() as? StartimeSubscriptionViewModelBase)?.businessId!!,
                    pageId = pageId,
                    iapId = iapId
                )
            )

            // formatNumber(meldeTra) fills the message's placeholder, so the alert shows the
            // formatted value.
            MeldeTraSubscriptionStatus.cancelled -> getAlertManager().createActivityAlertWithAction(
                context = requireActivity(),
                buttonNameTag = RENEW_SUBSCRIPTION_DIALOG,
                title = getString(R.string.startime_subscription__dialog_renew_subscription_alert_header),
                message = getString(R.string.startime_subscription__dialog_renew_subscription_alert_message, formatNumber(meldeTra)),
                positiveButton = getString(R.string.startime_subscription__dialog_renew_subscription_alert_confirm),
                negativeButton = getString(R.string.startime_subscription__dialog_renew_subscription_alert_cancel),
                buttonType = null
            ).setPositiveCallback {
                // Here this is the fragment, as the parameter type requires, and the call runs
                // only when the positive button is pressed.
                onRenewConfirmed(this, pageId)
            }.show()

            MeldeTraSubscriptionStatus.active,
            MeldeTraSubscriptionStatus.downgraded,
            MeldeTraSubscriptionStatus.renewing,
            MeldeTraSubscriptionStatus.UNKNOWN__ -> {
            }
        }
    }

    private fun onRenewConfirmed(fragment: StartimeSubscriptionFragment, pageId: String) {
        // Reading viewLifecycleOwner throws IllegalStateException if the fragment has no view; the
        // launched call is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            (fragment.getListViewModel() as? StartimeSubscriptionViewModelBase)?.onRenewPage(pageId)
        }
    }

    fun onEmptyAction2() {
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // resultCode is used as an index into entries, so 0 maps to the first entry and a code
            // outside the range throws IndexOutOfBoundsException.
            RESULT_ACTION_REQUEST_CODE -> when (SubscriptionMenuAction.entries[resultCode]) {
                SubscriptionMenuAction.CHANGE_PLAN -> {
                    startActivity(
                        BoostCreateFlowActivity.monthlySubscriptionIntent(
                            context = requireBaseContext(),
                            businessId = (getListViewModel() as? StartimeSubscriptionViewModelBase)?.businessId!!,
                            pageId = data?.getStringExtra("DIALOG_PAGE_ID").orEmpty()
                        )
                    )
                }
                SubscriptionMenuAction.CANCEL -> {
                    // Cancelling needs a second confirmation; only the positive button goes on to
                    // onChangePlanConfirmed.
                    getAlertManager().createActivityAlertWithAction(
                        context = requireActivity(),
                        buttonNameTag = CANCEL_SUBSCRIPTION_DIALOG,
                        title = getString(R.string.startime_subscription__dialog_cancel_subscription_alert_header),
                        message = getString(R.string.startime_subscription__dialog_cancel_subscription_alert_message),
                        positiveButton = getString(R.string.startime_subscription__dialog_cancel_subscription_alert_confirm),
                        negativeButton = getString(R.string.startime_subscription__dialog_cancel_subscription_alert_cancel),
                        buttonType = ButtonType.ButtonPositive
                    ).setPositiveCallback {
                        // The page id is read from the captured result intent when the button is
                        // pressed, not when the alert is built.
                        onChangePlanConfirmed(this, data?.getStringExtra("DIALOG_PAGE_ID").orEmpty())
                    }.show()
                }
            }
        }
    }

    private fun onChangePlanConfirmed(fragment: StartimeSubscriptionFragment, pageId: String) {
        // The work runs in the view lifecycle scope, so onCancelPage is cancelled if the view goes
        // away first; it is skipped if the view model is not a StartimeSubscriptionViewModelBase.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            (fragment.getListViewModel() as? StartimeSubscriptionViewModelBase)?.onCancelPage(pageId)
        }
    }

    private fun releaseMediaSession(): Callbacks? {
        if (activity != null) {
            return activity as? Callbacks
        }
        return null
    }

    override fun onResume() {
        super.onResume()
        releaseMediaSession()
    }
}
