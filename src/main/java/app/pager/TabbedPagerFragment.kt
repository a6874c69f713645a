/*
 * Hosts a tab strip and a view pager whose pages are child fragments built from menu entries that
 * a subclass supplies. A subclass calls initPagerWhenAdded: once the fragment is added it builds
 * the adapter a single time and binds it to the pager and tab layout, and otherwise the work waits
 * for onViewStateRestored. The selected tab survives recreation through the saved state bundle. A
 * position requested before an adapter is attached is held in pendingPagerPosition until binding
 * applies it. Custom tab views are created after the first layout pass, and the indicator color
 * follows the selected tab's custom view.
 */
package app.pager

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import app.fragment2.StatCollectFragment
import app.navigation.NavigationScreenProvider
import app.screen2.ScreenNamed
import app.binding.PagerBinding
import com.google.android.material.tabs.TabLayout
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.tab.view.TabItemView
import com.meltatra.longtunman.view.CustomViewPager
import ui.pager.FragmentTabAdapter

/**
 * A fragment be used as a ViewPager in tabbed layout
 */
abstract class TabbedPagerFragment<T> : StatCollectFragment() where T : Fragment, T : TabbedPagerFragment.PagerFragmentProtocol {

    protected abstract fun createFragment(menu: TabMenuData): T
    abstract val dialogHelper: ErrorDispatcher

    /**
     * Set when initPagerWhenAdded runs before the fragment is added, so that onViewStateRestored
     * runs it again and then clears the flag.
     */
    private var pendingRestore: Boolean = false

    /**
     * Menu data from extended classes
     */
    protected var tabMenus: List<TabMenuData> = listOf()
        private set

    private val tabFragments: List<Fragment>
        get() = pagerAdapter?.fragments ?: listOf()

    protected var pagerAdapter: FragmentTabAdapter? = null
        private set

    /**
     * Position to apply once an adapter is attached. It starts at 0 so a fresh pager opens on the
     * first tab, and becomes null after setupTabsWithPager applies it.
     */
    private var pendingPagerPosition: Int? = 0

    protected abstract fun loadTabMenus(): List<TabMenuData>

    protected open val tabGravity: Int
        get() = TabLayout.GRAVITY_FILL

    @TabLayout.Mode
    protected open val tabMode: Int
        get() = TabLayout.MODE_SCROLLABLE

    private var _binding: PagerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * and so do the default tabLayout and viewPager getters.
     */
    private val binding get() = _binding!!

    protected open val tabLayout: TabLayout?
        get() = binding.tabLayout

    protected open val viewPager: CustomViewPager?
        get() = binding.viewPager

