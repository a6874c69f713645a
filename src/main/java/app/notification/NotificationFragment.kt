/*
 * Shows the notification feed as a paged list under a menu bar that has one entry for each
 * notification tab. A tab picked in the menu bar is reported to the host activity and passed to
 * the feed's view model. Clicks on list items go through onItemClick, which marks the notification
 * read and then opens the screen that fits its type. Navigation and progress events from the view
 * model are observed for the life of the view and handled only once each. The view binding exists
 * only between createContentView and onDestroyView, so code that reads binding must run inside
 * that window.
 */
package app.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.article.listeners.ArticleListenerHub
import app.base.PagingViewModel
import app.base2.BaseActivity
import energy.EnergyInfoDialog as RemainingEnergyDialog
import app.error.ErrorInfo
import app.feed12.NotificationAgencyRequestNotificationFragmentImpl
import app.feed12.NotificationBusinessAdminNotificationFragment
import app.feed12.NotificationItem
import app.feed12.NotificationPageAdminNotificationFragment as NotificationPageAdminFragment
import app.feed12.NotificationPaymentPayNotificationFragment
import app.feed13.FeedAdapter
import app.flags.BoostEvent
import app.flags.NotificationsViewModel
import app.flags.NotificationsViewModel.NotificationTab
import app.flags.PageEvent
import app.flags.ProgressEvent
import app.helper.NotificationHelper
import app.injection2.ApplicationHolder
import app.lifecycle.LifecycleChecks
import app.menu.MarkAllReadMenuProvider2
import app.onboarding.OnboardingUtil
import app.options.NotificationDelegate
import app.repository.NotificationRepository
import app.ui.sheet.DialogListener
import com.google.common.base.Preconditions
import app.binding.FragmentNotificationsBinding
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuBarView
import com.meltatra.longtunman.feature.menu.model.BaseMenuData
import com.meltatra.longtunman.feature.menu.model.MenuViewData
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import com.meltatra.longtunman.feature.sponsor.boost.manager.activity.SyteVanActivity
import com.meltatra.longtunman.feature.webview.activity.WebViewWithToolbarActivity
import ui.menu.MenuActionListener
import ui.menu.MenuBarHelper

/**
 * The menu, dialog and article listener callbacks all land on this fragment, and createAdapter
 * passes the same instance to the feed adapter as its item listener.
 */
