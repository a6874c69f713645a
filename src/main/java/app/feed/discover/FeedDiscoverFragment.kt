/*
 * Builds a menu bar screen around a single child feed fragment and routes menu picks, category
 * sheet choices and deep-link destinations to that feed. On resume, if the menu bar is not yet
 * initialized, it may preselect a tab from an A/B test variant. It then fetches explore categories
 * on an IO thread and binds one menu entry per discover tab, with the category tab expanded into a
 * group of category paths. The current choice lives in selectedMenuId, and notifyMenuSelected
 * forwards it to the child feed's view model and to a hosting activity that listens for
 * selections. The binding is valid only between onCreateView and onDestroyView.
 */
package app.feed.discover

import app.data.remote.ABTestingRepositoryImpl
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.screen.BaseActivity
import ui.category.CategoryMenuSheetFragment
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.category.fragment.CategoryMenuListFragment
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedDiscoverViewModelImpl
import com.meltatra.longtunman.feature.feed.screen.Discover
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import app.binding.FeedDiscoverMenuBinding
import app.auth.flow.ErrorDispatcher
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.executor2.AppExecutors
import app.feed6.FeedFragment
import app.navigation.NavigationScreenProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import ui.menu.MenuActionListener
import ui.menu.MenuBarHelper
import app.repository.ItemCacheRepository