    /**
     * Guards ensurePagerAdapter so that menus are loaded and child fragments created once per
     * fragment instance, even when the view is recreated.
     */
    private var adapterCreated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // getInt falls back to 0 when the key is absent, so a bundle without a saved position
            // restores the first tab.
            pendingPagerPosition = savedInstanceState.getInt(CURRENT_PAGER_POSITION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    val currentPagerItem: Int get() = viewPager?.currentItem ?: -1

    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {

        // Holds the position from the last onTabSelected so that onSaveInstanceState can store it;
        // it stays -1 until a tab is selected.
        private var lastSelectedIndex = -1

        val selectedIndex get() = lastSelectedIndex

        override fun onTabSelected(tab: TabLayout.Tab?) {
            this@TabbedPagerFragment.onTabSelected(tab)
            tab?.let { updateTabIndicatorColor(it, true) }
            lastSelectedIndex = tab?.position ?: -1
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.let { updateTabIndicatorColor(it, false) }
        }

        // Tapping the active tab again is forwarded to that page's fragment through
        // PagerFragmentProtocol.
        override fun onTabReselected(tab: TabLayout.Tab?) {
            tab?.let {
                val fragment = pagerAdapter?.getItem(it.position)
                (fragment as PagerFragmentProtocol).onFragmentReselected()
            }
        }
    }

    open fun onTabSelected(tab: TabLayout.Tab?) {

    }

    interface PagerFragmentProtocol : ScreenNamed {
        fun onFragmentReselected()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the last selected tab rather than the pager's current item, and onCreate reads it
        // back into pendingPagerPosition.
        outState.putInt(CURRENT_PAGER_POSITION, tabSelectionListener.selectedIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // When setup was deferred, the adapter is built now; otherwise only binding is retried.
        if (pendingRestore) {
            pendingRestore = false
            initPagerWhenAdded()
        } else {
            setupTabsWithPager()
        }
    }

    /**
     * Sets up the pager now, or defers it to onViewStateRestored while the fragment is not added
     */
    fun initPagerWhenAdded() {
        if (isAdded) {
            ensurePagerAdapter()
            setupTabsWithPager()
        } else {
            pendingRestore = true
        }
    }

    /**
     * When pager create fresh at the first time
     */
    private fun ensurePagerAdapter() {
        if (!adapterCreated) {
            tabMenus = loadTabMenus()

            val fragments = tabMenus.map { createFragment(it) }
            val fragmentManager = childFragmentManager
            pagerAdapter = FragmentTabAdapter(
                fragmentManager
            ).apply {
                replaceFragments(fragments)
            }
            adapterCreated = true
        }
    }

    /**
     * Bind pager with tab layout
     */
    private fun setupTabsWithPager() {
        val isTablet = resources.getBoolean(R.bool.tablet)

        // Skips binding when the pager already holds this adapter, so a second call does not
        // register the selection listener or the layout listener again.
        if (viewPager != null && viewPager?.adapter != pagerAdapter) {
            viewPager?.apply {
                adapter = pagerAdapter
                offscreenPageLimit = 1

                // Applied right after the adapter is attached, so a restored or early-requested
                // position replaces the default first page; for example, a saved index of 2 opens
                // the pager on the third tab.
                pendingPagerPosition?.let { nonNullValue ->
                    selectPagerItem(nonNullValue)
                    pendingPagerPosition = null
                }
            }

            tabLayout?.apply {
                addOnTabSelectedListener(tabSelectionListener)

                // setupWithViewPager fills the tabs from the adapter, so the custom views are
                // attached later by the global layout listener rather than here.
                setupWithViewPager(viewPager)
                tabMode = this@TabbedPagerFragment.tabMode
                tabGravity = this@TabbedPagerFragment.tabGravity
                visibility = View.VISIBLE

                viewTreeObserver?.addOnGlobalLayoutListener(
                    TabLayoutGlobalLayoutListener(
                        this,
                        this@TabbedPagerFragment,
                        isTablet
                    )
                )
            }
        }
    }

    override fun onDestinationsReady(destinationScreens: List<String>, originalUri: Uri) {
        destinationScreens.firstOrNull()?.let { firstNotNullDestinationTabScreen ->
            // Try to find correlate tab
            val filterIndex = tabFragments.indexOfFirst { tabFragment ->
                val navProvider = tabFragment as? NavigationScreenProvider
                navProvider?.navigationScreenName.equals(
                    firstNotNullDestinationTabScreen,
                    ignoreCase = true
                )
            }.takeIf { it >= 0 }

            // With no matching tab, a not-found dialog is shown through dialogHelper, but only
            // while an activity is attached.
            filterIndex?.let { selectPagerItem(it) } ?: run {
                activity?.let {
                    val title = getString(R.string.all__dialog_screen_not_found_title)
                    val message = getString(R.string.all__dialog_screen_not_found_description)
                    dialogHelper.handleError(it, ErrorInfo(message, title))
                }
            }
        }
    }

    /**
     * Select the selected item on the current pager
     */
    fun selectPagerItem(value: Int) {
        // With no pager or no adapter yet, the position is stored and applied later by
        // setupTabsWithPager.
        viewPager?.adapter?.let {
            viewPager?.setCurrentItem(value)
        } ?: run {
            pendingPagerPosition = value
        }
    }

    /**
     * An interface for updating the indicator color
     */
    interface TabIndicatorColorProvider {
        fun indicatorColor(isSelected: Boolean): Int
    }

    data class TabMenuData(
        val id: String,
        val title: String?,
        val iconUrl: String? = null,
        @DrawableRes val iconDrawable: Int? = null,
        @ColorRes val iconTintColor: Int? = R.color.iconPrimary
    )

    private class TabLayoutGlobalLayoutListener(
        private val layout: TabLayout,
        private val fragment: TabbedPagerFragment<*>,
        private val isTablet: Boolean
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removes itself first so that the custom tab views are created on the first layout
            // pass only.
            layout.viewTreeObserver?.removeOnGlobalLayoutListener(this)

            fragment.tabMenus.forEachIndexed { index, tabMenu ->
                val tab = layout.getTabAt(index)
                // The cast requires any createTabView override to return a TabItemView.
                val view = fragment.createTabView(tabMenu) as TabItemView

                if (fragment.tabMode == TabLayout.MODE_FIXED && isTablet) {
                    // In fixed mode on tablets, each tab gets a minimum width of 200 pixels.
                    view.minimumWidth = 200
                }

                tab?.setCustomView(view)
                fragment.run {
                    updateTabIndicatorColor(tab, index == currentPagerItem)
                }
            }
        }
    }

    protected open fun createTabView(menu: TabMenuData): View {
        return TabItemView(requireUnwrappedContext(), menu)
    }

    /**
     * Takes the indicator color from the tab's custom view and applies it when the tab is selected
     */
    private fun updateTabIndicatorColor(tab: TabLayout.Tab?, isSelected: Boolean) {
        // The color comes from the tab's custom view when that view implements
        // TabIndicatorColorProvider, and tabs without one leave the indicator unchanged. For an
        // unselected tab the color is read but not applied, so only selection sets the indicator.
        val indicatorProvider = tab?.customView as? TabIndicatorColorProvider
        val indicatorColor = indicatorProvider?.indicatorColor(isSelected)
        if (isSelected) {
            indicatorColor?.let { tabLayout?.setSelectedTabIndicatorColor(it) }
        }
    }

    companion object {
        private const val CURRENT_PAGER_POSITION = "CURRENT_PAGER_POSITION"
    }
}
