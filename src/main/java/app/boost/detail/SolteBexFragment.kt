/*
 * Shows a paged list for one sponsor boost purchase and opens other screens in response to events
 * from SponsorBoostViewModel. createPresenter reads the purchase id and auto-open flag from the
 * arguments, then observes four event streams for as long as the view lives. Each handler marks
 * its event handled before acting, so an event delivered again is ignored. The coupon dialog is
 * opened under request code 112, and its answer returns through onDialogResult into
 * onActivityResult, which hands it to the router with the navigator and business id.
 */
package app.boost.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.PagingViewModel
import app.base2.BaseActivity
import app.binding.FragmentBaseListPrimaryBinding
import soltebex.SolteBexAdapter
import app.boost.data.ItemDiffer
import app.boost.navigation.BoostNavigator
import app.boost.navigation.DefaultBoostNavigator
import app.coupon.dialog.CouponDialogLauncher
import app.lifecycle.LifecycleChecks
import app.paging.Resources2 as Resource
import app.prompt.PromptGate
import app.screen.startActivityWithAnimations
import app.ui.sheet.DialogListener
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.sponsor.boost.boost.activity.BoostActivity
import com.meltatra.longtunman.feature.sponsor.boost.name.activity.EditBoostNameActivity
import javax.inject.Inject
import sponsor.boost.OpenEditBoostLiveData as EditBoostTarget
import sponsor.boost.OpenEditBoostNameLiveData as BoostNameRequest
import sponsor.boost.FeedReadingRequest
import sponsor.boost.OpenEditRequest
import sponsor.boost.SponsorBoostViewModel