class FeedDiscoverFragment : HiltActivityBase(), CategoryMenuSheetFragment.MenuSelectListener,
    MenuActionListener, NavigationScreenProvider {
    companion object {
        fun create() = FeedDiscoverFragment()
    }

    /**
     * A hosting activity implements this to hear of each selection; notifyMenuSelected calls it
     * after the child feed's view model.
     */
    interface MenuSelectionListener {

        fun onMenuSelected(menuId: String)
    }

    //region Injections
    @Inject
    lateinit var errorDialog: ErrorDispatcher

    @Inject
    lateinit var exploreMenusManager: ItemCacheRepository

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var abTestingManager: ABTestingRepositoryImpl
    // endregion

    private var _binding: FeedDiscoverMenuBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private var filterEnabled = false
    override val navigationScreenName = Discover.navigationScreenName
    /**
     * Null until setSelectedMenuId runs, either from the menu bar or from the A/B preselection in
     * onResume.
     */
    private var selectedMenuId: String? = null
    /**
     * Passed to FeedFragment.newInstance only when the child feed is first created, so setting it
     * later does not change an existing child.
     */
    private var initialMenuId: String? = null
    private val viewTagPrefix = "feed_discover:button:offset:"
    /**
     * Yields "FeedDiscoverFragmentFeedFragment"; findDiscoverFragment looks the child up by this
     * tag, so the replace in showDiscoverFragment must use the same one.
     */
    private val childFragmentTag = FeedDiscoverFragment::class.java.simpleName + FeedFragment::class.java.simpleName

    //region Helpers
    private fun findDiscoverFragment() =
        childFragmentManager.findFragmentByTag(childFragmentTag) as? FeedFragment


    /**
     * Makes one fetch per call. On success it builds the menus in DiscoverTab entry order, and any
     * error goes to showError.
     */
    private fun loadMenus() {
        val disposable =
            exploreMenusManager
                .fetchItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ exploreMenus ->
                    val menus = mutableListOf<BaseMenuData>()
                    // The category tab becomes a group holding one entry per explore category
                    menus.addAll(FeedDiscoverViewModelImpl.DiscoverTab.entries.map { tab ->
                        if (tab == FeedDiscoverViewModelImpl.DiscoverTab.CATEGORY) {
                            // Each category becomes an unlocalized entry whose id is its explore
                            // path and whose name and icon come from the category. The tab itself
                            // serves as the group's localized header, and an empty result gives a
                            // group with no entries.
                            BaseMenuData.GroupMenuData(
                                exploreMenus.result.map { category ->
                                    MenuViewData.NotSupportLocalizationData(
                                        AppUrlBuilder.ExploreFeed.Category(category.id).getPath(),
                                        category.name,
                                        category.icon
                                    )
                                },
                                MenuViewData.SupportLocalizationData(
                                    tab.navigationScreenName,
                                    tab.title,
                                    iconRes = tab.icon
                                )
                            )
                        } else {
                            BaseMenuData.SingleMenuData(
                                MenuViewData.SupportLocalizationData(
                                    tab.navigationScreenName,
                                    tab.title,
                                    iconRes = tab.icon
                                )
                            )
                        }
                    })
                    // No filter button is passed, so the bar is bound with menus only.
                    showMenus(menus, null)
                }, ::showError)
        // Registered so that onPause can dispose an in-flight fetch.
        getDisposables().add(disposable)
    }

    private fun showMenus(menus: List<BaseMenuData>, filterButton: MenuBarView.Data.FilterButton?) {
        MenuBarHelper.bindMenus(this, menus, filterButton)
        // The feed shows the menu the bar holds as selected (the first one unless one was picked).
        selectedMenuId?.let { notifyMenuSelected(it) }
    }

    /** A tab or link target is toggled in the menu bar as a tap on it would be. */
    private fun navigateTo(menuId: String) = MenuBarHelper.toggleMenu(this, menuId)

    private fun showDiscoverFragment() {
        // Reuses the child that the fragment manager already holds under the tag, so repeated
        // calls do not create a second feed.
        val fragment = findDiscoverFragment() ?: FeedFragment.newInstance(initialMenuId)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, fragment, childFragmentTag)
            .commit()
    }
    // endregion

    //region Abstract
    override fun getPrefixViewTag() = viewTagPrefix

    override fun getMenuBar(): MenuBarView = binding.vMenuBar

    override fun isFilterEnabled() = filterEnabled

    override fun getSelectedMenuId() = selectedMenuId

    override fun setSelectedMenuId(id: String?) {
        selectedMenuId = id
    }

    /**
     * The view model is reached only if the child exists and its presenter is a
     * FeedDiscoverViewModelImpl; the activity callback runs either way.
     */
    override fun notifyMenuSelected(menuId: String) {
        (findDiscoverFragment()?.presenter as? FeedDiscoverViewModelImpl)?.let {
            it.openMenu(activity as? BaseActivity, menuId)
        }
        (activity as? MenuSelectionListener)?.onMenuSelected(menuId)
    }

    override fun onMenuItemClicked(id: String) {
    }

    override fun onMenuOpened(menuId: String) {
    }

    /** The category sheet's list needs nothing from this screen once it has loaded. */
    override fun onListLoaded() {
    }

    /**
     * The sheet is shown under its class's simple name, which is the tag onViewCreated uses to
     * find it again after recreation.
     */
    override fun showCategoryMenu(menuId: String) {
        CategoryMenuSheetFragment.newInstance(menuId, CategoryMenuListFragment.Mode.EXPLORE).apply {
            setMenuListener(this@FeedDiscoverFragment)
            show(this@FeedDiscoverFragment.childFragmentManager, CategoryMenuSheetFragment::class.java.simpleName)
        }
    }

    override fun setInitialMenuId(initialMenuId: String?) {
        this.initialMenuId = initialMenuId
    }

    override fun getInitialMenuId() = initialMenuId

    /**
     * An id that equals a DiscoverTab navigationScreenName passes through unchanged. Any other id,
     * for example "42", is rewritten to Category("42").getPath() before the default handling runs.
     */
    override fun onItemSelected(menuId: String, menuName: String, statTarget: String) {
        val isExist = FeedDiscoverViewModelImpl.DiscoverTab.entries.find { it.navigationScreenName == menuId } != null

        // Ids that are not a discover tab are explore categories and are passed on as their path
        if (isExist){
            super<MenuActionListener>.onItemSelected(menuId, menuName, statTarget)
        }else {
            super<MenuActionListener>.onItemSelected(AppUrlBuilder.ExploreFeed.Category(menuId).getPath(), menuName,  statTarget)
        }
    }
    // endregion

    //region Deep links

    override fun onDestinationsReady(destinationList: List<String>, originalUri: Uri) {
        // An empty destination list is ignored, and the current selection stays as it is.
        if (destinationList.isNotEmpty()) {
            when {
                // Only a single segment equal to the Popular or Discover section maps to a tab. A
                // list such as ["a","b"] falls through and is toggled as "a/b".
                isPopularFeedUri(destinationList) -> {
                    navigateTo(FeedDiscoverViewModelImpl.DiscoverTab.POPULAR.navigationScreenName)
                }
                isDiscoverFeedUri(destinationList) ->
                    navigateTo(FeedDiscoverViewModelImpl.DiscoverTab.DISCOVER.navigationScreenName)
                else -> navigateTo(destinationList.joinToString("/"))
            }
        }
    }

    /**
     * The size check makes longer paths that end in the same section fail this match.
     */
    private fun isPopularFeedUri(destinationList: List<String>): Boolean =
        destinationList.size == 1 && destinationList.last() == AppUrlBuilder.ExploreFeed.Popular.getSection()

    private fun isDiscoverFeedUri(destinationList: List<String>): Boolean =
        destinationList.size == 1 && destinationList.last() == AppUrlBuilder.ExploreFeed.Discover.getSection()

    /**
     * Nothing is shown while the screen is not attached to an activity.
     */
    private fun showError(throwable: Throwable) {
        activity?.let {
            errorDialog.handleError(it, ErrorMapper.toErrorInfo(throwable))
        }
    }

    /**
     * Shows the same not-found title and message whatever menuId is passed.
     */
    override fun showMenuNotFound(menuId: String) {
        activity?.let {
            errorDialog.handleError(
                it,
                ErrorInfo(
                    getString(R.string.feed__error_not_found_message),
                    getString(R.string.feed__error_not_found_title)
                )
            )
        }
    }

    /**
     * Returns true when no child feed exists; otherwise it reports whether the child's list is
     * scrolled to the top.
     */
    fun isFragmentReady(): Boolean {
        return findDiscoverFragment()?.isListAtTop() ?: true
    }

    // endregion

    //region Android lifecycle
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FeedDiscoverMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Disposes any in-flight menu fetch. onResume fetches again only while the menu bar is
        // still uninitialized.
        getDisposables().dispose()
    }

    override fun onResume() {
        super.onResume()
        // Once the menu bar is initialized, resuming neither refetches menus nor touches the
        // selection.
        if(!getMenuBar().isInitialized()) {
            // A menu id a link asked for before this point is kept, and the menus' binding selects
            // it over the default selection.
            if (selectedMenuId == null) {
                // A variant of 0 selects POPULAR and 1 selects DISCOVER. Any other variant, or no
                // "exp16" item at all, yields null and leaves the selection unset.
                setSelectedMenuId(
                    abTestingManager.getItems().find { it.name == "exp16" }?.variant
                        ?.let { v ->
                            when (v) {
                                0 -> FeedDiscoverViewModelImpl.DiscoverTab.POPULAR
                                1 -> FeedDiscoverViewModelImpl.DiscoverTab.DISCOVER
                                else -> null
                            }
                        }?.navigationScreenName
                )
            }
            // Runs after the preselection, so showMenus sees the chosen id when the fetch
            // completes.
            loadMenus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The menu bar gets its executors before the listener is attached.
        binding.vMenuBar.appExecutors = appExecutors
        binding.vMenuBar.setupViewListener(this)

        //region Fragments restoration
        if (savedInstanceState == null) {
            // The child is added only on a fresh start, because on recreation the fragment manager
            // restores it under the same tag.
            showDiscoverFragment()
        }
        // case category sheet view reload -> listener will lost
        else {
            (childFragmentManager.findFragmentByTag(CategoryMenuSheetFragment::class.java.simpleName) as? CategoryMenuSheetFragment)?.apply {
                // A restored sheet loses its listener reference, so this screen is attached to it
                // again.
                setMenuListener(this@FeedDiscoverFragment)
            }
        }
        // endregion
    }
    // endregion

    fun refreshFragment(){
        // Does nothing when no child feed is present.
        findDiscoverFragment()?.scrollToTop()
    }
}
