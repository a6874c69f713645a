/*
 * Runs a search screen that shows results for one SearchMode at a time, with a row of tab buttons
 * to switch modes and a date filter button. The current mode lives in searchMode. onCreate
 * restores it from saved state, onViewCreated applies it from the arguments on a fresh start, and
 * selectSearchMode changes it; each of these also pushes the mode to the SearchResultsPresenter
 * view model. Row and sheet interactions go through one ActionDispatcher, assembled lazily from
 * per-domain action objects that all share the fragment's disposables and host lookups. Search
 * text that arrives before the fragment is resumed is held in pendingSearchText and submitted in
 * onResume.
 */
package app.hilt.generic

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.meltatra.longtunman.feature.search.all.model.SearchMode
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.base2.BaseActivity
import app.binding.FragmentSearchBinding
import app.analytics5.setDebouncedClickListener
import app.config5.RemoteConfigRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.article.menu.ActionsViewModel as FeedItemActions
import app.article.menu.ActionsViewModel as FeedItemActionsImpl
import accountactions.AccountActionsPresenter
import accountactions.AccountInteractor
import app.share.options.ShareOptions
import app.share.options.ShareOptionsDialog
import app.view.input.PhotoSelector
import location.LocationInfoProvider
import feature.interaction.ActionDispatcher
import feature.interaction.FeedActions
import app.invest2.InvestActions
import app.invest2.InvestSecurityInteractor
import invest.search2.ApolloBooleanFetcher
import app.lifecycle.isActivityDestroyed
import app.lifecycle.isFragmentDetached
import app.adapter3.DaoListManager
import app.analytics2.AnalyticsTracker as LocationActions
import app.analytics2.LocationActionsImpl
import app.analytics2.LocationRepository
import app.voucher.action.VoucherActions as ScreenNavigator
import app.voucher.action.VoucherActionHandler as ScreenNavigatorImpl
import app.base.PagingViewModel
import app.prefs.AppPreferences
import app.question.QuestionRepository
import app.question.presenter.QuestionPresenter
import app.repository.InvestSecurityBinding
import app.repository.TopicManager
import searchadapter.SearchResultsAdapter
import app.search8.SearchResultsPresenter
import app.timemachine.FilterSheetFragment
import app.timemachine.TimeMachinePickerFragment
import app.menu.QuestionMenuProvider
import app.ui.sheet.DialogListener
import app.topic.action.TopicActionPresenter
import util.getParcelableCompat

/**
 * Search screen that lists the results of the selected [SearchMode] in a [RecyclerView].
 *
 * @property lazyLoadEnabled Can lazy load
 * @property binding View binding of the search layout, only set while the view exists
 */
@AndroidEntryPoint
class SearchFragment : GenericHiltFragment<SearchResultsAdapter.SearchItemType, FeedActions>(), DialogListener {

    /**
     * SEARCH_MODE is the key for both the creation arguments and the saved instance state, so the
     * mode travels under the same name either way.
     */
    companion object {
        private const val SEARCH_MODE = "SEARCH_MODE"
        private const val REQUEST_QUESTION_OPTIONS = 1
        private const val EX_DAO_ID = "EX_DAO_ID"

        /**
         * The mode stored in the arguments is only read in onViewCreated, when there is no saved
         * state, and only once per instance.
         */
        fun newInstance(searchMode: SearchMode): SearchFragment {
            val f = SearchFragment()
            val bundle = Bundle()
            bundle.putParcelable(SEARCH_MODE, searchMode)
            f.arguments = bundle
            return f
        }
    }

    @Inject lateinit var analyticsTracker: LocationInfoProvider
    @Inject lateinit var commonConfig: AppPreferences

    // Arguments are only applied once per fragment instance
    private var argumentsHandled = false

