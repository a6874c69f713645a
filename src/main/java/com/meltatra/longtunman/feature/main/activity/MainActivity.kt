/*
 * Runs the home screen: a ViewPager whose pages come from HomePagerAdapter, and a bottom
 * navigation kept in step with it by index. Tapping a menu item moves the pager. Every page
 * change, whether it comes from the menu or from a deep link, runs showTab, which shows or hides
 * the question header and rebinds the profile navigation header for that tab.
 * ProfileNavigationView calls back into the NavigationListener methods. setupContent has to run
 * before any of these, because they all read binding and homePagerAdapter.
 */
package com.meltatra.longtunman.feature.main.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.binding.MainActivityBinding
import app.brarenix.bindAndNotify
import app.config5.RemoteConfigRepository
import app.config6.DispatcherQueues
import app.fragment.base.MoreFragment
import app.homepager.HomePagerAdapter
import app.prompt.PromptGate
import app.repository.NotificationRepository
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.inAppGuidance.InAppGuidanceController
import com.meltatra.longtunman.common.base.view.ProfileNavigationView
import com.meltatra.longtunman.common.base.view.ProfileNavigationView.NavData
import com.meltatra.longtunman.common.base.view.RemainingEnergyView
import com.meltatra.longtunman.feature.diamond.purchasing.activity.DiamondPurchasingActivity
import com.meltatra.longtunman.feature.feed.feedCommunity.activity.FeedCommunityActivity
import com.meltatra.longtunman.feature.feed.feedTravel.activity.FeedNearByActivity
import com.meltatra.longtunman.feature.notification.activity.NotificationsActivity
import com.meltatra.longtunman.feature.question.alertQuestion.activity.AlertQuestionActivity
import com.meltatra.longtunman.feature.search.all.activity.SearchActivity
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.feature.zalveRen.base.activity.ZalveRenSecurityActivity
import com.meltatra.longtunman.room.BditRoomDatabase
import energy.EnergyInfoDialog

/**
 * The main screen: five tabs (home, discover, invest, questions, profile) in a pager driven by the
 * bottom navigation, the navigation header above them and the create button. Deep links reach a
 * tab through ACTIVITY_DESTINATION, whose first segment names the tab and whose rest goes to it.
 */
class MainActivity : MainBaseActivity(), ProfileNavigationView.NavigationListener {

    lateinit var appStateManager: DispatcherQueues
    lateinit var roomDatabase: BditRoomDatabase
    lateinit var currentUserConfigProvider: PromptGate
    lateinit var energyInfoDialog: EnergyInfoDialog
    /**
     * onPostCreate reads this field, so it must be assigned before that runs; reading any of these
     * lateinit fields earlier throws UninitializedPropertyAccessException.
     */
    lateinit var inAppGuidanceDialog: InAppGuidanceController
    lateinit var viewModel: NotificationRepository
    lateinit var remoteConfigManager: RemoteConfigRepository
    lateinit var uploadClient: UploadCoordinator
    lateinit var urlPaths: AppUrlBuilder

    private lateinit var binding: MainActivityBinding
    private lateinit var homePagerAdapter: HomePagerAdapter

