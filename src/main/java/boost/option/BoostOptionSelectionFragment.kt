/*
 * Runs the boost-setup screen as a paged list whose view model is also the presenter, reached
 * through getBoostDialog() as BoostContract. createViewModel seeds that presenter from the
 * argument bundle built by buildArguments and subscribes to its LiveData. Those emissions open the
 * budget menu, the start and end condition sheets, the business list or the audience and action
 * activities. Their results return through the listener overrides and launcher callbacks into
 * presenter setters. A host activity that implements Callbacks receives the title and business
 * list and feeds page ids back through pageActionFlow.
 */
package boost.option

import android.content.Context
import android.content.Intent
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
import app.base2.BaseActivity
import solviza.SolviZaAdapter
import boost.audience.toBoostTarget
import app.base.PagingViewModel
import app.binding.BoostFragmentBinding
import app.valvovan.BoostEndConditionDialogLauncher
import app.analytics5.setDebouncedClickListener
import com.branotix.core.error.BditCoreError
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostEndCondition.fragment.BoostEndConditionBottomSheetDialogFragment
import com.meltatra.longtunman.common.base.dialog.bottomSheetBoostStartCondition.fragment.BoostStartConditionBottomSheetDialogFragment
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.activity.BoostCreateSelectAudienceActivity
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.viewModel.BoostCreateSelectAudienceViewModel
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData
import com.meltatra.longtunman.feature.sponsor.selectAction.activity.BoostSelectActionActivity
import dagger.hilt.android.AndroidEntryPoint
import app.error.ErrorInfo
import app.hilt.fragment4.BoostCreateFragment
import kotlinx.coroutines.launch
import app.menu.BoostBudgetMenuProvider
import app.paging.Resources2 as Resource
import boostobjectivemodel.SolviZaViewModelProvider as BoostObjectiveViewModelProvider
import kotlinx.coroutines.flow.StateFlow
import app.ui.sheet.DialogListener
import app.sponsor.boost3.BoostContract
import app.sponsor.boost3.BoostCreatePresenter
import app.sponsor.boost3.SolviZa
import startcondition.BoostStartConditionDialog
import app.feed.util.ParcelableCompat
import java.util.Calendar
import javax.inject.Inject

/**
 * Implements the dialog listener and the two sheet result interfaces so the budget menu and the
 * start and end condition sheets report back to this fragment, which forwards each result to the
 * presenter.
 */
