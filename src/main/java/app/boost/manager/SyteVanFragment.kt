/*
 * Sets up a Hilt-made SyteVanViewModel as the paging presenter of the base list screen, in the
 * shared primary list layout, with an adapter that asks the view model for each item's row holder.
 * Row clicks arrive through the SyteVanViewModelProvider members and start another activity, call
 * the view model, or open the page-selector sheet. The sheet answers through onPageSelected or
 * onClearFilter, which set or clear the view model's sponsorId filter and refresh. The view model
 * calls back through SyteVanView, and those calls go on to the host's SyteVanListener while the
 * fragment is attached.
 */
package app.boost.manager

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
import app.binding.FragmentBaseListPrimaryBinding
import app.boost.pageselector2.BoostPageSelectorBottomSheetDialogFragment
import app.boost.presenter.SyteVanViewModelProvider
import app.boost.detail.InboxOptionDialog
import app.sponsor.boost2.SyteVanListener
import app.sponsor.boost2.SyteVanView
import app.sponsor.boost2.SyteVanViewModel
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.sponsor.billing.history.activity.PaymentHistoryActivity
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity.BoostCreateFlowActivity
import com.meltatra.longtunman.feature.sponsor.boost.detail.activity.SolteBexActivity
import com.meltatra.longtunman.feature.sponsor.boost.manager.view.SyteVanBusinessView
import com.meltatra.longtunman.feature.sponsor.business.info.activity.BusinessInfoActivity
import com.meltatra.longtunman.feature.sponsor.coupon.coupon.activity.CouponActivity
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundList.activity.FundListActivity
import com.meltatra.longtunman.feature.sponsor.subscriptions.activity.MeldeTraSubscriptionActivity
import pm.ListGroupModel
import pm.ListItemModel
import sytevan.SyteVanListAdapter

/**
 * The boost manager (SyteVan): the business's billing, business and agencies rows, then its boosts,
 * page by page, filtered by page. SyteVanActivity hosts it, rebinds its toolbar when the business
 * changes and starts the billing payment.
 */