    /**
     * An index here is a pager position. The item listener turns a menu id into a page with
     * indexOf, and onPageSelected checks the menu item at that position, so this order, the menu's
     * order and the adapter's pages must all agree.
     */
    private val navigationIds = intArrayOf(
        R.id.navigation_home,
        R.id.navigation_discover,
        R.id.navigation_invest,
        R.id.navigation_questions,
        R.id.navigation_profile
    )

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        homePagerAdapter = HomePagerAdapter(supportFragmentManager, currentUserProvider)
        // Swiping is turned off, so pages change only through the bottom navigation or through a
        // destination.
        binding.viewPager.setPagingEnabled(false)
        // All five pages stay alive, so a destination can reach a tab that is not shown.
        binding.viewPager.offscreenPageLimit = homePagerAdapter.getCount()
        binding.viewPager.adapter = homePagerAdapter
        // This runs both for menu taps and for the setCurrentItem in onDestinationsChanged, so the
        // menu check and both headers follow whichever of them moved the pager.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.navigation.menu.getItem(position).isChecked = true
                showTab(position)
            }
        })

        binding.navigation.setOnItemSelectedListener { item ->
            binding.viewPager.setCurrentItem(navigationIds.indexOf(item.itemId), false)
            true
        }
        // Tapping the tab that is already shown passes the current pager position to scrollToTop.
        binding.navigation.setOnItemReselectedListener { scrollToTop(binding.viewPager.currentItem) }

        binding.vProfileNavigation.setupViewListener(this)
        binding.btnCreate.setOnClickListener { view -> openCreateMenu(view) }
        binding.btnLocation.setOnClickListener { startActivity(FeedNearByActivity.createIntent(this)) }
        binding.btnQuestionSearch.setOnSearchFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.btnQuestionSearch.clearSearchFocus()
                startActivity(SearchActivity.createIntent(this))
            }
        }

        // The page listener reacts only to later page changes, so the starting page's header and
        // navigation are bound here.
        showTab(binding.viewPager.currentItem)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The guidance points at the create button, so it waits until the button is laid out.
        if (inAppGuidanceDialog.shouldShow()) {
            binding.btnCreate.post { inAppGuidanceDialog.show(binding.btnCreate, REQUEST_IN_APP_GUIDANCE, this, null) }
        }
    }

    /**
     * The screen the splash kept for after the start (a notification's or a link's, see LoginRedirect) opens once over
     * the main screen.
     */
    override fun onResume() {
        super.onResume()
        modalDisplayUtil.pendingIntent?.let {
            // The intent is cleared before it is started, so a later resume does not open the same
            // screen again.
            modalDisplayUtil.pendingIntent = null
            startActivity(it)
        }
    }

    /**
     * The first segment picks the tab; the segments after it are handed to that tab's page. An
     * unknown or missing first segment leaves the current tab as it is.
     */
    override fun onDestinationsChanged(destinations: List<String>, originalUri: Uri) {
        val index = homePagerAdapter.findTabIndex(destinations) ?: return
        // Moving the pager fires onPageSelected, which updates the menu and the headers before the
        // page receives its segments.
        binding.viewPager.setCurrentItem(index, false)
        // For destinations [a, b, c], a picks the tab and the page receives [b, c]; a destination
        // with one segment hands the page an empty list.
        homePagerAdapter.dispatchDestinations(index, destinations.drop(1), originalUri)
    }

    private fun showTab(position: Int) {
        // This relies on HomeTab's declaration order matching the pager positions; a position past
        // the last entry throws.
        val tab = HomePagerAdapter.HomeTab.entries[position]
        binding.vQuestionHeader.visibility = if (tab == HomePagerAdapter.HomeTab.QUESTIONS) View.VISIBLE else View.GONE
        bindNavigation(tab)
    }

    private fun bindNavigation(tab: HomePagerAdapter.HomeTab) {
        // When no one is signed in, the id is an empty string rather than null.
        val accountId = currentUserProvider.getCurrentUserId() ?: ""
        // Each tab picks its own header variant; the counts and the energy value start at 0, and
        // the question variant starts with null.
        val navData = when (tab) {
            HomePagerAdapter.HomeTab.HOME -> NavData.NavHome(NavData.NotificationData(0))
            HomePagerAdapter.HomeTab.EXPLORE -> NavData.NavDiscover
            HomePagerAdapter.HomeTab.INVEST -> NavData.NavInvestSecurity(
                RemainingEnergyView.Data(accountId, 0, null, "nav:energy")
            )
            HomePagerAdapter.HomeTab.QUESTIONS -> NavData.NavQuestion(null)
            HomePagerAdapter.HomeTab.PROFILE -> NavData.NavProfile(0, "")
        }
        // The binding is keyed by the tab's name and tagged nav: plus the tab's first path, so a
        // tab whose pathList begins with x gets the tag nav:x.
        binding.vProfileNavigation.bindAndNotify(
            tab.name,
            ProfileNavigationView.Data(accountId, navData, "nav:${tab.pathList.first()}")
        )
    }

    private fun scrollToTop(position: Int) {
        // Positions follow the pager: 1 has no action here, and 3 reloads the questions feed
        // instead of scrolling. Each getter can return null, and then nothing happens.
        when (position) {
            0 -> homePagerAdapter.getHomeFragment()?.scrollToTop()
            2 -> homePagerAdapter.getInvestFragment()?.scrollToTop()
            3 -> homePagerAdapter.getQuestionsFragment()?.reloadFeed()
            4 -> homePagerAdapter.getProfileFragment()?.scrollToTop()
        }
    }

    /**
     * The create menu belongs to the feed page: the profile page's feed on the profile tab, the
     * home feed on every other tab.
     */
    private fun openCreateMenu(view: View) {
        // The menu code runs only if and when both requireAuthen and checkVerifiedOrRun call the
        // block they are given.
        requireAuthen({
            checkVerifiedOrRun {
                val feedFragment = if (binding.viewPager.currentItem == HomePagerAdapter.HomeTab.PROFILE.ordinal) {
                    homePagerAdapter.getProfileFragment()
                } else {
                    homePagerAdapter.getHomeFragment()
                }
                feedFragment?.showCreateMenu(view, null)
            }
        })
    }

    override fun onNotificationClicked() {
        startActivity(NotificationsActivity.createIntent(this))
    }

    override fun onMoreClicked() {
        // The fragment is added over vContainer rather than replacing it, so the pager stays
        // underneath; the back stack entry lets back close it.
        supportFragmentManager.beginTransaction()
            .add(R.id.vContainer, MoreFragment.newInstance(), MoreFragment::class.java.simpleName)
            .addToBackStack(MoreFragment::class.java.simpleName)
            .commit()
    }

    override fun onAlertClicked() {
        startActivity(AlertQuestionActivity.createIntent(this))
    }

    override fun onSearchClicked() {
        // On the invest tab, search opens ZalveRenSecurityActivity; on every other tab it opens
        // the general search.
        if (binding.viewPager.currentItem == HomePagerAdapter.HomeTab.INVEST.ordinal) {
            startActivity(ZalveRenSecurityActivity.createIntent(this))
        } else {
            startActivity(SearchActivity.createIntent(this))
        }
    }

    override fun onIapClicked() {
        startActivity(DiamondPurchasingActivity.createIntent(this))
    }

    override fun onRefreshRequested() {
        // This rebinds the navigation header for the shown tab, the same way a page change does.
        showTab(binding.viewPager.currentItem)
    }

    override fun onCommunityClicked() {
        startActivity(FeedCommunityActivity.createIntent(this))
    }

    companion object {
        private const val REQUEST_IN_APP_GUIDANCE = 1
    }
}
