/*
 * Hosts the invest feed: a menu bar of invest tabs above a ViewPager2 holding one page per tab,
 * plus a filter sheet that picks a FilterType. Tab selections arrive through notifyMenuSelected.
 * It switches the pager page, tells the host activity if that activity implements Listener, then
 * calls updateFilterUi. That method shows or hides the filter button for the selected tab and
 * pushes filterType into the current page's view model. The chosen filter survives recreation as
 * its enum ordinal in the saved state. The binding exists only between onCreateView and
 * onDestroyView, and most methods read it through requireBinding.
 */
package app.profile3

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher as ErrorDialog
import app.binding.FeedInvestMenuBinding
import app.error.ErrorInfo
import app.executor2.AppExecutors
import app.feed6.FeedFragment
import app.injection3.DiamondSendingFragment
import app.repository.CachedItemRepository
import app.filter.FilterSheetFragment
import feed.pager.TabPagerAdapter
import ui.category.CategoryMenuSheetFragment
import ui.menu.MenuActionListener
import ui.menu.MenuBarHelper
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedInvestViewModelImpl
import com.meltatra.longtunman.feature.feed.screen.FeedScreenTabs
import com.meltatra.longtunman.feature.feed.screen.Invest
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.IMenuViewData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FeedInvestFragment : ComponentHiltFragment(), MenuActionListener, MenuBarView.MenuBarListener,
    CategoryMenuSheetFragment.MenuSelectListener,
    FilterSheetFragment.SheetListener,
    TabPagerAdapter.OnFragmentCreatedListener {

    private val viewTagPrefix = "feed_invest:button:offset:"

    @Inject
    lateinit var errorDialog: ErrorDialog

    @Inject
    lateinit var analyticsHelper: CachedItemRepository
    /**
     * Returned by shouldKeepState and never changes.
     */
    private val keepState = true

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var currentUserProvider: CurrentUserProvider

    private var searchQuery: String? = null
    private var selectedMenuId: String? = null
    private var initialMenuId: String? = null
    private lateinit var feedInvestAdapter: TabPagerAdapter

    private var binding: FeedInvestMenuBinding? = null

    /**
     * Throws NullPointerException outside the view's lifetime, including when reached through
     * menuBarView.
     */
    private val requireBinding: FeedInvestMenuBinding
        get() = binding!!

    /**
     * The ordinal is saved in onSaveInstanceState and read back by index, so reordering these
     * entries would restore a different filter after recreation.
     */
    enum class FilterType {
        ALL, THAI_STOCK, US_STOCK, // Securities
    }

    private var filterType: FilterType = FilterType.ALL

    /**
     * Implemented by the host activity to hear of menu selections. notifyMenuSelected skips
     * activities that do not implement it.
     */
    interface Listener {
        fun onMenuSelected2(menuId: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedInvestMenuBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view be collected while the fragment object stays
        // alive.
        binding = null

    }

    override fun onPause() {
        super.onPause()
        getDisposables().dispose()
    }

    override fun onResume() {
        super.onResume()
        // The menus are bound only while the bar is not yet set up. The selection is cleared
        // first, so updateFilterUi falls back to the Popular tab.
        if (!menuBarView.isInitialized()) {
            selectedMenuId = null
            buildFilterMenu()
        }

        updateFilterUi()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_FILTER_ID, filterType.ordinal)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.let {
            // Restored before updateFilterUi runs in onResume. The saved int is a FilterType
            // ordinal.
            filterType = FilterType.entries[it.getInt(EXTRA_FILTER_ID)]
        }

        feedInvestAdapter = TabPagerAdapter(this, this)
        requireBinding.viewPager.adapter = feedInvestAdapter
        // Swiping is off, so pages change only through setCurrentItem in notifyMenuSelected. Up to
        // six pages on each side stay alive.
        requireBinding.viewPager.isUserInputEnabled = false
        requireBinding.viewPager.offscreenPageLimit = 6

        menuBarView.appExecutors = appExecutors
        menuBarView.setupViewListener(this)
    }

    /**
     * Opens the sheet preset with the current filter. The choice comes back through
     * onFilterSelected.
     */
    override fun onFilterClicked(id: String) {
        FilterSheetFragment.newInstance(filterType).show(
            childFragmentManager,
            DiamondSendingFragment::class.java.simpleName,
        )
    }

    override fun notifyMenuSelected(menuId: String) {
        // An unknown id falls back to Invest.Popular before its index in the tab list is looked
        // up.
        val invest = FeedScreenTabs.getTabs().find { it.id == menuId } ?: Invest.Popular
        requireBinding.viewPager.setCurrentItem(FeedScreenTabs.getTabs().indexOfFirst { it == invest }, false)

        activity?.let {
            if (it is Listener) {
                it.onMenuSelected2(menuId)
            }
        }

        // Runs after the page switch, so findCurrentFragment, which updateFilterUi uses, finds the
        // newly shown page.
        updateFilterUi()
    }

    override fun setSelectedMenuId(menuId: String?) {
        selectedMenuId = menuId
    }

    override fun onDestinationsReady(destinationList: List<String>, originalUri: Uri) {
        // Opens the first destination, or the Latest tab when the list is empty.
        MenuBarHelper.toggleMenu(this, destinationList.getOrNull(0) ?: Invest.Latest.id)
    }

    override fun showMenuNotFound(menuId: String) {
        // Does nothing when the fragment has no activity.
        activity?.let {
            val errorInfo = ErrorInfo(
                message = getString(R.string.feed__error_not_found_message),
                code = getString(R.string.feed__error_not_found_title)
            )
            errorDialog.handleError(it, errorInfo)
        }

    }

    // Without a current feed page this counts as being at the top
    fun isScrolledToTop(): Boolean {
        return findCurrentFragment()?.isListAtTop() ?: true
    }

    fun scrollToTop() {
        findCurrentFragment()?.scrollToTop()
    }

    fun openCreateMenu(createButtonView: View) {
        findCurrentFragment()?.showCreateMenu(createButtonView, null)
    }

    private fun buildFilterMenu() {
        // The when is exhaustive over Invest, so a new tab type needs a branch here and in
        // updateFilterUi. Only Favorite carries a notification badge. A filter button with id
        // FILTER_BUTTON_ID follows the tabs.
        MenuBarHelper.bindMenus(this, FeedScreenTabs.getTabs().map { invest ->
            when (invest) {
                Invest.Favorite -> BaseMenuData.SingleMenuData(
                    MenuViewData.SupportLocalizationData(
                        id = invest.id,
                        titleRes = invest.title,
                        iconRes = invest.icon,
                        notificationBadge = IMenuViewData.NotificationBadge.InvestFollowSecurityUnacknowledgedCount
                    )
                )

                Invest.OfficialAccount.OfficialAccountAll,
                Invest.Post,
                Invest.Question,
                Invest.Latest,
                Invest.Popular,
                is Invest.OfficialAccount.OfficialAccountAccount -> BaseMenuData.SingleMenuData(
                    MenuViewData.SupportLocalizationData(
                        id = invest.id,
                        titleRes = invest.title,
                        iconRes = invest.icon,
                        notificationBadge = null
                    )
                )
            }
        }, MenuBarView.Data.FilterButton("FILTER_BUTTON_ID", false, R.drawable.selector_filter))
    }

    /**
     * Recomputes the filter UI from selectedMenuId and filterType. It hands filterType to the
     * current page only when that page's presenter is a FeedInvestViewModelImpl. Other pages get
     * it when they become current and this runs again.
     */
    private fun updateFilterUi() {
        // With no matching selection, for example selectedMenuId null after onResume, the Popular
        // tab is assumed, which shows the filter button.
        val invest = FeedScreenTabs.getTabs().find { it.id == selectedMenuId } ?: Invest.Popular

        val isFilterButtonVisible = when (invest) {
            Invest.Favorite,
            Invest.Latest,
            Invest.Popular -> true

            Invest.Post,
            Invest.Question,
            Invest.OfficialAccount.OfficialAccountAll,
            is Invest.OfficialAccount.OfficialAccountAccount -> false
        }

        requireBinding.vMenuBar.setFilterButtonVisible(isFilterButtonVisible)

        // The button is marked selected only for THAI_STOCK or US_STOCK, that is, whenever a
        // filter narrower than ALL is active.
        menuBarView.setFilterButtonSelected(
            when (filterType) {
                FilterType.ALL -> false
                FilterType.THAI_STOCK, FilterType.US_STOCK -> true
            }
        )


        (findCurrentFragment()?.presenter as? FeedInvestViewModelImpl)?.updateFilterType(filterType)
    }

    val menuBarView: MenuBarView
        get() = requireBinding.vMenuBar

    /**
     * Returns null when the adapter has no fragment at the current position or that fragment is
     * not a FeedFragment. Callers then do nothing or report the list as at the top.
     */
    private fun findCurrentFragment(): FeedFragment? =
        feedInvestAdapter.getFragmentAt(requireBinding.viewPager.currentItem)
            as? FeedFragment

    override fun onFragmentCreated(position: Int, fragment: Fragment) {
    }

    fun setSearchQuery(query: String?) {
        searchQuery = query
    }

    fun getSearchQuery(): String? = searchQuery

    override fun getSelectedMenuId(): String? = selectedMenuId
    override fun notifyMenuRemoved(menuId: String) {}
    fun onMenuReselected(menuId: String) {}

    override fun getMenuBar(): MenuBarView = menuBarView

    // The bar shows its filter button.
    override fun isFilterEnabled(): Boolean = true

    override fun getInitialMenuId(): String? = initialMenuId

    override fun setInitialMenuId(initialMenuId: String?) {
        this.initialMenuId = initialMenuId
    }

    /**
     * Delegates to the MenuActionListener default implementation.
     */
    override fun onItemSelected(id: String, title: String, statTarget: String) =
        super<MenuActionListener>.onItemSelected(id, title, statTarget)

    override fun onTabClick(id: String) = MenuBarHelper.toggleMenu(this, id)

    /**
     * Both tab click callbacks toggle the menu the same way.
     */
    override fun onTabClick2(id: String) = MenuBarHelper.toggleMenu(this, id)

    override fun onMenuItemClicked(id: String) {}

    override fun onMenuOpened(menuId: String) {}

    // The invest tabs have no category sheet.
    override fun showCategoryMenu(menuId: String) {}

    override fun onListLoaded() {}
    /**
     * Stores the sheet's choice, then refreshes the button state and the current page's filter.
     */
    override fun onFilterSelected(filterTpe: FilterType) {
        filterType = filterTpe

        updateFilterUi()
    }

    fun shouldKeepState(): Boolean = keepState

    override fun getPrefixViewTag(): String = viewTagPrefix

    companion object {
        private const val EXTRA_FILTER_ID = "SELECTED_FILTER_ID"

        /**
         * Builds a fragment with no arguments. The filter starts at ALL unless restored from saved
         * state.
         */
        fun create(): FeedInvestFragment {
            return FeedInvestFragment()
        }
    }
}
