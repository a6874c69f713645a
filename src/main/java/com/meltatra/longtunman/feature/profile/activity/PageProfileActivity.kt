/*
 * Shows a page's profile by supplying the PageProfileActivityBase hooks: account id from the
 * intent, root view, FAB, feed fragment and time machine type. It also wires the
 * PageProfileNavigationView header to the follow, inbox, option and share handlers. setupContent
 * assigns binding, listeners and toolbar before calling super, so the hooks that read binding work
 * from then on. Most actions go through findProfileFragment and run only when that fragment's view
 * is created. Intents carry a page id and an optional FeedMode ordinal, which can also be parsed
 * from a URI path.
 */
package com.meltatra.longtunman.feature.profile.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.feed6.FeedFragment
import app.feed8.TimeMachineView
import app.brarenix.bindAndNotify
import timemachine.TimeMachineBottomSheet
import app.profile.mapping.getHiddenValue
import app.profile.presenter2.PageTimeCallback
import app.ui.sheet.DialogListener
import app.create.menu.CreateContentMenu
import app.analytics5.setDebouncedClickListener
import app.lifecycle.LifecycleChecks
import app.schema.FollowAction
import app.binding.ActivityPageProfileBinding
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedPageFeedViewModelImpl
import com.meltatra.longtunman.feature.profile.view.PageProfileNavigationView
import com.meltatra.longtunman.room.timeMachine.TimeMachineClient

class PageProfileActivity : PageProfileActivityBase(), DialogListener, PageProfileNavigationView.NavigationListener {

    private var screenNameValue: String? = null
    override val screenName: String?
        get() = screenNameValue

    lateinit var viewModelFactory: CreateContentMenu

    private lateinit var binding: ActivityPageProfileBinding
    /**
     * The callback is built on first use and gets a provider that returns this activity only while
     * it is neither destroyed nor finishing, and null otherwise.
     */
    private val lazyNavigationHelper: Lazy<PageTimeCallback> = lazy {
        PageTimeCallback { if (!LifecycleChecks.isDestroyedOrFinishing(this)) this else null }
    }
    private val navigationHelper: PageTimeCallback by lazyNavigationHelper

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityPageProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupListeners()
        setupToolbar()

