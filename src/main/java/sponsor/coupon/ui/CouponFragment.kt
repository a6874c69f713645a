/*
 * Shows a paged coupon list for one business and opens a billing payment screen when the view
 * model asks for one. createPresenter sets the business and wallet ids on the view model and
 * observes its billing requests. Each request is launched through billingLauncher, and any result
 * refreshes the presenter. Pricing picks go back to the view model.
 */
package sponsor.coupon.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.binding.FragmentBaseListPrimaryBinding
import androidx.activity.result.contract.ActivityResultContracts
import com.meltatra.longtunman.feature.sponsor.coupon.coupon.vm.CouponViewModel
import com.meltatra.longtunman.feature.sponsor.billing.payment.activity.BillingPaymentActivity
import sponsor.coupon.view.CouponView
import sponsor.deals.DealAdapter as CouponAdapter

class CouponFragment : AccountFieldsAdapter<CouponAdapter.ItemType, CouponView>(), CouponView {
	private var _binding: FragmentBaseListPrimaryBinding? = null

	/**
	 * Screen name of this fragment.
	 */
	override val screenName: String
		get() = "boost:coupon"

	/**
	 * Registered at construction time, as the activity result API requires; the result's code and
	 * data are ignored.
	 */
	private val billingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
		onLaunchResult(result)
	}

	val hasToolbar: Boolean
		get() = true

	/**
	 * Valid only between inflateView and onDestroyView; outside that window the `!!` throws.
	 */
	private val binding get() = _binding!!

	override fun getSwipeRefreshLayout(): SwipeRefreshLayout? =
		_binding?.swipeRefreshLayout

	override fun createListAdapter(): DaoListManager {
		return CouponAdapter(appExecutors, this)
	}

	override fun getRecyclerView(): RecyclerView? = _binding?.recyclerView

	/**
	 * The arguments must hold "IN_EX_BUSINESS_ID", and getBusinessIdFor must return non-null, or
	 * the `!!` throws.
	 */
	override fun createPresenter(): PagingViewModel {
		val viewModel = viewModels<CouponViewModel>().value
		val businessId = arguments?.getString("IN_EX_BUSINESS_ID")!!
		val walletId = currentUserProvider.getBusinessIdFor(businessId)!!
		viewModel.businessId = businessId
		viewModel.walletId = walletId
		// Bound to viewLifecycleOwner, so the observer is dropped with the view and must be set up
		// after the view exists.
		viewModel.openBillingData.observe(viewLifecycleOwner) { openBillingData: CouponViewModel.OpenBillingData? ->
			launchBillingPayment(
				businessId,
				openBillingData
			)
		}
		return viewModel
	}

	override fun inflateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
		return binding.root
	}


	/**
	 * The cast holds because createPresenter returns a CouponViewModel.
	 */
	override fun onPricingSelected(pricingId: String) {
		(presenter as CouponViewModel).requestPricing(pricingId)
	}

	override fun onViewTagClicked(viewTag: String) {

	}

	override fun onUrlClicked(url: String) {
		modalDisplayUtil.startWithLoginCheck(requireContext(), inAppLink.createIntent(requireContext(), url))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	// Opens the billing payment screen once per unhandled billing request.
	private fun launchBillingPayment(businessId: String, openBillingData: CouponViewModel.OpenBillingData?) {
		// The handle flag keeps a value that is delivered again, such as after re-observing, from
		// launching billing twice.
		if (openBillingData != null && !openBillingData.isHandle()) {
			openBillingData.setHandle(true)
			val intent =
				BillingPaymentActivity.createIntent(requireContext(), businessId, null, openBillingData.getInvoiceId(), openBillingData.getPaymentFor())
			billingLauncher.launch(intent)
		}
	}

	private fun onLaunchResult(result: ActivityResult) {
		// Refreshes even when the payment screen was cancelled.
		presenter?.refresh()
	}

	override fun onPageRefresh() {
	}

	companion object {
		/**
		 * The bundle should carry "IN_EX_BUSINESS_ID" for createPresenter.
		 */
		fun newInstance(bundle: Bundle?): CouponFragment {
			val fragment = CouponFragment()
			fragment.arguments = bundle
			return fragment
		}
	}
}