    /**
     * These repositories reach the shown code only as constructor inputs of the lazy action
     * objects below, except investRecentSearchSaveRepository, which saveQuareLin uses.
     */
    @Inject lateinit var locationManager: LocationRepository
    @Inject lateinit var questionManager: QuestionRepository
    @Inject lateinit var topicManager: TopicManager
    @Inject lateinit var investSecurityManager: InvestSecurityBinding
    @Inject lateinit var investRecentSearchSaveRepository: ApolloBooleanFetcher
    @Inject lateinit var appConfigProvider: RemoteConfigRepository

    /**
     * This is null whenever the base presenter is not a SearchResultsPresenter, and every call
     * made through it is then skipped without error.
     */
    private val searchPresenter: SearchResultsPresenter?
        get() = presenter as? SearchResultsPresenter

    /**
     * binding is set as a side effect of inflateView and cleared in onDestroyView. requireBinding
     * throws outside that window, so the tab, scroll and filter helpers must only run while the
     * view exists.
     */
    private var binding: FragmentSearchBinding? = null
    private val requireBinding: FragmentSearchBinding
        get() = binding!!

    private var lazyLoadEnabled = false

    /**
     * TOP is used until saved state or arguments replace it; screenName, the tab highlight and
     * filter visibility all read this field.
     */
    private var searchMode: SearchMode = SearchMode.TOP

    // Search text queued until the fragment is resumed
    private var pendingSearchText: String? = null

    /**
     * Each host lambda returns the activity only while it is not destroyed and the fragment only
     * while it is attached, so these actions get null instead of a dead host. The same pattern is
     * repeated in every action object below.
     */
    private val itemActions: FeedItemActions by lazy {
        FeedItemActionsImpl(
            currentUserProvider,
            alertDialog,
            errorDialog,
            apolloClient,
            modalDisplayUtil,
            articleManager,
            userManager,
            appStoreInteractor,
            photoSizeUtil,
            sinkManager,
            { activity?.let { if (!isActivityDestroyed(it)) activity as BaseActivity else null } },
            { if (!isFragmentDetached(this)) this else null },
            { getDisposables() },
            { null },
            appRatingManager,
            externalAnalyticsUtil2,
            shareOptions,
            textToSpeechUtil,
            accountActions,
            null,
            null,
            null,
        )
    }

    /**
     * This one instance is shared by itemActions and questionPresenter. Because both are lazy,
     * whichever is built first creates it.
     */
    private val shareOptions: ShareOptionsDialog by lazy { ShareOptions({ activity }, { null }) }

    /**
     * This same instance goes to itemActions, the ActionDispatcher and the question menu in
     * onDialogResult.
     */
    private val accountActions: AccountInteractor by lazy {
        AccountActionsPresenter(
            userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
            { activity as? BaseActivity }, { null }, { null }, { getDisposables() }
        )
    }

    /**
     * Its photo picks go through a PhotoSelector of this screen's activity; its work runs on the
     * fragment's disposables.
     */
    private val topicActionPresenter: TopicActionPresenter by lazy {
        TopicActionPresenter(
            topicManager,
            PhotoSelector(photosUploader) { activity as? BaseActivity },
            errorDialog,
            alertDialog,
            sinkManager,
            { activity?.let { if (!isActivityDestroyed(it)) activity as BaseActivity else null } },
            { if (!isFragmentDetached(this)) this else null },
            { getDisposables() },
            { null },
        )
    }

    /**
     * It reuses itemActions and shareOptions, so building it also builds them. It is also the
     * target of question menu choices in onDialogResult.
     */
    private val questionPresenter: QuestionPresenter by lazy {
        QuestionPresenter(
            apolloClient,
            errorDialog,
            alertDialog,
            photoSizeUtil,
            currentUserProvider,
            questionManager,
            sinkManager,
            { activity?.let { if (!isActivityDestroyed(it)) activity as BaseActivity else null } },
            { if (!isFragmentDetached(this)) this else null },
            { getDisposables() },
            null,
            itemActions,
            shareOptions,
            null,
            null,
        )
    }

