/*
 * Renders a menu screen whose rows each open another screen, a web page or a debug dialog, and
 * keeps a notification badge and a few conditional rows in step with app and user state.
 * onCreateView inflates the binding. onViewCreated then sets debug visibility, underlines the
 * terms link, queues the badge attachment and binds every row to a key function and a handler.
 * Each onResume re-reads the notification setting and the current user's business state. Font size
 * and video settings go through resultLauncher, where RESULT_OK recreates the host activity, while
 * most other rows start their screen with startActivityWithAnimations.
 */
package app.fragment.base

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsLogger
import app.analytics5.setDebouncedClickListener
import app.injection2.AppConfig
import app.binding.MoreFragmentBinding
import debug.ReportDialog
import app.deeplink.CustomTabIntents
import app.deeplink.DeepLinkRouter
import app.feed.util.LoginRedirect
import app.screen.startActivityWithAnimations
import app.screen2.ScreenNamed
import com.branotix.core.authentication.BditAuthUtil
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.webview.AppUrlBuilder
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsActivity
import com.meltatra.longtunman.feature.activityLog.activity.ActivityLogActivity
import com.meltatra.longtunman.feature.bookmark.activity.BookmarkActivity
import com.meltatra.longtunman.feature.diamond.purchasing.activity.DiamondPurchasingActivity
import com.meltatra.longtunman.feature.fontSize.activity.FontSizeActivity
import com.meltatra.longtunman.feature.language.activity.SettingLanguageActivity
import com.meltatra.longtunman.feature.notificationSetting.activity.NotificationSettingActivity
import com.meltatra.longtunman.feature.pageList.activity.PageListActivity
import com.meltatra.longtunman.feature.ixviVo.activity.IxviVoActivity
import com.meltatra.longtunman.feature.reservation.myVoucher.all.activity.MyVoucherActivity
import com.meltatra.longtunman.feature.sponsor.boost.manager.activity.SyteVanActivity
import com.meltatra.longtunman.feature.sponsor.paymentMethod.fundList.activity.FundListActivity
import com.meltatra.longtunman.feature.theme.activity.SettingThemeModeActivity
import com.meltatra.longtunman.feature.video.setting.activity.VideoSettingActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * MoreFragment
 *
 * Fragment that shows the "More" menu with settings and shortcuts
 */

class MoreFragment : HiltMoreFragmentBase(), ScreenNamed {

    companion object {
        /**
         * Passes no arguments bundle; the fragment reads nothing from arguments, so a plain
         * constructor call is enough.
         */
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }

    /**
     * Backing view binding, non-null only between onCreateView and onDestroyView; it is cleared
     * there so the fragment does not keep the destroyed view hierarchy alive.
     */
    private var _binding: MoreFragmentBinding? = null
    /**
     * Throws a NullPointerException when read outside that window, so callbacks that can run after
     * onDestroyView must not touch it.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var bditAuthUtil: BditAuthUtil

    @Inject
    lateinit var inAppLink: DeepLinkRouter

    @Inject
    lateinit var urlPaths: AppUrlBuilder

    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var currentUserProvider: CurrentUserProvider

    @Inject
    lateinit var modalDisplayUtil: LoginRedirect

    /**
     * No screen name is reported for this fragment.
     */
    override val screenName: String? = null