class SolteBexFragment : InboxOptionDialog<SolteBexAdapter.ComponentType, ItemDiffer>(),
    DialogListener {

    companion object {
        /**
         * The bundle becomes the arguments unchanged. createPresenter later requires the
         * "EX_SPONSOR_PURCHASE_ID" string, so a null bundle or a missing key fails there.
         */
        fun newInstance(bundle: Bundle?): SolteBexFragment {
            val f = SolteBexFragment()
            f.arguments = bundle
            return f
        }
    }

    /**
     * Both helpers are built on first use. For the router, this means the lateinit
     * currentUserConfigProvider is read only at that point, not when the fragment is constructed.
     */
    private val navigatorLazy: Lazy<BoostNavigator> = lazy { createNavigator() }
    private val routerLazy: Lazy<CouponDialogLauncher> = lazy { createRouter() }

    /**
     * Non-null only between inflateView and onDestroyView.
     */
    private var binding: FragmentBaseListPrimaryBinding? = null
    @Inject
    lateinit var currentUserConfigProvider: PromptGate

    /**
     * Registered during construction, because the Activity Result API requires registration before
     * the fragment is created; BoostActivity's outcome is passed to onBoostResult.
     */
    private val boostLauncher = registerForActivityResult(BoostActivity.ResultContract()) { result ->
        onBoostResult(result)
    }

    private fun onBoostResult(result: BoostActivity.Outcome) = when (result) {
        BoostActivity.Outcome.Cancel -> {

        }
        is BoostActivity.Outcome.Success -> {

        }
    }

    val isInitialLoadPending: Boolean = false
    val isLoadMorePending: Boolean = false
    val hasToolbar: Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Only code 112, the coupon dialog, is routed. The presenter must be a
            // SponsorBoostViewModel with a non-null businessId, or the !! throws.
            112 -> getRouter().handleMenuAction(resultCode, getNavigator(), (presenter as? SponsorBoostViewModel)?.businessId!!)
        }
    }

    /** The coupon dialog (BditDialogFragment) reports its choice here, under the request code it was opened with. */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the destroyed view is not held while the fragment instance
        // lives on.
        binding = null
    }
    override val screenName: String = "boost:detail"

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    /**
     * The adapter receives null when the presenter does not implement ItemDiffer.
     */
    override fun createListAdapter() = SolteBexAdapter(appExecutors, presenter as? ItemDiffer)

    /**
     * The observers use viewLifecycleOwner, so this must run after the view exists, or the lookup
     * throws.
     */
    override fun createPresenter(): PagingViewModel {
        val viewModel = viewModels<SponsorBoostViewModel>().value
        // Throws if the arguments or the purchase id are missing.
        viewModel.sponsorPurchaseId = arguments?.getString("EX_SPONSOR_PURCHASE_ID")!!
        // Defaults to false when there are no arguments or the key is absent.
        viewModel.autoOpenEdit = arguments?.getBoolean("EX_SHOW_COUPON_DIALOG", false) ?: false
        viewModel.editBoostEvents.observe(viewLifecycleOwner, ::onBoostNameChanged)
        // Events whose wrapped data is null are dropped before reaching onPurchaseLaunch.
        viewModel.boostTargetEvents.observe(viewLifecycleOwner) { event ->
            event?.data?.let { onPurchaseLaunch(viewModel, it) }
        }

        viewModel.navigationEvents.observe(viewLifecycleOwner, ::onFeedReadingRequested)
        viewModel.openEditEvents.observe(viewLifecycleOwner, ::onSolteBexRequested)
        return viewModel
    }

    /**
     * Returns null once the view has been destroyed.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView
    /**
     * Throws outside the view lifecycle; it is called right after inflating, when binding is set.
     */
    private fun requireBinding(): FragmentBaseListPrimaryBinding {
        return binding!!
    }

    private fun createNavigator(): DefaultBoostNavigator {
        return DefaultBoostNavigator {
            findBoostActivity()
        }
    }

    private fun findBoostActivity(): BaseActivity? {
        val activity = activity
        // Returns null when the fragment is detached or the activity is destroyed. Otherwise the
        // host is cast, which throws if it is not a BaseActivity.
        return if (activity == null || LifecycleChecks.isActivityDestroyed(activity)) {
            null
        } else {
            getActivity() as BaseActivity
        }
    }

    // Each event is consumed only once: it is marked handled before being acted on.
    private fun onBoostNameChanged(request: BoostNameRequest?) {
        request?.takeUnless { it.isHandle }?.let {
            it.isHandle = true
            handleBoostNameEditRequest(it)
        }
    }

    private fun handleBoostNameEditRequest(data: BoostNameRequest) {
        val context = context
        // When the fragment is detached, context is null and the request is dropped, although it
        // was already marked handled.
        if (context != null) {
            context.startActivityWithAnimations(
                EditBoostNameActivity.newIntent(
                    context,
                    data.businessId,
                    data.sponsorPurchaseId,
                    data.sponsorPurchaseName
                )
            )
        }
    }

    private fun onPurchaseLaunch(viewModel: SponsorBoostViewModel, resource: Resource<EditBoostTarget>) {
        // A resource without data launches nothing.
        val target = resource.data ?: return
        // A non-null articleId opens BoostActivity for editing that article's boost. Without one,
        // the business-level intent is used, which omits the article.
        if (target.articleId != null) {
            boostLauncher.launch(
                BoostActivity.editBoostIntent(
                    requireContext(),
                    target.sponsorPurchaseId,
                    target.articleId,
                    target.pageId,
                    target.businessId
                )
            )
        } else {
            boostLauncher.launch(
                BoostActivity.businessBoostIntent(
                    requireContext(),
                    target.sponsorPurchaseId,
                    target.pageId,
                    target.businessId
                )
            )
        }
    }


    /**
     * Uses the same handle-once rule as onBoostNameChanged, with the handled flag.
     */
    private fun onFeedReadingRequested(request: FeedReadingRequest?) {
        request?.takeUnless { it.handled }?.let { data ->
            data.handled = true
            handleFeedReading(data)
        }
    }

    private fun handleFeedReading(data: FeedReadingRequest) {
        val context = context
        // Opens the article given by articleId; it is skipped when the fragment has no context.
        if (context != null) {
            context.startActivityWithAnimations(
                FeedReadingActivity.newIntentWithOptions(
                    context,
                    data.articleId,
                    false,
                    false,
                    null,
                    null
                )
            )
        }
    }

    private fun getNavigator() = navigatorLazy.value

    private fun getRouter() = routerLazy.value

    /**
     * The router is given a supplier for the live activity, a supplier for this fragment that
     * returns null once it is detached, and the injected gate.
     */
    private fun createRouter() = CouponDialogLauncher(
        { activityBase },
        { if (!LifecycleChecks.isFragmentDetached(this)) this else null },
        currentUserConfigProvider
    )

    private fun onSolteBexRequested(request: OpenEditRequest?) {
        request?.takeUnless { it.handled }?.let { data ->
            data.handled = true
            // Uses an empty bundle and request code 112, the code onActivityResult matches when
            // the dialog answers.
            getRouter().showCouponDialog(
                112,
                Bundle(),
                CouponDialogLauncher.BoostScreen.SolteBex
            )
        }
    }

    /**
     * Uses the same checks as findBoostActivity: null when the fragment is detached or the
     * activity is destroyed, a cast to BaseActivity otherwise.
     */
    private val activityBase: BaseActivity?
        get() {
            val activity = activity
            return if (activity == null || LifecycleChecks.isActivityDestroyed(activity)) {
                null
            } else {
                getActivity() as BaseActivity
            }
        }

}