    /**
     * Its first argument provider always returns null; the host lookups and disposables follow the
     * shared pattern.
     */
    private val locationActions: LocationActions by lazy {
        LocationActionsImpl(
            { null },
            sinkManager,
            currentUserProvider,
            { activity?.let { if (!isActivityDestroyed(it)) activity as BaseActivity else null } },
            { if (!isFragmentDetached(this)) this else null },
            { getDisposables() },
            errorDialog,
            alertDialog,
            locationManager,
        )
    }

    /**
     * It receives both the security repository and remote config alongside the shared host lookups
     * and disposables.
     */
    private val investActions: InvestSecurityInteractor by lazy {
        InvestActions(
            currentUserProvider,
            { activity?.let { if (!isActivityDestroyed(it)) activity as BaseActivity else null } },
            { if (!isFragmentDetached(this)) this else null },
            investSecurityManager,
            appConfigProvider,
            { getDisposables() },
            { null },
            alertDialog,
            errorDialog,
        )
    }

    /**
     * The navigator gets only the activity lookup, with no fragment or disposables.
     */
    private val screenNavigator: ScreenNavigator by lazy {
        ScreenNavigatorImpl { activity?.let { if (!isActivityDestroyed(it)) activity as BaseActivity else null } }
    }

    /**
     * The first access, from createListAdapter or the filter button, builds every action object
     * listed here, since each is lazy.
     */
    private val searchActions: FeedActions by lazy {
        ActionDispatcher(
            photoSizeUtil,
            itemActions,
            accountActions,
            questionPresenter,
            { if (!isFragmentDetached(this)) this else null },
            { activity?.let { if (!isActivityDestroyed(it)) activity as BaseActivity else null } },
            topicActionPresenter,
            locationActions,
            investActions,
            screenNavigator,
        )
    }

    /**
     * The layout is inflated without attaching it to the container, and the binding is stored
     * before the root is returned.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSearchBinding.inflateWithParent(inflater, container, false).also { binding = it }.root

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return binding?.swipeRefreshLayout
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    /**
     * This follows the current mode, so it changes as soon as setSearchMode runs.
     */
    override val screenName: String get() {
        return searchMode.screenName
    }

    fun isLazyLoadEnabled(): Boolean {
        return lazyLoadEnabled
    }

    /**
     * Rows get searchActions, so every row interaction is routed through the dispatcher.
     */
    override fun createListAdapter(): DaoListManager {
        return SearchResultsAdapter(appExecutors, searchActions)
    }

    /**
     * viewModels keeps one view model per fragment across configuration changes, so each call
     * re-applies whatever searchMode holds at that moment.
     */
    override fun createPresenter(): PagingViewModel {
        val viewModel = viewModels<SearchResultsPresenter>().value
        viewModel.setSearchModeSilently(searchMode)
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored before super so the view model is given the mode the user last picked.
        savedInstanceState?.getParcelableCompat(SEARCH_MODE, SearchMode::class.java)?.let { mode ->
            setSearchMode(mode)
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * For example, if the user picks LOCATION and the screen rotates, onCreate reads LOCATION back
     * here and it replaces the TOP default.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SEARCH_MODE, searchMode)
    }

    /**
     * After this, getSwipeRefreshLayout and getRecyclerView return null, and requireBinding throws
     * until a new view is inflated.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Queued text is submitted once and then cleared, so it is not sent again on a later resume.
     * If searchPresenter is null, the text is still cleared and lost.
     */
    override fun onResume() {
        super.onResume()

        pendingSearchText?.let { searchText ->
            searchPresenter?.setSearchText(searchText)
            pendingSearchText = null
        }
    }