@AndroidEntryPoint
class BoostOptionSelectionFragment :
    BaseSponsorFragment<SolviZaAdapter.SectionType, BoostObjectiveViewModelProvider>(),
    DialogListener,
    BoostStartConditionBottomSheetDialogFragment.OnResultListener,
    BoostEndConditionBottomSheetDialogFragment.ResultCallback {

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; launching happens later from onAudienceDataChanged.
     */
    private val audienceLauncher = registerForActivityResult(
        BoostCreateSelectAudienceActivity.SelectAudienceContract()
    ) { result -> onAudienceResult(result) }

    /**
     * Launched from onEditActionChanged; the result is routed to onActionResult.
     */
    private val actionLauncher = registerForActivityResult(
        BoostSelectActionActivity.ResultContract()
    ) { result -> onActionResult(result) }

    /**
     * Non-null only between onCreateView2 and onDestroyView; the binding getter throws outside
     * that window.
     */
    private var _binding: BoostFragmentBinding? = null
    private var isCreateMode: Boolean = false
    private var isEditable = false
    private val trackable = true
    /**
     * Set in onAttach only when the host implements Callbacks; otherwise it stays null and every
     * listener call below does nothing.
     */
    private var listener: Callbacks? = null

    @Inject
    lateinit var boostStartConditionDialog: BoostStartConditionDialog

    @Inject
    lateinit var boostEndConditionDialog: BoostEndConditionDialogLauncher

    /**
     * The menu built by this provider reports its choice through onDialogResult, which ends in
     * onActivityResult.
     */
    @Inject
    lateinit var budgetTypeOptionDialog: BoostBudgetMenuProvider

    /**
     * Returns null once the view is destroyed, because it reads the nullable backing field.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return _binding?.swipeRefreshLayout
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 840 is acted on; any other code passes through to super alone.
        if (requestCode == 840) {
            // The result code is read as an ordinal into BoostBudgetType.entries, so resultCode 0
            // selects the first declared entry.
            val budgetType = BoostBudgetMenuProvider.BoostBudgetType.entries[resultCode]
            // Translates the menu's budget type into the presenter's own BudgetType enum.
            when (budgetType) {
                BoostBudgetMenuProvider.BoostBudgetType.ONE_TIME -> getBoostDialog()?.setBudgetType(
                    BoostContract.BudgetType.ONE_TIME
                )

                BoostBudgetMenuProvider.BoostBudgetType.DAILY -> getBoostDialog()?.setBudgetType(
                    BoostContract.BudgetType.DAILY
                )
            }
        }
    }

    /** The budget-type menu reports the picked type here, under the request code it was opened with. */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) = onActivityResult(requestCode, resultCode, data)

    /**
     * attachToParent is false because the fragment manager adds the returned root view itself.
     */
    override fun onCreateView2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BoostFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun isBackEnabled(): Boolean {
        return isCreateMode
    }

    override fun isRefreshEnabled(): Boolean {
        return isEditable
    }

    /**
     * Counts the error as handled when the base class handles it, or when its cause is a
     * BditCoreError with code business-not-authorized; any other cause type yields false unless
     * super returned true.
     */
    override fun handleError(e: ErrorInfo): Boolean {
        return (
            super.handleError(e) ||
                (e.cause as? BditCoreError)?.errorCode == "business-not-authorized"
            )
    }

    override val isAnalyticsEnabled: Boolean
        get() = trackable

    /**
     * The adapter gets the view model only when it is a BoostObjectiveViewModelProvider; otherwise
     * it receives null.
     */
    override fun createViewState(): SolviZaAdapter {
        return SolviZaAdapter(
            appExecutors,
            pagingViewModel as? BoostObjectiveViewModelProvider
        )
    }

    /**
     * viewModels scopes the presenter to this fragment, so it survives configuration changes while
     * its arguments are reapplied on every call.
     */
    override fun createViewModel(): PagingViewModel {
        val presenter by viewModels<BoostCreatePresenter>()

        // The business id argument is passed to showMessage.
        presenter.showMessage(arguments?.getString("IN_EX_BUSINESS_ID"))
        // The non-null assertion throws only when arguments itself is null, because getBoolean
        // returns false for a missing key.
        presenter.setIsPageMode(arguments?.getBoolean("IN_EX_IS_BOOST_PAGE")!!)
        presenter.setBoostPostId(arguments?.getString("IN_EX_SPONSOR_PURCHASE_ID"))
        // The true default applies only when arguments is null; a bundle missing the key yields
        // false.
        presenter.setIsReady(arguments?.getBoolean("IN_EX_CAN_CHANGE_BUSINESS") ?: true)
        arguments?.let {
            // The stored int is an ordinal into SolviZa.entries. buildArguments writes null for a
            // null type, and getInt then returns 0, selecting the first entry.
            presenter.setSolviZa(
                SolviZa.entries.toTypedArray()[it.getInt("IN_EX_BOOST_TYPE")]
            )
        }
        presenter.setArticleId(arguments?.getString("IN_EX_ARTICLE_ID"))
        // The page id is required: a missing key or null arguments throws here.
        presenter.setPageId(arguments?.getString("SPONSOR_BOOST__PAGE_ID")!!)
        // The action is optional; setActionData is called only when a BoostActionData parcel is
        // present.
        arguments?.let {
            ParcelableCompat.getParcelableCompat(
                it,
                "IN_EX_BOOST_ACTION",
                BoostActionData::class.java
            )?.let { data: BoostActionData ->
                presenter.setActionData(data)
            }
        }

        // Each observer uses viewLifecycleOwner, which exists only once the view is created, and
        // is removed automatically when the view is destroyed.
        presenter.validityLiveData.observe(viewLifecycleOwner) { state: BoostContract.BoostViewState ->
            onBoostViewStateChanged(state)
        }

        presenter.budgetTypeLiveData.observe(viewLifecycleOwner) { state: BoostContract.OpenBudgetTypeViewState ->
            onOpenBudgetTypeChanged(state)
        }

        presenter.audienceIdsLiveData.observe(viewLifecycleOwner) { state: BoostContract.OpenBusinessListViewState ->
            onOpenBusinessListChanged(state)
        }

        presenter.startConditionLiveData
            .observe(viewLifecycleOwner) { state: BoostContract.OpenStartConditionViewState ->
                onOpenStartConditionChanged(state)
            }

        presenter.endConditionLiveData
            .observe(viewLifecycleOwner) { state: BoostContract.OpenEndConditionViewState ->
                onOpenEndConditionChanged(state)
            }

        presenter.audienceSelectLiveData
            .observe(viewLifecycleOwner) { data: Resource<BoostCreateSelectAudienceViewModel.Data> ->
                onAudienceDataChanged(data)
            }

        // The presenter is passed along so the launched intent can carry its pageId.
        presenter.editLiveData
            .observe(viewLifecycleOwner) { state: Resource<BoostContract.EditBoostActionViewState> ->
                onEditActionChanged(presenter, state)
            }

        return presenter
    }

    override fun getRecyclerView(): RecyclerView? {
        return _binding?.recyclerView
    }

    override val screenName: String = "boost_create:option_selection"

    /**
     * The request code and intent are ignored; only the chosen end condition, date and spending
     * limit reach the presenter.
     */
    override fun deliverResult(
        requestCode: Int,
        intent: Intent,
        condition: BoostContract.EndCondition,
        endConditionDate: Calendar?,
        spendingLimit: Double?
    ) {
        getBoostDialog()?.updateEndCondition(condition, endConditionDate, spendingLimit)
    }

    /**
     * As with the end condition, only the chosen start condition and date are forwarded.
     */
    override fun onResult(
        requestCode: Int,
        intent: Intent,
        condition: BoostContract.StartCondition,
        date: Calendar?
    ) {
        getBoostDialog()?.setStartCondition(condition, date)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast, so a host that does not implement Callbacks simply leaves listener null.
        listener = context as? Callbacks
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance may live on
        // in the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Repeated on resume so the title tracks the presenter's current type after returning from
        // another screen. BOOST_FOLLOWERS gets the follower title; any other value, including a
        // null presenter, gets the post title.
        val title = when (getBoostDialog()?.getSolviZa()) {
            SolviZa.BOOST_FOLLOWERS -> {
                getString(R.string.sponsor__boost_follower_title)
            }

            else -> {
                getString(R.string.sponsor__boost_post_title)
            }
        }
        listener?.setTitle(title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while RESUMED and restarts on each resume. Since
            // StateFlow replays its current value, the latest page id is rechecked every time the
            // screen returns.
            listener?.pageActionFlow
                ?.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                ?.collect { pageId ->
                    if (pageId != null) {
                        // The page id is applied and the list refreshed only when it differs from
                        // the current business id, so an unchanged replayed value causes no
                        // reload; null ids are skipped.
                        if (getBoostDialog()?.businessId != pageId) {
                            getBoostDialog()?.showMessage(pageId)
                            pagingViewModel?.refresh()
                        }
                    }
                }
        }

        // Same title choice as onResume, made here so the title is set as soon as the view exists.
        val title = when (getBoostDialog()?.getSolviZa()) {
            SolviZa.BOOST_FOLLOWERS -> {
                getString(R.string.sponsor__boost_follower_title)
            }

            else -> {
                getString(R.string.sponsor__boost_post_title)
            }
        }
        listener?.setTitle(title)
        // setupTitleAndButton starts the boost button disabled; it becomes enabled only when a
        // validity state reports canBoost.
        setupTitleAndButton()
        bindButtons()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Refreshes only when restoring from saved state, reloading data that was not kept with
        // the view.
        if (savedInstanceState != null) {
            pagingViewModel?.refresh()
        }
    }

    private fun onAudienceResult(result: BoostCreateSelectAudienceActivity.Result) {
        when (result) {
            // A cancelled audience pick leaves the current target unchanged.
            BoostCreateSelectAudienceActivity.Result.Cancel -> {}
            is BoostCreateSelectAudienceActivity.Result.Success ->
                getBoostDialog()?.setBoostTarget(result.data.toBoostTarget())
        }
    }

    private fun onActionResult(result: BoostSelectActionActivity.Result) {
        when (result) {
            is BoostSelectActionActivity.Result.Success ->
                getBoostDialog()?.showBoostAction(result.boostActionData!!)
            BoostSelectActionActivity.Result.Cancel -> {}
        }
    }

    private fun onBoostViewStateChanged(state: BoostContract.BoostViewState) {
        setBoostButtonEnabled(state.canBoost)
        // When the state asks for it, the presenter's article id is handed to the host as the
        // selected business; a null article id skips the call.
        if (state.goToSolteBex) {
            getBoostDialog()?.articleId?.let { listener?.onSelectedBusinessChanged(it) }
        }
    }

    private fun onOpenBudgetTypeChanged(state: BoostContract.OpenBudgetTypeViewState) {
        // isHandle is set on the state object itself, so a LiveData redelivery to a new view, for
        // example after rotation, does not reopen the menu; the sheet and list handlers below rely
        // on the same flag.
        if (!state.isHandle) {
            state.isHandle = true
            openBudgetTypeOption(state)
        }
    }

    private fun onOpenBusinessListChanged(state: BoostContract.OpenBusinessListViewState) {
        if (!state.isHandle) {
            state.isHandle = true
            showBusinessSelection(
                state.selectedBusinessId,
                state.availableBusinesses.toTypedArray()
            )
        }
    }

    private fun onOpenStartConditionChanged(state: BoostContract.OpenStartConditionViewState) {
        if (!state.isHandle) {
            state.isHandle = true
            showStartConditionDialog(state)
        }
    }

    private fun onOpenEndConditionChanged(state: BoostContract.OpenEndConditionViewState) {
        if (!state.isHandle) {
            state.isHandle = true
            showEndConditionDialog(state)
        }
    }

    private fun onAudienceDataChanged(data: Resource<BoostCreateSelectAudienceViewModel.Data>) {
        // Resources without data, such as loading or error states, launch nothing.
        val d = data.data ?: return
        audienceLauncher.launch(
            BoostCreateSelectAudienceActivity.newIntent(requireUnwrappedContext(), d)
        )
    }

    private fun onEditActionChanged(
        presenter: BoostCreatePresenter,
        state: Resource<BoostContract.EditBoostActionViewState>
    ) {
        val data = state.data ?: return
        actionLauncher.launch(
            BoostSelectActionActivity.buildIntent(
                requireUnwrappedContext(),
                BoostCreateFragment.toArguments(
                    data.businessId,
                    data.articleId,
                    presenter.pageId,
                    false,
                    data.boostAction
                )
            )
        )
    }

    /**
     * Throws if accessed before onCreateView2 or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Returns null when the view model is not a BoostContract, which turns every presenter call in
     * this class into a no-op.
     */
    private fun getBoostDialog() = pagingViewModel as? BoostContract

    /**
     * Opens the menu with the current type preselected: isOneTime true maps to ONE_TIME, false to
     * DAILY. The choice returns under data.requestCode, which onActivityResult acts on only when
     * it is 840.
     */
    private fun openBudgetTypeOption(data: BoostContract.OpenBudgetTypeViewState) {
        budgetTypeOptionDialog.showMenuFromFragment(
            fragment = this,
            requestCode = data.requestCode,
            dataIntent = Bundle(),
            state = BoostBudgetMenuProvider.BudgetTypeData(
                if (data.isOneTime) {
                    BoostBudgetMenuProvider.BoostBudgetType.ONE_TIME
                } else {
                    BoostBudgetMenuProvider.BoostBudgetType.DAILY
                }
            )
        )
    }

    private fun showBusinessSelection(
        selectedBusinessId: String?,
        availableBusinessList: Array<String>
    ) {
        listener?.showBusinessList(selectedBusinessId, availableBusinessList)
    }

    /**
     * Shown only when the host activity is a BaseActivity; otherwise the request is marked handled
     * but no sheet appears.
     */
    private fun showEndConditionDialog(data: BoostContract.OpenEndConditionViewState) {
        (requireActivity() as? BaseActivity)?.let {
            boostEndConditionDialog.showBoostEndConditionDialog(
                data.requestCode,
                it,
                this,
                BoostEndConditionDialogLauncher.Data(data.boostEndConditionDialogData)
            )
        }
    }

    private fun showStartConditionDialog(data: BoostContract.OpenStartConditionViewState) {
        (requireActivity() as? BaseActivity)?.let {
            boostStartConditionDialog.showBoostStartConditionDialog(
                data.requestCode,
                it,
                this,
                BoostStartConditionDialog.Data(data.boostStartConditionDialogData)
            )
        }
    }

    private fun bindButtons() {
        // The first lambda supplies a tag for the debounced listener; the terms link below
        // supplies null.
        binding.btnBoost.setDebouncedClickListener(
            { getBoostButtonTag() },
            { onBoostClicked(it) }
        )
        binding.tvTermsAndConditions.setDebouncedClickListener(
            { getTermsTag() },
            { onTermsClicked(it) }
        )
    }

    private fun getBoostButtonTag() = "create_boost:button:boost"

    private fun onBoostClicked(view: View) {
        // Disabling the button and showing progress before submitting blocks a second tap;
        // setBoostButtonEnabled hides the progress again on the next validity state.
        binding.btnBoost.isEnabled = false
        binding.loadingLayout.appProgressBar.visibility = View.VISIBLE
        getBoostDialog()?.submitBoost()
    }

    private fun getTermsTag(): String? = null

    private fun onTermsClicked(view: View) {
        getBoostDialog()?.launchBoostPage(requireActivity())
    }

    private fun setupTitleAndButton() {
        setBoostButtonEnabled(false)
        // The true default applies only to null arguments; a bundle missing the key yields false
        // and the Save label.
        val isCreate = arguments?.getBoolean("IN_EX_IS_CREATE") ?: true
        binding.btnBoost.text = if (isCreate) {
            getString(R.string.sponsor__boost_post_button_boost_now)
        } else {
            getString(R.string.all__save)
        }
    }

    private fun setBoostButtonEnabled(isEnable: Boolean) {
        // Any change to the button's enabled state also hides the progress bar, ending the
        // submitting state that onBoostClicked started.
        binding.loadingLayout.appProgressBar.visibility = View.GONE
        binding.btnBoost.isEnabled = isEnable
    }

    interface Callbacks {

        fun showBusinessList(
            selectedBusinessId: String?,
            availableBusinessList: Array<String>
        )

        fun setTitle(title: String)

        fun onSelectedBusinessChanged(businessId: String)

        /**
         * Emits the host's current page id; onViewCreated compares each value with the presenter's
         * business id.
         */
        val pageActionFlow: StateFlow<String?>
    }

    companion object {

        /**
         * The bundle is expected to come from buildArguments, since createViewModel asserts on
         * keys it writes.
         */
        fun newInstance(bundle: Bundle?): BoostOptionSelectionFragment {
            val fragment = BoostOptionSelectionFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Writes every key read by createViewModel and setupTitleAndButton. type is stored as its
         * ordinal, and action as a parcelable read back through ParcelableCompat.
         */
        @Suppress("LongParameterList")
        fun buildArguments(
            postId: String?,
            articleId: String?,
            pageId: String,
            businessId: String?,
            isPageMode: Boolean,
            isCreate: Boolean,
            canChangeBusiness: Boolean,
            type: SolviZa?,
            action: BoostActionData?
        ): Bundle = bundleOf(
            "IN_EX_SPONSOR_PURCHASE_ID" to postId,
            "IN_EX_ARTICLE_ID" to articleId,
            "SPONSOR_BOOST__PAGE_ID" to pageId,
            "IN_EX_BUSINESS_ID" to businessId,
            "IN_EX_IS_BOOST_PAGE" to isPageMode,
            "IN_EX_IS_CREATE" to isCreate,
            "IN_EX_CAN_CHANGE_BUSINESS" to canChangeBusiness,
            "IN_EX_BOOST_TYPE" to type?.ordinal,
            "IN_EX_BOOST_ACTION" to action
        )
    }
}