class NotificationFragment : BaseFeedFragment<FeedAdapter.ViewType, ArticleListenerHub>(), MenuActionListener, DialogListener,
    ArticleListenerHub {
    private var _binding: FragmentNotificationsBinding? = null
    /**
     * Throws if read before createContentView or after onDestroyView; the view getters below read
     * _binding directly and return null instead.
     */
    private val binding get() = _binding!!

    lateinit var remainingEnergyDialog: RemainingEnergyDialog
    override val screenName: String = "notification"

    /**
     * Set in onAttach to the host context, which must implement Listener.
     */
    private var listener: Listener? = null

    interface Listener {
        fun onTabSelected(tab: NotificationTab)
    }

    fun refreshContent() {
        if (isAdded) {
            contentViewModel?.refresh()
        }
    }

    companion object {
        private const val REQUEST_MARK_ALL_READ = 3

        fun createInstance() = NotificationFragment()
    }

    /**
     * Built on first use, which is when a mark-all-read result arrives. Each lambda is checked
     * again on every call, so the helper gets null instead of a destroyed activity or a detached
     * fragment.
     */
    private val helperLazy: Lazy<NotificationHelper> = lazy {
        NotificationDelegate(
            notificationManager,
            errorDialogHandler,
            { if (activity != null && !LifecycleChecks.isActivityDestroyed(activity)) activity as BaseActivity else null },
            { if (!LifecycleChecks.isFragmentDetached(this@NotificationFragment)) this@NotificationFragment else null },
            { screenName })
    }

    private fun handlePageCallback(event: PageEvent?) {
        // LiveData hands its last value to each new observer, for example after the view is
        // rebuilt; the isHandled flag stops the same profile from opening twice.
        event?.takeUnless { it.isHandled }?.let { e ->
            e.isHandled = true
            startActivity(BaseUserProfileActivity.createIntent(requireContext(), e.pageId, e.authorType))
        }
    }

    private fun handleBoostCallback(event: BoostEvent?) {
        event?.takeUnless { it.isHandled }?.let { e ->
            e.isHandled = true
            // With no attached context the event is still marked handled, so the business screen
            // is skipped and not opened later.
            context?.let {
                startActivity(SyteVanActivity.newIntent(it, e.businessId))
            }
        }
    }

    private fun handleProgressCallback(event: ProgressEvent?) {
        event?.takeUnless { it.isHandled }?.let { e ->
            e.isHandled = true
            // The flag is set before the view is changed, so the event is still used up if the
            // binding throws.
            binding.progressBar.appProgressBar.visibility = if (e.showProgressBar) View.VISIBLE else View.GONE
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = _binding?.swipeRefreshLayout

    override val recyclerView: RecyclerView? get() = _binding?.recyclerView

    /**
     * Used by selectMenu to build view tags; tab id "x" becomes "notification:button:offset:x".
     */
    override fun getPrefixViewTag(): String = "notification:button:offset:"

    private val optionsHelper: NotificationHelper get() = helperLazy.value

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createViewModel(): PagingViewModel {
        // The view model is scoped to the fragment, but its observers are tied to
        // viewLifecycleOwner, so they are removed when the view is destroyed and added again on
        // the next call.
        val viewModel: NotificationsViewModel by viewModels()
        viewModel.pageNavigation.observe(viewLifecycleOwner) { handlePageCallback(it) }
        viewModel.businessNavigation.observe(viewLifecycleOwner) { handleBoostCallback(it) }
        viewModel.loadingState2.observe(viewLifecycleOwner) { handleProgressCallback(it) }
        return viewModel
    }

    override fun createAdapter() = FeedAdapter(appExecutors, this)

    lateinit var notificationManager: NotificationRepository

    lateinit var notificationOptionsDialog: MarkAllReadMenuProvider2

    override fun onAttach(context: Context) {
        // Fails with IllegalArgumentException before super.onAttach runs, so a host without
        // Listener never gets this fragment attached.
        Preconditions.checkArgument(context is Listener, "Context must implement Listener")
        super.onAttach(context)
        this.listener = context as Listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the base class can still reach the views during its own teardown.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // The menu bar is filled only once per view, not on every resume; onViewCreated has
        // already given it executors and this fragment as its listener.
        if (!binding.vMenuBar.isInitialized()) {
            loadMenuItems()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vMenuBar.appExecutors = appExecutors
        binding.vMenuBar.setupViewListener(this)
    }

    private fun loadMenuItems() {
        val filterMenus = mutableListOf<BaseMenuData>()

        // Convert NotificationTab enum to BaseMenuData
        val tabMenus = NotificationTab.entries.map { tab ->
            BaseMenuData.SingleMenuData(
                MenuViewData.SupportLocalizationData(
                    id = tab.id,
                    titleRes = tab.title,
                    iconRes = tab.icon
                )
            )
        }

        filterMenus.addAll(tabMenus)
        // A null default leaves the choice of a preselected filter to MenuBarHelper.
        showFilterMenu(filterMenus, null)
    }

    fun showFilterMenu(items: List<BaseMenuData>, defaultMenu: MenuBarView.Data.FilterButton?) {
        MenuBarHelper.bindMenus(this, items, defaultMenu)
    }

    fun showOptionsDialog() {
        // The result comes back to onDialogResult under REQUEST_MARK_ALL_READ, with an empty
        // Bundle as arguments.
        notificationOptionsDialog.showMenuFromFragment(this, REQUEST_MARK_ALL_READ, Bundle(), null)
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_MARK_ALL_READ -> {
                // The chosen option is carried out through optionsHelper, which builds the helper
                // if it does not exist yet.
                notificationOptionsDialog.performAction(resultCode, optionsHelper)
            }

            // Same request code that onItemClick passes when it shows remainingEnergyDialog.
            998 -> {
                // Result of the remaining energy dialog needs no handling here
            }

            else -> {
                // Any other request code is left to the base fragment.
                super.onDialogResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * The notification is marked read first, for every type, and even when no screen opens
     * afterwards.
     */
    override fun onItemClick(fragment: NotificationItem) {
        // Mark notification as read when clicked
        notificationManager.markNotificationRead(fragment.id)

        // Check notification type and handle specific actions
        when (fragment) {
            is NotificationPageAdminFragment -> {
                // Navigate to Page Invites tab
                selectMenu(NotificationTab.PAGE_INVITES.id)
            }

            is NotificationBusinessAdminNotificationFragment -> {
                // Navigate to Business Invites tab
                selectMenu(NotificationTab.BUSINESS_INVITES.id)
            }

            is NotificationAgencyRequestNotificationFragmentImpl -> {
                // Open the agency request in a web view
                context?.let { ctx ->
                    val onNotificationAgencyRequest = fragment.onNotificationAgencyRequest
                    val agencyMarketplaceRequest =
                        onNotificationAgencyRequest.notificationAgencyRequestFragment.agency.agencyPageBusinessFragment
                    val pageId = agencyMarketplaceRequest.page.id
                    val businessId = agencyMarketplaceRequest.business.id
                    // The page and business ids of the agency request are turned into a URL, and
                    // the page id is passed with it to the web view.
                    val deepLinkUrl = ApplicationHolder.application.bditUrlPaths.businessPartnersDetailUrl(pageId, businessId)

                    val intent = WebViewWithToolbarActivity.Companion.createIntent(ctx, deepLinkUrl, pageId)
                    ctx.startActivity(intent)
                }
            }

            is NotificationPaymentPayNotificationFragment -> {
                // Check if has libInvestEnergy data
                val onNotificationPaymentPay = fragment.onNotificationPaymentPay
                // pay_for can be null, and then there is no energy data, so the click goes to
                // default navigation.
                val fragmentMeta = onNotificationPaymentPay.notificationPaymentPay.payment.pay_for?.paymentPayForFragment
                val libInvestEnergyData = fragmentMeta?.invest_energy

                if (libInvestEnergyData != null) {
                    // Show energy dialog
                    val hostActivity = activity as? BaseActivity
                    // When the host is not a BaseActivity the dialog is skipped and the click
                    // falls through to default navigation.
                    if (hostActivity != null) {
                        remainingEnergyDialog.show(998, hostActivity, null)
                        return
                    }
                }
                // Use default navigation
                val intent = notificationManager.resolveNotificationIntent(requireContext(), fragment)
                // A null intent means the repository has no target for this notification, so the
                // click only marks it read.
                if (intent != null) {
                    startActivity(intent)
                }
            }

            else -> {
                // Use default navigation for other types
                val intent = notificationManager.resolveNotificationIntent(requireContext(), fragment)
                if (intent != null) {
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * These plain fields are not saved in any Bundle, so a new instance of the fragment starts
     * with no selection.
     */
    private var lastNavigationId: String? = null
    private var lastBusinessId: String? = null
    private var filterLocked = false

    override fun setSelectedMenuId(navigationId: String?) {
        lastNavigationId = navigationId
    }

    override fun getSelectedMenuId(): String? = lastNavigationId

    override fun setInitialMenuId(businessId: String?) {
        lastBusinessId = businessId
    }

    override fun getInitialMenuId(): String? = lastBusinessId

    fun onOnboardingDismissed() {
        OnboardingUtil.dismiss(this)
    }

    fun onOnboardingTouch(event: MotionEvent) {
        OnboardingUtil.handleTouch(this, event)
    }

    fun onMenuBarScrolled() {}

    override fun getMenuBar(): MenuBarView = binding.vMenuBar
    /**
     * The order of the arguments differs from this method's parameters: subMenuId goes first, then
     * menuId and targetId.
     */
    fun showSubMenu(menuId: String, targetId: String, subMenuId: String) =
        MenuBarHelper.selectMenu(this, subMenuId, menuId, targetId)
    override fun notifyMenuSelected(menuId: String) {
        // Ids that match no tab are ignored, so neither the host nor the view model hears of them.
        val tab = NotificationTab.entries.find { it.id == menuId }
        if (tab != null) {
            // Notify the listener to switch tabs
            listener?.onTabSelected(tab)
            // Also update the ViewModel for the notification feed
            (contentViewModel as? NotificationsViewModel)?.setTab(tab)
        }
    }

    /**
     * Filtering counts as enabled while filterLocked is false.
     */
    override fun isFilterEnabled() = !filterLocked
    /**
     * The id is used both as menu and submenu, and the view tag is built from the prefix, for
     * example "notification:button:offset:" + id.
     */
    fun selectMenu(menuId: String) = MenuBarHelper.selectMenu(this, menuId, menuId, getPrefixViewTag() + menuId)

    override fun onAuthorClicked(articleId: String, authorId: String, authorType: AuthorType) {
        // articleId is not used; the author's profile opens with the author type it was given.
        startActivity(BaseUserProfileActivity.createIntent(requireContext(), authorId, authorType))
    }

    override fun onDeclineInvitation(pageId: String) {
        (contentViewModel as? NotificationsViewModel)?.followPage(pageId)
    }

    override fun onDecline(businessId: String) {
        (contentViewModel as? NotificationsViewModel)?.loadBusinessInvites(businessId)
    }

    override fun onMenuOpened(menuId: String) {}
    override fun onMenuItemClicked(id: String) {}

    override fun showCategoryMenu(menuId: String) {}

    fun onViewTagShown(viewTag: String) {}

    override fun showMenuNotFound(menuId: String) {
        // Without an attached activity, a menu that cannot be found shows no error.
        activity?.let { activity ->
            val error = ErrorInfo(
                getString(R.string.feed__error_not_found_message),
                getString(R.string.feed__error_not_found_title)
            )
            errorDialogHandler.handleError(activity, error)
        }
    }

    /**
     * Returns false, so the base feed does not refresh on its own; refreshContent reloads it on
     * demand once the fragment is added.
     */
    override fun isAutoRefreshEnabled(): Boolean {
        return false
    }

    override fun onRelatedArticleClicked(daoId: String, articleId: String) {
        // Only articleId is used; daoId is ignored and every optional argument is false or null.
        startActivity(FeedReadingActivity.newIntentWithOptions(requireContext(), articleId, false, false, null, null))
    }

    override fun onProfileClicked(pageId: String) {
        // Always opens the profile as a page, whatever the source of the click.
        startActivity(BaseUserProfileActivity.createIntent(requireContext(), pageId, AuthorType.PAGE))
    }

    override fun onAccept(businessId: String) {
        (contentViewModel as? NotificationsViewModel)?.openBusiness(businessId)
    }

    override fun onAcceptInvitation(pageId: String) {
        (contentViewModel as? NotificationsViewModel)?.openPage(pageId)
    }

    // The empty states and section headers of these tabs carry no action button.
    override fun onAction() {}

    override fun onActionClicked(actionTag: String) {}

    /**
     * The id is ignored; every "see all" switches to the Posts tab.
     */
    override fun onSeeAll(id: String) {
        selectMenu(NotificationTab.POSTS.id)
    }
}
