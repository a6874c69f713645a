/*
 * Shows a series' posts filtered by publish status, opens a tapped post in a reading activity, and
 * reports a confirmed post back to the host activity. createPresenter builds a SeriesPostPresenter
 * from the arguments made by createArgs. It observes that presenter's view-state events to launch
 * the reader, and a Success result is passed to the host's PostSelectListener. onViewCreated binds
 * the menu bar with one menu per publish status plus a time-machine filter button, and a date
 * picked there becomes the presenter's schedule date. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package app.calbedex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseListViewModel
import app.binding.CalbeDexPostFragmentBinding
import app.error.ErrorInfo
import app.feed.adapter3.ContentListAdapter
import app.feed.dao.FeedItem
import app.onboarding.OnboardingUtil
import app.screen.BaseActivity
import app.series3.EpisodeScheduleView
import app.series3.OpenReadingViewState
import app.series3.SeriesPostPresenter
import app.share.account2.ShareAccountListener
import app.timemachine2.TimeMachineListener
import timemachine.TimeMachineBottomSheet
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import java.util.Calendar
import ui.menu.MenuActionListener
import ui.menu.MenuBarHelper

class CalbeDexPostFragment :
    BaseContentListFragment<FeedItem, RecyclerView.ViewHolder>(),
    MenuActionListener,
    TimeMachineListener,
    MenuBarView.MenuBarListener {

    private var binding: CalbeDexPostFragmentBinding? = null
    /**
     * Registered as a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. Every result is handled by onReadingResult.
     */
    private val resultLauncher = registerForActivityResult(FeedReadingActivity.ReadingResultContract()) { result ->
        onReadingResult(result)
    }

    override val pagingEnabled = true

    /**
     * Falls back to "series_create_posts" when the presenter is not an EpisodeScheduleView or its
     * publishStatus is null.
     */
    override val screenName: String
        get() = getSeriesViewModel()?.publishStatus?.screenName ?: "series_create_posts"

    override fun getPrefixViewTag() = "series_create_post:button:offset:"
    private var headerVisible = false
    /**
     * Holds the menu id reported through getInitialMenuId and setInitialMenuId, while
     * currentMenuId below backs the selected-menu getter and setter.
     */
    var pendingSelection: String? = null
    var currentMenuId: String? = null

    override fun getInitialMenuId() = pendingSelection

    override fun setInitialMenuId(initialMenuId: String?) {
        pendingSelection = initialMenuId
    }

    override fun getSelectedMenuId() = currentMenuId

    override fun setSelectedMenuId(id: String?) {
        currentMenuId = id
    }

    override fun isFilterEnabled() = false

    // The menus are the publish statuses, which have no category sheet or per-item actions.
    override fun onMenuItemClicked(id: String) {}

    override fun onMenuOpened(menuId: String) {}

    override fun showCategoryMenu(menuId: String) {}

    override fun getRecyclerView(): RecyclerView? =
        binding?.recyclerView

    private var showEmptyState: Boolean = false
    fun isShowEmptyState(): Boolean = showEmptyState

    private fun openReadingActivity(viewState: OpenReadingViewState?) {
        // Launches only for a non-null state that is not yet handled. The state is marked handled
        // before launching, so the same event delivered again, such as a LiveData replay to a new
        // observer, does not open the reader twice.
        if (viewState?.isHandle == false) {
            viewState.isHandle = true
            val context = this.activity ?: return
            resultLauncher.launch(FeedReadingActivity.newIntentWithOptions(context, viewState.articleId, false, false, null, null))
        }
    }

    private fun onReadingResult(result: FeedReadingActivity.Result) {
        // Success forwards the article id only if the host activity implements PostSelectListener,
        // and otherwise the result is dropped. Cancel does nothing.
        when (result) {
            is FeedReadingActivity.Result.Success -> {
                (activity as? PostSelectListener)?.onPostSelected(result.articleId)
            }
            FeedReadingActivity.Result.Cancel -> Unit
        }
    }

    fun interface PostSelectListener {
        fun onPostSelected(articleId: String)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    /**
     * Throws if called while no view exists, because the binding is null then.
     */
    override fun getMenuBar(): MenuBarView = binding!!.menuBar

    override fun onMenuSelected(message: String) {
        MenuBarHelper.toggleMenu(this, message)
    }

    override fun onItemSelected(key: String, label: String, value: String) {
        // The qualified super call runs MenuActionListener's own implementation of this method.
        super<MenuActionListener>.onItemSelected(key, label, value)
    }

    fun isHeaderVisible(): Boolean = headerVisible

    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalbeDexPostFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views, and any getBinding call
        // after this point throws.
        binding = null
    }

    private fun setupMenuBar() {
        getBinding().menuBar.appExecutors = appExecutors
        getBinding().menuBar.setupViewListener(this)
        // Adds one single-choice menu per PublishStatus entry, in enum order, plus a filter button
        // with id TIME_MACHINE_ID that starts unselected.
        setupFilterMenu(
            ArrayList<BaseMenuData>().apply {
                addAll(EpisodeScheduleView.PublishStatus.entries.map {
                    BaseMenuData.SingleMenuData(
                    MenuViewData.SupportLocalizationData(
                        it.id,
                        titleRes = it.title,
                        icon = it.icon
                    ))
                })
            },
            MenuBarView.Data.FilterButton(
                "TIME_MACHINE_ID",
                false,
                R.drawable.selector_filter_time_machine
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The guard skips a second setup when the menu bar is already initialized.
        if (!getBinding().menuBar.isInitialized()) setupMenuBar()
    }

    private fun getSeriesViewModel(): EpisodeScheduleView? = presenter as? EpisodeScheduleView

    override fun notifyMenuSelected(menuId: String) {
        val context = this.activity ?: return
        // The time-machine button is shown only for the PUBLISHED status, so choosing any other
        // status hides it.
        getBinding().menuBar.setFilterButtonVisible(menuId == EpisodeScheduleView.PublishStatus.PUBLISHED.id)
        // The activity is passed as null when it is not a BaseActivity.
        getSeriesViewModel()?.onPostSelected(context as? BaseActivity, menuId)
    }

    override fun onTabClick(menuId: String) {
    }

    override fun onTabClick2(menuId: String) {
    }

    override fun onFilterClicked(id: String) {
        // Opens the picker at the current schedule date in milliseconds, or with null when no date
        // is set. Showing it through childFragmentManager ties the sheet to this fragment.
        TimeMachineBottomSheet.Factory.newInstance(
            null, getSeriesViewModel()?.getScheduleDate()?.timeInMillis
        ).also {
            it.setListener(this)
            it.show(childFragmentManager, TimeMachineBottomSheet::class.java.simpleName)
        }
    }

    override fun onTimeMachineSelected(selectedTime: Calendar) {
        // A picked date filters the presenter and marks the filter button selected, while
        // onTimeMachineReset below clears both.
        getSeriesViewModel()?.setScheduleDate(selectedTime)
        getBinding().menuBar.setFilterButtonSelected(true)
    }

    override fun onTimeMachineReset() {
        getSeriesViewModel()?.setScheduleDate(null)
        getBinding().menuBar.setFilterButtonSelected(false)
    }

    override fun onMotionEvent(event: MotionEvent) {
        OnboardingUtil.dispatchTouch(this, event)
    }

    fun onRetry() {
        OnboardingUtil.retry(this)
    }

    /**
     * The adapter receives null as its listener when the presenter does not implement
     * ShareAccountListener.
     */
    override fun createAdapter(): ListAdapter<FeedItem, RecyclerView.ViewHolder> =
        ContentListAdapter(
            appExecutors,
            presenter as? ShareAccountListener
        )

    override fun createPresenter(): BaseListViewModel {
        // The viewModels delegate scopes the presenter to this fragment, so it survives
        // configuration changes.
        val publishStatusViewModel by viewModels<SeriesPostPresenter>()
        // Both reads use !! and throw if the arguments lack these keys, so the fragment must be
        // given arguments from createArgs.
        publishStatusViewModel.pageId = arguments?.getString("SERIES_SELECT_POST_PAGE_ID")!!
        publishStatusViewModel.selectedArticleIdList = arguments?.getStringArray("SERIES_SELECT_POST_SELECTED_ARTICLES")!!
        // viewLifecycleOwner throws unless the fragment's view exists, so this method must run
        // after onCreateView. Observing with it also stops event delivery when the view is
        // destroyed.
        publishStatusViewModel.getViewStateEvents().observe(viewLifecycleOwner) {
            openReadingActivity(it)
        }
        return publishStatusViewModel
    }

    fun setupFilterMenu(list: List<BaseMenuData>, button: MenuBarView.Data.FilterButton) {
        MenuBarHelper.bindMenus(this, list, button)
    }

    override fun showMenuNotFound(menuId: String) {
        val context = this.activity ?: return
        // Reports a not-found error through errorDispatcher, with both texts taken from string
        // resources.
        val errorInfo =
            ErrorInfo(
                message = this.getString(R.string.feed__error_not_found_message),
                code = this.getString(R.string.feed__error_not_found_title),
            )
        this.errorDispatcher.handleError(context, errorInfo)
    }

    companion object {

        /**
         * Produces the bundle whose keys createPresenter reads back, namely the page id and the
         * already selected article ids.
         */
        fun createArgs(
            pageId: String,
            selectedArticleIdList: Array<String>
        ) = Bundle().apply {
            putString("SERIES_SELECT_POST_PAGE_ID", pageId)
            putStringArray("SERIES_SELECT_POST_SELECTED_ARTICLES", selectedArticleIdList)
        }

        /**
         * Accepts null arguments, but createPresenter would then throw when it reads the page id.
         */
        fun newInstance(args: Bundle?): CalbeDexPostFragment {
            val fragment = CalbeDexPostFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