    // Settings screens report a change through this launcher so the activity can be recreated
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()
    ) {
        // Every result from the font size and video screens lands here; the launcher is created
        // during construction because registerForActivityResult must be called before the fragment
        // is created.
        onResultReceived(it)
    }

    /**
     * Created on first access and then cached, including a null result when unwrapContext() yields
     * nothing at that moment; attachBadge and updateBadgeVisibility share this one instance.
     */
    private val badge by lazy { createBadge() }

    /**
     * Backing container, swapped for a new one by the getter below once it has been disposed.
     */
    private var disposablesField = CompositeDisposable()

    // A disposed container cannot be reused, so a fresh one is created on demand
    private val disposables: CompositeDisposable
        get() {
            if (disposablesField.isDisposed) {
                disposablesField = CompositeDisposable()
            }
            return disposablesField
        }

    // ////////////////////////////////////////////////////////////////////////////////////////
    // Override
    // ////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MoreFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the container when the fragment is destroyed; reading disposables after that
        // yields a new empty container.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Also disposed on pause, so anything added to disposables lasts only until the next
        // onPause.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        refreshContent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDebugViews()
        bindClickListeners()
    }

    private fun attachBadge() {
        // Runs only when the badge was created, and anchors it to the notification row container
        // so it overlays that row.
        badge?.run {
            BadgeUtils.attachBadgeDrawable(
                this,
                binding.textNotificationContainer
            )
        }
    }

    /**
     * Builds the badge hidden, so nothing shows until updateBadgeVisibility decides; returns null
     * when no context is available.
     */
    private fun createBadge(): BadgeDrawable? {
        unwrapContext()?.let {
            return BadgeDrawable.create(it).apply {
                setBackgroundColor(
                    ContextCompat.getColor(it, R.color.iconRejected)
                )
                // Badge offsets are in pixels, moving it 15 px horizontally and 15 px vertically
                // from its default position.
                setHorizontalOffset(15)
                setVerticalOffset(15)
                setVisible(false)
            }
        }
        return null
    }

    // The badge is shown while notifications are turned off for the app
    private fun updateBadgeVisibility() {
        unwrapContext()?.let {
            val notificationManager = NotificationManagerCompat.from(it)
            // areNotificationsEnabled is false when the user has blocked the app's notifications,
            // which makes the badge visible; it is re-checked on every resume, so a change made in
            // system settings shows on return.
            badge?.setVisible(!notificationManager.areNotificationsEnabled())
        }
    }

    private fun setupDebugViews() {
        // The debug title and debug stat row show only in staging builds; a GONE view receives no
        // clicks, so openDebugView is reachable only there.
        if (AppConfig.IS_STAGING) {
            binding.tvDebugTitle.visibility = View.VISIBLE
            binding.vDebugStat.visibility = View.VISIBLE
        } else {
            binding.tvDebugTitle.visibility = View.GONE
            binding.vDebugStat.visibility = View.GONE
        }
        // Adds the underline flag with a bitwise or, so other paint flags already set on the text
        // are kept.
        binding.tvTermAndCond.paintFlags = binding.tvTermAndCond.paintFlags or
            Paint.UNDERLINE_TEXT_FLAG
        // Queued with post so the badge is attached on a later main-thread turn, after the
        // container has been laid out.
        binding.textNotificationContainer.post {
            attachBadge()
        }
    }

    private fun setAccountVisibility(visibility: Int) {
        binding.vAccount.visibility = visibility
    }

    /**
     * Called from onResume, so every return to the screen recomputes these rows from the provider
     * rather than from saved state.
     */
    private fun refreshContent() {
        updateBadgeVisibility()
        // The account row shows only while a current business is set; a user with no business
        // selected sees no account entry.
        when (currentUserProvider.currentBusiness) {
            null -> setAccountVisibility(View.GONE)
            else -> setAccountVisibility(View.VISIBLE)
        }
        // The boost manager row depends on whether the user has any business at all, not on which
        // one is current.
        when (currentUserProvider.hasBusinesses()) {
            true -> binding.vSyteVan.visibility = View.VISIBLE
            false -> binding.vSyteVan.visibility = View.GONE
        }
        binding.codeVersion.text = getString(R.string.app__version, "43.0.5")
    }

    /**
     * Each row gets a key function returning a fixed "more:" string and a handler that takes the
     * clicked View; none of the handlers use that View.
     */
    private fun bindClickListeners() {
        binding.vAccount.setDebouncedClickListener(this::accountKey, ::openAccountSettings)
        binding.vYourPage.setDebouncedClickListener(this::yourPageKey, ::openPageList)
        binding.vSyteVan.setDebouncedClickListener(this::syteVanKey, ::openSyteVan)
        binding.vIap.setDebouncedClickListener(this::iapKey, ::openIap)
        binding.vPaymentMethod.setDebouncedClickListener(this::paymentMethodKey, ::openPaymentMethod)
        binding.vMyVoucher.setDebouncedClickListener(this::reserveKey, ::openMyVoucher)
        binding.vBookmark.setDebouncedClickListener(this::bookmarkKey, ::openBookmark)
        binding.vIxviVo.setDebouncedClickListener(this::ixviVoKey, ::openIxviVo)
        binding.vActivityLog.setDebouncedClickListener(this::activityLogKey, ::openActivityLog)
        binding.vTheme.setDebouncedClickListener(this::themeKey, ::openThemeMode)
        binding.vFontSize.setDebouncedClickListener(this::textSizeKey, ::openFontSize)
        binding.vVideo.setDebouncedClickListener(this::videoKey, ::openVideoSettings)
        binding.vLanguage.setDebouncedClickListener(this::languageKey, ::openLanguage)
        binding.vNotification.setDebouncedClickListener(this::notificationKey, ::openNotificationSettings)
        binding.vAdsPolicy.setDebouncedClickListener(this::adsPolicyKey, ::openAdsPolicy)
        binding.vHelp.setDebouncedClickListener(this::helpKey, ::openHelp)
        binding.tvTermAndCond.setDebouncedClickListener(this::termsConditionsKey, ::openTermsConditions)
        binding.vBranotixForBusiness.setDebouncedClickListener(this::businessKey, ::openBusiness)
        binding.vDebugStat.setDebouncedClickListener(this::debugViewKey, ::openDebugView)
    }

    // ////////////////////////////////////////////////////////////////////////////////////////
    // Click
    // ////////////////////////////////////////////////////////////////////////////////////////

    private fun yourPageKey(): String {
        return "more:your_page"
    }

    /**
     * When unwrapContext() is null nothing starts; most handlers below use the same guard.
     */
    private fun openPageList(view: View) {
        unwrapContext()?.let {
            activity?.startActivityWithAnimations(PageListActivity.createIntent(it))
        }
    }

    private fun syteVanKey(): String {
        return "more:boost_manager"
    }

    private fun openSyteVan(view: View) {
        unwrapContext()?.let {
            activity?.startActivityWithAnimations(SyteVanActivity.newIntent(it))
        }
    }

    private fun iapKey(): String {
        return "more:iap"
    }

    private fun openIap(view: View) {
        unwrapContext()?.let {
            activity?.startActivityWithAnimations(
                DiamondPurchasingActivity.createIntent(it)
            )
        }
    }

    private fun paymentMethodKey(): String {
        return "more:payment_method"
    }

    private fun openPaymentMethod(view: View) {
        unwrapContext()?.let {
            // Null when there is no current business or that business has no wallet; the null is
            // passed on to FundListActivity unchanged.
            val walletId = currentUserProvider.currentBusiness?.wallet?.id
            activity?.startActivityWithAnimations(
                FundListActivity.createIntentForWallet(it, walletId)
            )
        }
    }

    private fun accountKey(): String {
        return "more:account"
    }

    private fun openAccountSettings(view: View) {
        unwrapContext()?.let { c ->
            activity?.startActivityWithAnimations(AccountSettingsActivity.createIntent(c))
        }
    }

    private fun reserveKey(): String {
        return "more:reserve"
    }

    private fun openMyVoucher(view: View) {
        unwrapContext()?.let {
            activity?.startActivityWithAnimations(MyVoucherActivity.createIntent(it))
        }
    }

    private fun bookmarkKey(): String {
        return "more:bookmark"
    }

    private fun openBookmark(view: View) {
        unwrapContext()?.let {
            activity?.startActivityWithAnimations(BookmarkActivity.createIntent(it))
        }
    }

    private fun ixviVoKey(): String {
        return "more:recently_engaged"
    }

    private fun openIxviVo(view: View) {
        unwrapContext()?.let {
            activity?.startActivityWithAnimations(IxviVoActivity.newIntent(it))
        }
    }

    private fun activityLogKey(): String {
        return "more:activity_log"
    }

    private fun openActivityLog(view: View) {
        unwrapContext()?.let {
            activity?.startActivityWithAnimations(ActivityLogActivity.createIntent(it))
        }
    }

    private fun themeKey(): String {
        return "more:theme"
    }

    private fun openThemeMode(view: View) {
        // Unlike the other rows, this one passes null as the second argument to
        // startActivityWithAnimations.
        activity?.startActivityWithAnimations(
            Intent(unwrapContext(), SettingThemeModeActivity::class.java),
            null
        )
    }

    private fun textSizeKey(): String {
        return "more:text_size"
    }

    private fun openFontSize(view: View) {
        activity?.let {
            // Launched through resultLauncher rather than startActivityWithAnimations, so a
            // RESULT_OK from this screen recreates the host activity.
            resultLauncher.launch(FontSizeActivity.createIntent(it))
        }
    }

    private fun videoKey(): String {
        return "more:video"
    }

    private fun openVideoSettings(view: View) {
        // Uses the same result path as the font size row, but takes its context from
        // requireUnwrappedContext instead of the null-guarded unwrapContext.
        resultLauncher.launch(VideoSettingActivity.launcher.createIntent(requireUnwrappedContext()))
    }

    private fun languageKey(): String {
        return "more:language"
    }

    private fun openLanguage(view: View) {
        unwrapContext()?.let {
            activity?.startActivityWithAnimations(SettingLanguageActivity.createIntent(it))
        }
    }

    private fun notificationKey(): String {
        return "more:notification"
    }

    private fun openNotificationSettings(view: View) {
        unwrapContext()?.let {
            val intent = NotificationSettingActivity.createIntent(it)
            activity?.startActivityWithAnimations(intent)
        }
    }

    private fun adsPolicyKey(): String {
        return "more:ads_policy"
    }

    private fun openAdsPolicy(view: View) {
        activity?.let {
            // The URL is resolved by the deep link router and the intent is handed to
            // startWithLoginCheck instead of being started directly; the help and terms rows
            // follow the same path.
            val url = urlPaths.termsAdsUrl()
            modalDisplayUtil.startWithLoginCheck(it, inAppLink.resolveIntent(it, url))
        }
    }

    private fun helpKey(): String {
        return "more:help"
    }

    private fun openHelp(view: View) {
        activity?.let {
            // mapOf keeps insertion order, so the flavor header always comes first in the joined
            // string.
            val extraHeaders = mapOf(
                "x-app-flavor" to "platformProductionGms",
                "x-device" to Build.MODEL
            )
            // Each entry becomes "key:value" and entries are joined with commas, so a device model
            // M gives "x-app-flavor:platformProductionGms,x-device:M", which helpUrl receives as
            // one string.
            val extraHeaderValue = extraHeaders.map { entry ->
                "${entry.key}:${entry.value}"
            }.joinToString(",")
            val url = urlPaths.helpUrl(extraHeaderValue)
            modalDisplayUtil.startWithLoginCheck(it, inAppLink.resolveIntent(it, url))
        }
    }

    private fun termsConditionsKey(): String {
        return "more:terms_conditions"
    }

    private fun openTermsConditions(view: View) {
        activity?.let {
            val url = urlPaths.termsUrl()
            modalDisplayUtil.startWithLoginCheck(it, inAppLink.resolveIntent(it, url))
        }
    }

    private fun businessKey(): String {
        return "more:business"
    }

    private fun openBusiness(view: View) {
        activity?.let {
            // Opened as a custom tab intent through the fragment's own startActivity; the
            // activity?.let only skips the call while the fragment has no activity.
            startActivity(
                CustomTabIntents.buildIntentFromUrl(requireUnwrappedContext(), "https://www.platform.example/business")
            )
        }
    }

    private fun debugViewKey(): String {
        return "more:debug_view"
    }

    private fun openDebugView(view: View) {
        // A new dialog is built on every click and shown against the host activity.
        val dialog = ReportDialog()
        dialog.show(requireActivity(), this)
    }

    private fun onResultReceived(activityResult: ActivityResult) {
        // Any other result code, including a cancel from pressing back, leaves the activity as it
        // is.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activity?.recreate()
        }
    }
}