    /**
     * The order is: bind the clicks, apply the arguments on a fresh start, start loading unless
     * text is queued, then sync the tabs with searchMode. When restoring from saved state, the
     * arguments and retry are skipped, and the mode comes from onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTabButtons()

        if (savedInstanceState == null) {
            // This flag stops the arguments from overriding a mode the user picked when the view
            // is rebuilt on the same instance without saved state.
            if (!argumentsHandled) {
                argumentsHandled = true

                arguments?.getParcelableCompat(SEARCH_MODE, SearchMode::class.java)?.let { mode ->
                    setSearchMode(mode)
                    searchPresenter?.setSearchModeSilently(mode)
                }
            }

            // For example, if queueSearch("abc") runs before resume, retry is skipped here and
            // onResume submits "abc" instead, so only one load starts.
            if (pendingSearchText == null) {
                searchPresenter?.retry()
            }
        }
        updateTabSelection(searchMode)
    }

    /**
     * This needs the view to exist. It scrolls using the current layout, stores the mode,
     * refreshes the highlight and filter row, and only then tells the presenter about the change.
     */
    fun selectSearchMode(searchMode: SearchMode) {
        (activity as? BaseActivity)?.setScreenName(searchMode.screenName)

        scrollToTab(searchMode)

        setSearchMode(searchMode)

        updateTabSelection(searchMode)

        searchPresenter?.changeSearchMode(searchMode)
    }

