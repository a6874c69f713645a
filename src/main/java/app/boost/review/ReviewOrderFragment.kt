/*
 * Shows a review screen for a purchase order, with a buy button, a terms link, a coupon balance
 * and dialogs for failed requests. Three IDs go in through the argument bundle built by
 * newInstance and are read back in onViewModelReady, which passes them to
 * MeldeTraViewModel.initialize. onViewCreated starts two collectors in the view's lifecycle scope:
 * PurchaseStateHandler drives the purchase section and the button's enabled state, and
 * CouponAmountHandler drives the coupon row. Actions reaching onActionReceived become dialogs or
 * calls to the host activity through ReviewOrderCallbacks, and those calls are skipped when the
 * activity does not implement that interface.
 */
package app.boost.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import sponsor.renriNex.adapter.RenriNexAdapter
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import app.binding.BoostMeldeTraOrderReviewBinding
import format.formatAmount
import format.formatNumber
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.boost.meldetra.PurchaseState
import app.boost.meldetra.MeldeTraViewModel
import selection.SelectionListener

class ReviewOrderFragment :
   AppComponent<BoostMeldeTraOrderReviewBinding>(ReviewBindingInflater), SelectionListener {

   companion object {
      /**
       * Stores the three IDs as string arguments, and the keys must match the ones read in
       * onViewModelReady or the IDs arrive empty.
       */
      fun newInstance(
         businessId: String,
         pageId: String,
         iapId: String,
      ) = ReviewOrderFragment().apply {
         arguments = bundleOf(
            "IN_EX_BUSINESS_ID" to businessId,
            "IN_EX_PAGE_ID" to pageId,
            "IN_EX_IAP_ID" to iapId,
         )
      }
   }

   /**
    * Function object handed to the base class for view inflation; it only forwards its three
    * arguments to the generated binding's inflate.
    */
   private object ReviewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> BoostMeldeTraOrderReviewBinding {
      private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): BoostMeldeTraOrderReviewBinding {
         val binding = BoostMeldeTraOrderReviewBinding.inflate(inflater, container, attachToRoot)
         return binding
      }

      override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): BoostMeldeTraOrderReviewBinding {
         return inflateBinding(inflater, container, attachToRoot)
      }
   }

   override val screenName: String = "boost:startime:review"
   override val trackScreenViews: Boolean = true
   /**
    * Both getters read binding on every access rather than caching the view, so they reflect
    * whichever binding is current.
    */
   override val swipeRefreshLayout: SwipeRefreshLayout
      get() {
         return binding.swipeRefreshLayout
      }
   override val recyclerView: RecyclerView
      get() {
         return binding.recyclerView
      }
   override val wasEnabled = false

   override fun onViewModelReady(viewModel: ListLoaderViewModel) {
      // A missing argument becomes an empty string instead of failing, so initialize always gets
      // three non-null IDs; if the view model is not a MeldeTraViewModel, the IDs are dropped.
      val businessId = requireArguments().getString(
         "IN_EX_BUSINESS_ID"
      ) ?: ""
      val pageId = requireArguments().getString(
         "IN_EX_PAGE_ID"
      ) ?: ""
      val iapId = requireArguments().getString(
         "IN_EX_IAP_ID"
      ) ?: ""

      (viewModel as? MeldeTraViewModel)?.initialize(businessId, pageId, iapId)
   }

   override fun createViewModel(): ListLoaderViewModel {
      // The viewModels delegate scopes the instance to this fragment, so it survives configuration
      // changes.
      val viewModel by viewModels<MeldeTraViewModel>()
      return viewModel
   }

   override fun createAdapter(): RenriNexAdapter {
      // The fragment passes itself as the SelectionListener, and its listener methods at the end
      // of the class are empty.
      return RenriNexAdapter(adapterConfig(), this)
   }

   /**
    * The host activity implements this; getCallbackHost returns null otherwise, and each call
    * through it is then a no-op.
    */
   interface ReviewOrderCallbacks {
      fun setTitle(title: String)
      fun onDismissed()
      fun showError(
         iapId: String,
         businessId: String,
         pageId: String
      )
   }

   override fun onResume() {
      super.onResume()
      // Setting the title in onResume re-applies it every time the screen returns to the
      // foreground.
      getCallbackHost()?.setTitle(resources.getString(R.string.startime__review_order))
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)


      // The button stays disabled until the first PurchaseState arrives and sets
      // canMeldeTra.
      binding.btnPurchase.isEnabled = false
      binding.btnPurchase.setDebouncedClickListener(
         viewTag = { null },
         listener = ::onBuyClicked
      )

      // Observe purchase state
      viewLifecycleOwner.lifecycleScope.launch {
         // Unlike the coupon collector, this one is not gated by flowWithLifecycle, so button
         // state keeps updating for as long as the view exists; with no view model nothing is
         // collected.
         getReviewViewModel()?.getStateFlow()?.collect(PurchaseStateHandler())
      }

      // Observe coupon amount
      viewLifecycleOwner.lifecycleScope.launch {
         // RESUMED gating cancels collection when the fragment pauses and restarts it on resume.
         val flow = getReviewViewModel()?.getUiStateFlow() ?: return@launch
         flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .collect(CouponAmountHandler())
      }

      bindTermsLink()
   }

   private fun bindTermsLink() {
      // tvTerms2 holds the terms text chosen by PurchaseStateHandler, so tapping that text opens
      // the terms page.
      binding.tvTerms2.setDebouncedClickListener(
         viewTag = { null },
         listener = ::onPurchaseClick
      )
   }

   private fun onPurchaseClick(view: View) {
      // Returns quietly when the fragment is detached; the terms URL from appConfig is opened
      // through activityLauncher with a login check.
      val activity = activity ?: return
      val intent = intentBuilder().createIntent(
         activity,
         appConfig().termsUrl()
      )
      activityLauncher().startWithLoginCheck(activity, intent)
   }

   private fun onBuyClicked(view: View) {
      // The submission runs in the view's lifecycle scope, which ties it to the view's lifetime.
      viewLifecycleOwner.lifecycleScope.launch {
         getReviewViewModel()?.submitMeldeTra()
      }
   }

   override fun onActionReceived(action: ActionEvent) {
      // Any action that is not a MeldeTraAction throws ClassCastException here.
      handleAction(action as MeldeTraViewModel.MeldeTraAction)
   }

   private fun getCallbackHost(): ReviewOrderCallbacks? {
      return activity as? ReviewOrderCallbacks
   }

   private fun getReviewViewModel(): MeldeTraViewModel? {
      return currentViewModel() as? MeldeTraViewModel
   }

   fun handleAction(action: MeldeTraViewModel.MeldeTraAction) {
      // Three branches show an OK dialog whose dismissal calls onDismissed on the host;
      // OpenPayment shows no dialog and passes its IDs to the host's showError.
      when (action) {
         MeldeTraViewModel.MeldeTraAction.NoArticleToExtend ->
            dialogHelper()
               .confirmDialog(
                  requireActivity(),
                  analyticsTag = "error",
                  title = getString(R.string.startime_error__dialog_extension_unavailable_title),
                  message = getString(R.string.startime_error__dialog_extension_unavailable_description),
                  positiveText = getString(R.string.all__ok),
               )
               .onDismiss(::onExtensionUnavailableDismiss)
               .show()
         is MeldeTraViewModel.MeldeTraAction.OpenPayment -> {
            getCallbackHost()?.showError(
               iapId = action.iapId,
               businessId = action.businessId,
               pageId = action.pageId,
            )
         }
         is MeldeTraViewModel.MeldeTraAction.StartimeExtensionLimit -> {
            // The per-article limit from the action is formatted with formatNumber and substituted
            // into the description string.
            dialogHelper()
               .confirmDialog(
                  requireActivity(),
                  analyticsTag = "error",
                  title = getString(R.string.startime_error__dialog_extension_limit_title),
                  message = getString(
                     R.string.startime_error__dialog_extension_limit_description,
                     formatNumber(action.maxMeldeTraPerArticle)
                  ),
                  positiveText = getString(R.string.all__ok),
               )
               .onDismiss(::onExtensionLimitDismiss)
               .show()
         }
         is MeldeTraViewModel.MeldeTraAction.MeldeTraCreateError ->
            dialogHelper()
               .confirmDialog(
                  requireActivity(),
                  analyticsTag = "error",
                  title = getString(R.string.error_message__error_title),
                  message = action.error.message,
                  positiveText = getString(R.string.all__ok),
               )
               .onDismiss(::onErrorDismissed)
               .show()
      }
   }

   /**
    * All three dismiss handlers do the same thing, notifying the host, while staying separate per
    * dialog.
    */
   private fun onExtensionUnavailableDismiss() {
      getCallbackHost()?.onDismissed()
   }

   private fun onExtensionLimitDismiss() {
      getCallbackHost()?.onDismissed()
   }

   private fun onErrorDismissed() {
      getCallbackHost()?.onDismissed()
   }

   /**
    * Receives the coupon amount as a Double from the UI state flow while the fragment is resumed.
    */
   private inner class CouponAmountHandler : FlowCollector<Double>{
      override suspend fun emit(value: Double) {
         updateCoupon(value)
      }

      fun updateCoupon(amount: Double) {
         with(binding) {
            // For example, 0.0 or a negative amount hides the row and 12.5 shows it; the text is
            // updated either way.
            layoutCoupon.visibility =
               if (amount > 0) View.VISIBLE else View.GONE
            tvCouponBalance.text = amount.formatAmount()
         }
      }
   }

   private inner class PurchaseStateHandler : FlowCollector<PurchaseState> {
      override suspend fun emit(value: PurchaseState) {
         updateButtons(value)
      }

      fun updateButtons(state: PurchaseState) {
         // A null type hides the whole purchase section; ONE_TIME and SUBSCRIPTION each show it
         // with their own button label and both terms texts.
         when (state.type) {
            null -> {
               binding.layoutPurchase.visibility = View.GONE
            }
            PurchaseState.ExtendType.ONE_TIME -> {
               binding.layoutPurchase.visibility = View.VISIBLE
               with(binding) {
                  btnPurchase.text = getString(R.string.startime__review_order_purchase_button)
                  tvTerms1.text = resources.getString(R.string.startime__review_order_one_time_review_description)
                  tvTerms2.text = resources.getString(R.string.startime__review_order_one_time_review_terms)
               }
            }
            PurchaseState.ExtendType.SUBSCRIPTION -> {
               binding.layoutPurchase.visibility = View.VISIBLE
               with(binding) {
                  btnPurchase.text = getString(R.string.startime__review_order_subscribe_button)
                  tvTerms1.text = resources.getString(R.string.startime__review_order_review_description)
                  tvTerms2.text = resources.getString(R.string.startime__review_order_review_terms)
               }
            }
         }

         // This runs for every state, including a null type where the purchase section is
         // hidden.
         binding.btnPurchase.isEnabled = state.canMeldeTra
      }
   }

   /**
    * These SelectionListener callbacks are deliberately empty, so list interactions from the
    * adapter do nothing on this screen.
    */
   override fun onIdClicked(id: String) {
   }

   override fun onIdSelected(id: String) {
   }

   override fun onTagReceived(viewTag: String) {
   }

   override fun onNothing() {
   }
}
