/*
 * Drives a screen where the user picks a call-to-action for a boost. It passes widget callbacks to
 * the fragment's view model, seen as SponsorPageActions, and sends results to the hosting activity
 * through Host. toArguments packs the arguments, and onViewModelReady reads them back, loads the
 * view model and labels the Next button Save when existing BoostActionData was passed.
 * onViewCreated disables Next, then starts two coroutines tied to the view lifecycle: one feeds
 * the host's actionFlow into fetchPageInfo, the other copies pageData's canNext onto the button.
 * Tapping Next hands the article id and the presenter's boostAction to the host.
 */
package app.hilt.fragment4

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics5.ClickTracker
import app.base.ActionEvent
import app.base.ListLoaderViewModel
import app.boost.BoostCreateListener
import renrinex.RenriNexAdapter
import app.countrypicker2.BoostActionViewModel
import app.countrypicker2.SponsorPageActions
import validation.FieldError
import util.getParcelableCompat
import app.schema.SponsorPurchaseCtaAction as BoostActionEnum
import com.meltatra.longtunman.R
import app.binding.BoostActionBinding
import com.meltatra.longtunman.feature.countryPicker.activity.CountryPickerActivity
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BoostCreateFragment : HiltFragment<BoostActionBinding>(BoostActionBinding::inflate),
    BoostCreateListener {

    /**
     * Contract the hosting activity is expected to implement; findHost returns null otherwise, and
     * every host call in this fragment is then skipped without error.
     */
    interface Host {
        fun setTitle(title: String)
        val actionFlow: StateFlow<String?>?
        fun showPackages(items: List<String>)
        fun onBoostCreated(articleId: String, data: BoostActionData)
    }

    override val screenName: String = "boost_create:option_selection:cta_selection"

    companion object {
        fun newInstance(args: Bundle?): BoostCreateFragment {
            return BoostCreateFragment().apply { arguments = args }
        }

        /**
         * The keys written here must match those read in onViewModelReady and onNextClicked. A
         * null boostActionData is stored as null, which onViewModelReady treats as create mode
         * (Next) rather than edit mode (Save).
         */
        fun toArguments(
            businessId: String,
            articleId: String,
            pageId: String,
            canChangeBusiness: Boolean,
            boostActionData: BoostActionData?
        ): Bundle {
            return bundleOf(
                "IN_EX_BUSINESS_ID" to businessId,
                "IN_EX_ARTICLE_ID" to articleId,
                "IN_EX_PAGE_ID" to pageId,
                "IN_EX_CAN_CHANGE_BUSINESS" to canChangeBusiness,
                "IN_EX_BOOST_ACTION_DATA" to boostActionData
            )
        }
    }

    /**
     * Registered in a property initializer so it exists before the fragment starts, as
     * registerForActivityResult requires. On success, flag becomes pageId, country becomes
     * pageName and the dial code, prefixed with "+", becomes actionPath; a code of 44 gives "+44".
     * Cancel does nothing.
     */
    private val countryPickerLauncher = registerForActivityResult(
        CountryPickerActivity.PickCountryContract()
    ) { result ->
        when (result) {
            is CountryPickerActivity.Result.Success -> {
                val presenter = findPresenter()
                presenter?.navigateToPage(
                    pageId = result.flag,
                    pageName = result.country,
                    actionPath = "+" + result.countryCode
                )
            }

            CountryPickerActivity.Result.Cancel -> {}
        }
    }

    /**
     * Returns null when the fragment has no activity or the activity does not implement Host.
     */
    private fun findHost() = activity as? Host

    /**
     * Returns null when the view model is missing or does not implement SponsorPageActions; every
     * caller then does nothing.
     */
    private fun findPresenter() = getViewModelSafely() as? SponsorPageActions

    override fun isSwipeRefreshEnabled(): Boolean =
        false

    override fun findSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    override fun createAdapter(): RenriNexAdapter {
        return RenriNexAdapter(appExecutors, this)
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    fun showEmpty(): Boolean {
        return false
    }

    override fun onViewStateChanged(action: ActionEvent) {
        // An unchecked cast. Any ActionEvent that is not a BoostActionViewModel.BaseViewModel throws
        // ClassCastException.
        onActionSelected(action as BoostActionViewModel.BaseViewModel)
    }

    fun onActionSelected(action: BoostActionViewModel.BaseViewModel) {
        // Nothing to handle on this screen.
    }

    /**
     * Packages are shown only when both a presenter and a host exist.
     */
    override fun onBoostSubmitted() {
        val presenter = findPresenter()
        if (presenter != null) {
            val host = findHost()
            host?.showPackages(presenter.getItems())
        }
    }

    override fun onBoostActionChanged(boostActionEnum: BoostActionEnum) {
        findPresenter()?.onBoostSelected(boostActionEnum)
    }

    /**
     * With no presenter this returns null, the same value as no field error.
     */
    override fun resolveAction(boostActionEnum: BoostActionEnum, value: String): FieldError? {
        val presenter = findPresenter() ?: return null
        return presenter.buildSponsorView(requireUnwrappedContext(), boostActionEnum, value)
    }

    /**
     * The picked country comes back through countryPickerLauncher's callback, not through this
     * method.
     */
    override fun launchCountryPicker(boostActionEnum: BoostActionEnum) {
        val intent = CountryPickerActivity.createIntent(requireUnwrappedContext(), false)
        countryPickerLauncher.launch(intent)
    }

    /**
     * Focus maps straight onto the loading flag: gaining focus sets loading to true, and losing it
     * sets loading to false.
     */
    override fun onFocusChanged(isFocus: Boolean) {
        findPresenter()?.setLoading(isFocus)
    }

    override fun onResume() {
        super.onResume()
        findHost()?.setTitle(resources.getString(R.string.sponsor__boost_create_title))
    }

    /**
     * Missing string arguments fall back to "" and a missing boolean falls back to false;
     * requireArguments throws if no bundle was set.
     */
    override fun onViewModelReady(viewModel: ListLoaderViewModel) {
        val bizId = requireArguments().getString("IN_EX_BUSINESS_ID") ?: ""
        val artId = requireArguments().getString("IN_EX_ARTICLE_ID") ?: ""
        val pageId = requireArguments().getString("IN_EX_PAGE_ID") ?: ""
        val canChangeBusiness = requireArguments().getBoolean("IN_EX_CAN_CHANGE_BUSINESS")
        val boostActionData = requireArguments().getParcelableCompat(
            "IN_EX_BOOST_ACTION_DATA",
            BoostActionData::class.java
        )
        val nextBtn = binding.btnNext
        // If unwrapContext returns null, the button text is set to null.
        nextBtn.text = if (boostActionData != null) {
            unwrapContext()?.getString(R.string.all__save)
        } else {
            unwrapContext()?.getString(R.string.all__next)
        }
        // load runs only when the view model is a BoostActionViewModel; otherwise the screen stays
        // unloaded.
        val viewModel = viewModel as? BoostActionViewModel
        viewModel?.load(
            businessId = bizId,
            articleId = artId,
            pageId = pageId,
            canChangeBusiness = canChangeBusiness,
            boostActionData = boostActionData
        )
    }

    override fun shouldRefreshOnResume(): Boolean {
        return true
    }

    override fun createViewModel(): ListLoaderViewModel {
        // viewModels is a lazy delegate; reading value resolves it at once, scoped to this
        // fragment.
        return viewModels<BoostActionViewModel>().value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val nextBtn = binding.btnNext
        // The button stays disabled until pageData emits a value with canNext set to true.
        nextBtn.isEnabled = false
        ClickTracker.setDebouncedClickListener(
            view = nextBtn,
            viewTag = ::emptyTitle,
            listener = ::onNextClicked
        )
        // flowWithLifecycle with RESUMED stops collecting when the view falls below resumed and
        // restarts on resume, at which point the StateFlow replays its current value. Null values
        // are ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            val host = findHost()
            host?.actionFlow
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                ?.collect {
                    if (it != null) {
                        val presenter = findPresenter()
                        presenter?.fetchPageInfo(it)
                    }
                }
        }
        // If the presenter or its pageData is null when the view is created, this coroutine ends
        // and the button stays disabled for the rest of the view's life.
        viewLifecycleOwner.lifecycleScope.launch {
            val presenter = findPresenter() ?: return@launch
            val pageData = presenter.getPageData() ?: return@launch
            pageData.collect {
                binding.btnNext.isEnabled = it.canNext
            }
        }
    }

    /**
     * Supplies a null tag to the click tracker.
     */
    private fun emptyTitle(): String? {
        return null
    }

    /**
     * boostAction must be non-null when this runs, or the !! throws; the button is enabled only
     * after pageData reports canNext.
     */
    private fun onNextClicked(v: View) {
        val presenter = findPresenter()
        if (presenter != null) {
            val host = findHost()
            host?.onBoostCreated(
                requireArguments().getString("IN_EX_ARTICLE_ID").orEmpty(),
                presenter.boostAction!!
            )
        }
    }
}