class SyteVanFragment : InboxOptionDialog<SyteVanListAdapter.ItemType, SyteVanViewModelProvider>(),
    SyteVanView, SyteVanViewModelProvider,
    BoostPageSelectorBottomSheetDialogFragment.BoostPageSelectorBottomSheetDialogFragmentListener {

    override val screenName: String = "sponsor:manager"

    /**
     * Null outside the view's lifetime, so the two getters below return null then.
     */
    private var binding: FragmentBaseListPrimaryBinding? = null

    /**
     * Made lazily by viewModels() through the factory the base supplies and scoped to this
     * fragment, so the same instance serves each new view.
     */
    private val viewModel: SyteVanViewModel by viewModels()

    /**
     * The host, when it implements SyteVanListener; while this is null, onLoadBusiness and
     * openBillingPayment do nothing.
     */
    private var listener: SyteVanListener? = null

    /**
     * Null whenever the base's presenter is unset or is not a SyteVanViewModel.
     */
    val boostViewModel: SyteVanViewModel?
        get() = presenter as? SyteVanViewModel

    /** The business shown, or null while none is set. */
    val businessId: String?
        get() = boostViewModel?.getBusinessId()?.takeIf { it.isNotEmpty() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? SyteVanListener
    }

    /**
     * Cleared so that view-model callbacks no longer reach a detached host.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Passes false because the fragment machinery adds the returned view to the container.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentBaseListPrimaryBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    /**
     * The holder lookup uses !!, so an item the view model returns no holder for throws
     * NullPointerException.
     */
    override fun createListAdapter(): DaoListManager =
        SyteVanListAdapter(appExecutors, { viewModel.getItemHolder(it)!! }, this)

    /**
     * setView runs before the argument's business id is applied, so the view model already has its
     * view when the id is set.
     */
    override fun createPresenter(): PagingViewModel {
        viewModel.setView(this)
        // The target business of the arguments wins over the saved or selected one.
        arguments?.getString(ARG_TARGET_BUSINESS_ID)?.let { viewModel.setBusinessId(it) }
        return viewModel
    }

    /**
     * Detaches the view model from this view and drops the binding, so nothing keeps the destroyed
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setView(null)
        binding = null
    }

    /** Shows another business: the list reloads for it and the host rebinds its toolbar. */
    fun applyBusinessSelection(businessId: String) {
        viewModel.switchBusiness(businessId)
    }

    // SyteVanView

    override fun onLoadBusiness(businessId: String) {
        listener?.onBusinessChanged(businessId)
    }

    override fun openBillingPayment(billingPaymentData: SyteVanViewModel.BillingPaymentData) {
        listener?.onBillingPayment(billingPaymentData)
    }

    // SyteVanViewModelProvider: the rows' clicks

    override fun onBoostSelected(businessId: String) {
        // With CREATE_BOOST, the page chosen in the sheet goes to the boost create flow in
        // onPageSelected.
        showPageSelector(businessId, BoostPageSelectorBottomSheetDialogFragment.SelectionType.CREATE_BOOST)
    }

    override fun onSponsorClicked(businessId: String, sponsorPurchaseId: String) {
        startActivity(SolteBexActivity.newIntent(requireContext(), sponsorPurchaseId, false))
    }

    override fun onPay() {
        viewModel.submitBillingPayment()
    }

    override fun onBusinessRolesClick(businessId: String) {
        // Does nothing once the fragment has no activity.
        val activity = activity ?: return
        modalDisplayUtil.startWithLoginCheck(activity, inAppLink.resolveIntent(activity, urlPaths.businessRolesUrl(businessId)))
    }

    override fun onPaymentHistoryClick(businessId: String) {
        // The wallet id comes from the business row now in the list; the click does nothing when
        // there is no such row or its walletId is null.
        val walletId = businessRow()?.walletId ?: return
        startActivity(PaymentHistoryActivity.createIntent(requireContext(), businessId, walletId))
    }

    override fun onStarTimeClick(businessId: String) {
        startActivity(MeldeTraSubscriptionActivity.newInstance(requireContext(), businessId))
    }

    override fun onCouponClick(businessId: String) {
        startActivity(CouponActivity.createIntent(requireContext(), businessId))
    }

    override fun onBusinessInfoClick(businessId: String) {
        startActivity(BusinessInfoActivity.createIntent(requireContext(), businessId))
    }

    override fun onPaymentMethodClick() {
        // Uses the fragment's own businessId, so nothing opens while it is null or empty.
        val businessId = businessId ?: return
        startActivity(FundListActivity.createIntentForBusiness(requireContext(), businessId))
    }

    override fun onAuthorClick(authorId: String) {
        // The agencies are pages.
        startActivity(PageProfileActivity.createIntent(requireContext(), authorId))
    }

    override fun onItemClick(id: String) {
        // The agencies header reloads its row; other headers have nothing behind them.
        if (id == AGENCIES_LIST) viewModel.refreshAgencies()
    }

    override fun onFilterSelected(businessId: String, pageId: String?) {
        // With BOOST_MANAGER, onPageSelected applies the chosen page as the list filter instead of
        // starting a boost.
        showPageSelector(businessId, BoostPageSelectorBottomSheetDialogFragment.SelectionType.BOOST_MANAGER)
    }

    // The page selector: a page to boost, or the page the boosts are filtered by

    override fun onPageSelected(accountId: String, accountType: AuthorType?, selectionType: BoostPageSelectorBottomSheetDialogFragment.SelectionType) {
        // For example, choosing page "p1" under BOOST_MANAGER sets sponsorId to "p1" and reloads.
        // Under CREATE_BOOST it starts the create flow for "p1" with the current businessId, which
        // may be null.
        when (selectionType) {
            BoostPageSelectorBottomSheetDialogFragment.SelectionType.CREATE_BOOST -> startActivity(
                BoostCreateFlowActivity.selectObjectiveIntent(requireContext(), businessId, accountId, canBoostFollower = false)
            )
            BoostPageSelectorBottomSheetDialogFragment.SelectionType.BOOST_MANAGER -> {
                // The filter is set before refresh so the reload uses it.
                viewModel.sponsorId = accountId
                viewModel.refresh()
            }
        }
    }

    override fun onClearFilter() {
        // Setting sponsorId to null and refreshing reloads the boosts unfiltered.
        viewModel.sponsorId = null
        viewModel.refresh()
    }

    private fun showPageSelector(businessId: String, type: BoostPageSelectorBottomSheetDialogFragment.SelectionType) {
        // Shown in childFragmentManager under the class's simple name.
        BoostPageSelectorBottomSheetDialogFragment.newInstance(businessId, null, type)
            .show(childFragmentManager, BoostPageSelectorBottomSheetDialogFragment::class.java.simpleName)
    }

    /** The business row's data, as the list shows it. */
    private fun businessRow(): SyteVanBusinessView.BusinessViewData? =
        presenter?.getResultLiveData()?.value?.itemList
            ?.flatMap { (it as? ListGroupModel)?.items ?: listOf(it) }
            ?.firstNotNullOfOrNull { (it as? ListItemModel)?.data as? SyteVanBusinessView.BusinessViewData }

    companion object {
        private const val ARG_TARGET_BUSINESS_ID = "ARG_TARGET_BUSINESS_ID"
        /**
         * The id of the agencies header, compared in onItemClick.
         */
        private const val AGENCIES_LIST = "AGENCIES_LIST"

        /**
         * A null id still stores the key, but getString then gives null, so createPresenter leaves
         * the view model's business alone.
         */
        fun newArguments(targetBusinessId: String?): Bundle = Bundle().apply {
            putString(ARG_TARGET_BUSINESS_ID, targetBusinessId)
        }

        /**
         * Null arguments leave the fragment with no target business.
         */
        fun newInstance(arguments: Bundle?): SyteVanFragment = SyteVanFragment().apply {
            this.arguments = arguments
        }
    }
}
