/*
 * Shows a swipe-refreshable list for one account, given by a fragment argument, with a menu bar
 * above it. The view binding is inflated in inflateView and dropped in onDestroyView. The menu bar
 * gets its executors and listener in onViewCreated. It is filled from the FollowingMenu entries on
 * resume while still uninitialized. Menu selections go to the view model. Follow and profile
 * actions go to an account presenter that is built on first use, and menu binding and onboarding
 * touch handling are handed to helper objects.
 */
package app.hilt.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import accountactions.AccountActionsPresenter
import accountactions.AccountFollowUtil
import accountactions.AccountInteractor
import app.account2.AccountEmptyListener
import app.binding.FragmentFollowingAccountBinding
import androidx.core.content.ContextCompat
import app.constants3.FollowingAccountViewModel
import app.error.ErrorInfo
import app.onboarding.OnboardingUtil
import app.repository.TopicManager
import app.schema.FollowAction
import app.screen.BaseActivity
import cacheview.CacheItemAdapter
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import javax.inject.Inject
import ui.menu.MenuActionListener
import ui.menu.MenuBarHelper

class FollowingAccountFragment :
    HiltFragment<CacheItemAdapter.ItemType, AccountEmptyListener>(),
    MenuActionListener,
    AccountEmptyListener {

    companion object {
        /**
         * The bundle must hold a string under FOLLOWING_ACCOUNT_ACCOUNT_ID, because
         * createPresenter reads it with a non-null assertion and throws if it is absent.
         */
        fun newInstance(bundle: Bundle?): FollowingAccountFragment {
            val fragment = FollowingAccountFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var screenNavigator: TopicManager

    private var menuOpened = false
    /**
     * Written by setSelectedMenuId and read back by getSelectedMenuId; the fragment keeps no other
     * record of the selection.
     */
    private var lastSelectedMenuId: String? = null
    private var currentId: String? = null

    private var _binding: FragmentFollowingAccountBinding? = null
    /**
     * Valid only from inflateView until onDestroyView; reading it outside that window throws,
     * which is why getSwipeRefreshLayout and getRecyclerView read _binding and return null
     * instead.
     */
    private val binding get() = _binding!!
    /**
     * Null when the base presenter is not a FollowingAccountViewModel, in which case screenName is
     * null and notifyMenuSelected does nothing.
     */
    private val presenter2: FollowingAccountViewModel?
        get() = presenter as? FollowingAccountViewModel

    /**
     * Created on the first follow or profile action; the lambdas are passed in place of values, so
     * the host activity (null unless it is an app.base2.BaseActivity) and the disposables are
     * looked up through them rather than captured here.
     */
    private val accountPresenter: AccountInteractor by lazy {
        AccountActionsPresenter(
            userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
            { activity as? app.base2.BaseActivity }, { null }, { null }, { getDisposables() }
        )
    }

    private val isMenuOpen: Boolean
        get() = menuOpened

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = _binding?.swipeRefreshLayout

    override val screenName: String? get() = presenter2?.currentMenu()?.screenName
    override fun setSelectedMenuId(menuId: String?) {
        lastSelectedMenuId = menuId
    }
    override fun getMenuBar(): MenuBarView = binding.menuBar
    override fun getSelectedMenuId(): String? = lastSelectedMenuId
    override fun isFilterEnabled() = false
    override fun getInitialMenuId(): String? = null
    override fun setInitialMenuId(initialMenuId: String?) = Unit
    override fun onMenuItemClicked(id: String) = Unit
    override fun onMenuOpened(menuId: String) = Unit
    override fun showCategoryMenu(menuId: String) = Unit
    override fun shouldRefreshOnResume(): Boolean = true
    override fun getRecyclerView(): RecyclerView? = _binding?.recyclerView

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFollowingAccountBinding.inflate(inflater, container, false)
        val color = ContextCompat.getColor(requireContext(), R.color.containerPrimary)
        binding.recyclerView.setBackgroundColor(color)
        return binding.root
    }

    override fun createPresenter(): FollowingAccountViewModel {
        // The viewModels delegate scopes the instance to this fragment, and accountId is assigned
        // on every createPresenter call.
        val viewModel: FollowingAccountViewModel by viewModels()
        viewModel.accountId = arguments?.getString("FOLLOWING_ACCOUNT_ACCOUNT_ID")!!
        return viewModel
    }

    /**
     * The fragment passes itself to the adapter as its listener.
     */
    override fun createListAdapter(): CacheItemAdapter = CacheItemAdapter(appExecutors, this)

    fun getCurrentId(): String? {
        return currentId
    }

    fun setCurrentId(id: String?) {
        currentId = id
    }

    /**
     * Clicks are ignored unless the host activity is a BaseActivity.
     */
    override fun notifyMenuSelected(menuId: String) {
        (this.activity as? BaseActivity)?.let { activity ->
            presenter2?.openMenu(activity, menuId)
        }
    }

    override fun onAction() = Unit
    fun onMenuAction(menuId: String) = Unit
    fun onItemSelected(id: String) {
    }
    override fun onOptionsClicked(daoId: String) = Unit
    /**
     * Passes every argument unchanged to AccountFollowUtil together with the lazily built account
     * presenter.
     */
    override fun onFollowChanged(accountId: String, accountType: AuthorType, accountName: String, followAction: FollowAction, statTarget: String) {
        AccountFollowUtil.follow(
            accountPresenter,
            accountId,
            accountType,
            accountName,
            followAction,
            statTarget
        )
    }

    override fun onProfileClicked(authorId: String, authorType: AuthorType) {
        accountPresenter.openAccountProfile(authorId, authorType)
    }

    fun onAction(menuId: String, itemId: String, label: String) {
        MenuBarHelper.selectMenu(this, menuId, itemId, label)
    }

    private fun showMenuItems() {
        // Builds one single-item menu per FollowingMenu entry, in declaration order, from that
        // entry's id, title resource and icon resource.
        val menus = FollowingAccountViewModel.FollowingMenu.entries.map {
            BaseMenuData.SingleMenuData(
                MenuViewData.SupportLocalizationData(
                    id = it.id,
                    titleRes = it.title,
                    iconRes = it.icon
                )
            )
        }

        // No filter button is shown, matching isFilterEnabled returning false.
        showMenu(menus, null)
    }

    override fun getPrefixViewTag(): String {
        return "following_account:button:offset:"
    }

    /**
     * The binding is cleared after the base teardown so the base class can still reach the views
     * during super.onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A recreated view brings a new, uninitialized menu bar, so the menu is rebuilt and
        // currentId reset after each view recreation; resumes on the same view skip this.
        if (!binding.menuBar.isInitialized()) {
            setCurrentId(
                null
            )
            showMenuItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs for every new view because the previous binding and its menu bar are discarded in
        // onDestroyView.
        binding.menuBar.appExecutors = appExecutors
        binding.menuBar.setupViewListener(this)
    }

    fun onMenuClosed(menuId: String) = Unit

    /**
     * Shows a not-found error dialog with localized title and message; nothing is shown while the
     * fragment has no activity.
     */
    override fun showMenuNotFound(menuId: String) {
        activity?.let { activity ->
            val title = getString(R.string.feed__error_not_found_title)
            val description = getString(R.string.feed__error_not_found_message)
            errorDialog.handleError(
                activity,
                ErrorInfo(description, title)
            )
        }
    }

    fun onLinkClicked(link: String) {
        MenuBarHelper.toggleMenu(this, link)
    }

    /**
     * Binding is delegated to MenuBarHelper with this fragment as the owner.
     */
    fun showMenu(
        items: List<BaseMenuData>,
        currentFilter: MenuBarView.Data.FilterButton?
    ) {
        MenuBarHelper.bindMenus(this, items, currentFilter)
    }

    /**
     * Touch handling is passed on to OnboardingUtil without being consumed or changed here.
     */
    fun onTouchInterceptEvent(event: MotionEvent) {
        OnboardingUtil.handleTouchIntercept(this, event)
    }

    fun onRefreshComplete() {
        OnboardingUtil.handleRefreshComplete(this)
    }
}