    /**
     * Before resume, each call replaces the previous pending text, so only the latest text is
     * submitted.
     */
    fun queueSearch(searchText: String) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            searchPresenter?.setSearchText(searchText)
        } else {
            pendingSearchText = searchText
        }
    }

    /**
     * This scrolls by the difference between the tab's position in its parent and the current
     * scroll. For example, scrollX 120 and tab x 300 give scrollBy(180, 0), leaving the tab at the
     * left edge. The float difference is truncated to Int.
     */
    private fun scrollToTab(searchMode: SearchMode) {
        val oldX = requireBinding.vSearchMenuLayout.scrollView.scrollX
        val oldY = requireBinding.vSearchMenuLayout.scrollView.scrollY
        val newView = when (searchMode) {
            SearchMode.TOP -> requireBinding.vSearchMenuLayout.topButton
            SearchMode.LATEST -> requireBinding.vSearchMenuLayout.latestButton
            SearchMode.USER -> requireBinding.vSearchMenuLayout.userButton
            SearchMode.QUESTION -> requireBinding.vSearchMenuLayout.questionButton
            SearchMode.TOPIC -> requireBinding.vSearchMenuLayout.topicButton
            SearchMode.LOCATION -> requireBinding.vSearchMenuLayout.locationButton
            SearchMode.INVEST -> requireBinding.vSearchMenuLayout.investSecurityButton
            SearchMode.RESERVE -> requireBinding.vSearchMenuLayout.reserveButton
        }!!

        val newX = newView.x
        val newY = newView.y

        requireBinding.vSearchMenuLayout.scrollView.scrollBy((newX - oldX).toInt(), (newY - oldY).toInt())
    }

    /**
     * This only writes the field; it changes neither the presenter nor the UI, unlike
     * selectSearchMode.
     */
    private fun setSearchMode(searchMode: SearchMode) {
        this.searchMode = searchMode
    }

    /**
     * Every tab goes through selectSearchMode. The offset tags follow the order written here, not
     * the order of the SearchMode entries.
     */
    private fun bindTabButtons() {
        setDebouncedClickListener(
            view = requireBinding.vSearchMenuLayout.topButton,
            viewTag = { "search:button:offset:0" },
        ) { selectSearchMode(SearchMode.TOP) }
        setDebouncedClickListener(
            view = requireBinding.vSearchMenuLayout.latestButton,
            viewTag = { "search:button:offset:1" },
        ) { selectSearchMode(SearchMode.LATEST) }
        setDebouncedClickListener(
            view = requireBinding.vSearchMenuLayout.userButton,
            viewTag = { "search:button:offset:2" },
        ) { selectSearchMode(SearchMode.USER) }
        setDebouncedClickListener(
            view = requireBinding.vSearchMenuLayout.reserveButton,
            viewTag = { "search:button:offset:3" },
        ) { selectSearchMode(SearchMode.RESERVE) }
        setDebouncedClickListener(
            view = requireBinding.vSearchMenuLayout.locationButton,
            viewTag = { "search:button:offset:4" },
        ) { selectSearchMode(SearchMode.LOCATION) }
        setDebouncedClickListener(
            view = requireBinding.vSearchMenuLayout.topicButton,
            viewTag = { "search:button:offset:5" },
        ) { selectSearchMode(SearchMode.TOPIC) }
        setDebouncedClickListener(
            view = requireBinding.vSearchMenuLayout.questionButton,
            viewTag = { "search:button:offset:6" },
        ) { selectSearchMode(SearchMode.QUESTION) }
        setDebouncedClickListener(
            view = requireBinding.vSearchMenuLayout.investSecurityButton,
            viewTag = { "search:button:offset:7" },
        ) { selectSearchMode(SearchMode.INVEST) }
        setDebouncedClickListener(
            view = requireBinding.btnFilter,
            viewTag = { null },
        ) {
            // The sheet opens only when the presenter has a current date filter. It is seeded with
            // that filter and given the dispatcher.
            searchPresenter?.getDateFilter()?.let { selectedFilter ->
                val filterSheet = FilterSheetFragment.newInstance(selectedFilter, searchActions)
                filterSheet.show(childFragmentManager, filterSheet.javaClass.simpleName)
            }
        }
    }

    /**
     * Clearing every button first leaves exactly one selected. The filter row is shown only for
     * TOP and QUESTION.
     */
    private fun updateTabSelection(searchMode: SearchMode) {
        requireBinding.vSearchMenuLayout.apply {
            topButton.isSelected = false
            latestButton.isSelected = false
            userButton.isSelected = false
            questionButton.isSelected = false
            topicButton.isSelected = false
            locationButton.isSelected = false
            investSecurityButton.isSelected = false
            reserveButton.isSelected = false

            when (searchMode) {
                SearchMode.TOP -> topButton.isSelected = true
                SearchMode.LATEST -> latestButton.isSelected = true
                SearchMode.USER -> userButton.isSelected = true
                SearchMode.QUESTION -> questionButton.isSelected = true
                SearchMode.TOPIC -> topicButton.isSelected = true
                SearchMode.LOCATION -> locationButton.isSelected = true
                SearchMode.INVEST -> investSecurityButton.isSelected = true
                SearchMode.RESERVE -> reserveButton.isSelected = true
            }
        }

        requireBinding.vFilter.isVisible = searchMode == SearchMode.TOP || searchMode == SearchMode.QUESTION

    }

    /**
     * The filter button is highlighted for any choice except Any, so picking Any clears the
     * highlight; the choice is then passed to the presenter.
     */
    fun selectFilter(selectedFilter: TimeMachinePickerFragment.TimeFilter) {
        val selected = selectedFilter != TimeMachinePickerFragment.TimeFilter.Any
        requireBinding.btnFilter.isSelected = selected

        searchPresenter?.setDateFilter(selectedFilter)
    }

    private val questionOptions by lazy { QuestionMenuProvider(externalAnalyticsUtil2) }

    /** A question row's "⋯": the question's menu, whose choice onDialogResult carries out. */
    fun showQuestionOptions(daoId: String) {
        // If the presenter has no menu data for this id, no menu is shown. The id goes in the
        // extras so onDialogResult can look the question up again.
        val question = searchPresenter?.getQuestionMenuData(daoId) ?: return
        questionOptions.showMenuFromFragment(this, REQUEST_QUESTION_OPTIONS, bundleOf(EX_DAO_ID to daoId), question)
    }

    /**
     * Results for other request codes are ignored. It returns quietly if the intent, the id or the
     * presenter's data for that id is missing. Otherwise resultCode is passed on as the chosen
     * menu action.
     */
    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_QUESTION_OPTIONS) return
        val question = searchPresenter?.getQuestionMenuData(data?.getStringExtra(EX_DAO_ID) ?: return) ?: return
        questionOptions.performAction(resultCode, question, questionPresenter, accountActions)
    }

    /**
     * The coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
     * destroyed. Calling this while there is no view throws from viewLifecycleOwner.
     */
    fun saveQuareLin(investSecurityId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            investRecentSearchSaveRepository.fetchBoolean(investSecurityId)
        }
    }
}