        super.setupContent(savedInstanceState)
    }

    override fun getCurrentAccountId(): String {
        // Throws if PAGE_ID is absent; every factory sets it, though createIntentFromUri may store
        // an empty string.
        return intent.getStringExtra(PAGE_ID_KEY)!!
    }

    override fun getContentRootView(): View {
        return binding.vCoordinatorLayout
    }

    override fun getFab(): View {
        return binding.fabCreate
    }

    override fun getTimeMachineType(): TimeMachineClient.Type {
        return TimeMachineClient.Type.PAGE
    }

    override fun createFeedFragment(): FeedFragment {
        // -1 marks "no mode", the case for intents from createIntent, and yields a null pageMode.
        val pageModeIndex = intent.getIntExtra(PAGE_MODE_KEY, -1)
        // The stored value is a FeedMode ordinal, so an index outside the enum's range throws.
        val pageMode = if (pageModeIndex != -1) FeedPageFeedViewModelImpl.FeedMode.values()[pageModeIndex] else null
        return FeedFragment.newInstance(getCurrentAccountId(), pageMode)
    }

    override fun getFragmentTag(): String {
        return "${PageProfileActivity::class.java.name}:${FeedFragment::class.java.name}"
    }

    fun showDateRangeDialog() {
        val findProfileFragment = findProfileFragment()
        // No dialog is shown if the fragment is missing or its view is not created yet.
        if (findProfileFragment != null && findProfileFragment.isViewCreated) {
            val timeMachineData = timeMachineClient.findEntry(getCurrentAccountId(), getTimeMachineType())
            val timeMachineTime = timeMachineData?.time?.timeInMillis
            // Passes the saved entry's time, or null if there is none, plus the presenter's
            // selected date when the presenter is a TimeMachineView.
            TimeMachineBottomSheet.Factory
                .newInstance(timeMachineTime, (findProfileFragment.presenter as? TimeMachineView)?.selectedDate?.timeInMillis)
                .apply {
                    // The sheet reports its result to navigationHelper.
                    setListener(navigationHelper)
                }
                .show(supportFragmentManager, TimeMachineBottomSheet::class.java.simpleName)
        }
    }

    fun onMenuSelected(menuId: String) {
        (findProfileFragment()?.presenter as? FeedPageFeedViewModelImpl)?.onMenuSelected(this, menuId)
    }

    override fun selectTab(data: BaseUserProfileActivity.AccountData) {
        super.selectTab(data)

        // Bound only on the first tab selection, starting with the option list hidden and inbox
        // read and send off. Later selections keep the existing data.
        if (binding.vPageProfileNavigation.data == null) {
            binding.vPageProfileNavigation.bindAndNotify(
                id = "PageProfileNavigationView",
                data = PageProfileNavigationView.Data(
                    getCurrentAccountId(),
                    data.name,
                    data.shareUrl,
                    null,
                    showOptionList = false,
                    canInboxRead = false,
                    canInboxSend = false,
                    canEdit = data.canEdit,
                    statTarget = data.statTarget
                )
            )
        }
    }

    override fun onFollowClicked(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String
    ) {
        accountActions.toggleFollow(accountId, accountType, accountName, followAction, statTarget, null)
    }

    override fun onInboxClicked(
        accountId: String,
        accountType: AuthorType,
        canInboxSend: Boolean,
        canInboxRead: Boolean,
        canEdit: Boolean
    ) {
        if (findProfileFragment()?.isViewCreated == true) {
            // The fragment is looked up again here, so it is null-checked a second time.
            findProfileFragment()?.openAccountOptions(
                accountId,
                accountType,
                canInboxSend,
                canInboxRead,
                canEdit
            )
        }
    }

    override fun onAccountOptionClicked() {
        // The options open only if checkAuthenWithDefaults invokes the callback it is given.
        checkAuthenWithDefaults(refreshOnAction())
    }

    private fun refreshOnAction(): Function0<Unit> = {
        showAccountOptions()
    }

    fun setShowOptionList(showOptionList: Boolean) {
        // Has no effect before selectTab has bound data; copy changes only showOptionList and
        // keeps every other field.
        binding.vPageProfileNavigation.data?.let {
            binding.vPageProfileNavigation.bindAndNotify(
                id = "",
                data = it.copy(showOptionList = showOptionList)
            )
        }
    }

    override fun onShareClicked(
        userId: String,
        shareUrl: String,
        statTarget: String
    ) {
        // The arguments are unused; sharePage reads the URL and stat target from getAccountData
        // instead.
        sharePage()
    }

    private fun setupListeners() {
        binding.vPageProfileNavigation.setupViewListener(this)
        binding.vPageProfileNavigation.viewTag = PageProfileNavigationView.ViewTag(
            "account:header:share_option",
            "account:header:follow",
            "account:header:unfollow",
            "account:header:inbox",
            "account:header:option"
        )

        with(binding.fabCreate) {
            // The click handler is built once here and looks up the fragment on every click.
            setDebouncedClickListener({ "create_content" }, handleCreateClick())
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.vPageProfileNavigation.binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun handleCreateClick(): Function1<View, Unit> = { view ->
        findProfileFragment()?.showCreateMenu(view, getAccountData())

    }

    fun sharePage() {
        if (findProfileFragment()?.isViewCreated == true) {
            getAccountData()?.shareUrl?.also { shareUrl ->
                val statTarget = getAccountData()?.statTarget ?: "::NoStatTarget::"
                val origin = NorroVex.CREATOR.create(getCurrentAccountId(), NorroVex.NorroVexType.PAGE)
                shareOptions.showShareOptions(origin, shareUrl, false, statTarget)
            }
        }
    }


    override fun checkVerifiedOrRun(doOnVerified: () -> Unit) {
        // The action runs only when the presenter is a FeedPageFeedViewModelImpl whose page
        // reports getHiddenValue as true; a null anywhere in the chain shows the banned dialog
        // instead.
        if ((findProfileFragment()?.presenter as? FeedPageFeedViewModelImpl)
                ?.pageFragment
                ?.getHiddenValue() == true
        ) {
            doOnVerified()
        } else {
            showBannedCreateDialog()
        }
    }

    companion object {
        private const val PAGE_ID_KEY = "PAGE_ID"
        private const val PAGE_MODE_KEY = "PAGE_MODE"

        fun createIntentFromUri(context: Context, uri: Uri): Intent {
            // For a path like /page/123/x the segments are page, 123 and x: segment 1 is the page
            // id, and segment 2 picks a mode only if some FeedMode has id x.
            val pageModeId = uri.pathSegments.getOrNull(2)
            val optionalPageMode = pageModeId?.let { modeId ->
                FeedPageFeedViewModelImpl.FeedMode.values().firstOrNull { it.id == modeId }
            }
            return if (optionalPageMode != null) {
                // A missing id segment yields an empty page id rather than failing.
                createIntentWithMode(context, uri.pathSegments.getOrNull(1).orEmpty(), optionalPageMode)
            } else {
                createIntent(context, uri.pathSegments.getOrNull(1).orEmpty())
            }
        }

        fun createIntent(context: Context, pageId: String): Intent {
            return Intent(context, PageProfileActivity::class.java).apply {
                putExtra(PAGE_ID_KEY, pageId)
            }
        }

        fun createIntentWithMode(context: Context, pageId: String, pageMode: FeedPageFeedViewModelImpl.FeedMode) =
            Intent(context, PageProfileActivity::class.java).apply {
                putExtra(PAGE_ID_KEY, pageId)
                // Stored as an ordinal, which createFeedFragment reads back through
                // FeedMode.values().
                putExtra(PAGE_MODE_KEY, pageMode.ordinal)
            }
    }
}
