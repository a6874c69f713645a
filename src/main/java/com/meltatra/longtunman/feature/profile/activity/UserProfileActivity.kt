/*
 * Shows the profile of a user account. `Launcher` builds intents that always carry `USER_ID` and
 * may carry a feed mode stored as an enum ordinal, either directly or from a deep link.
 * `setupContent` inflates the binding before the base setup, then wires the header navigation
 * view, whose callbacks handle share, follow, more, coin and account clicks. The first `selectTab`
 * call binds the header data, and `updateShowOptionList` later rewrites it.
 */
package com.meltatra.longtunman.feature.profile.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.analytics5.setDebouncedClickListener
import app.binding.UserProfileActivityBinding
import app.feed6.FeedFragment
import app.fragment.BackFragment
import app.schema.FollowAction
import app.brarenix.bindAndNotify
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.feature.diamond.purchasing.activity.DiamondPurchasingActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedUserFeedViewModelImpl
import com.meltatra.longtunman.feature.profile.view.UserProfileNavigationView
import com.meltatra.longtunman.room.timeMachine.TimeMachineClient

class UserProfileActivity : UserProfileActivityBase(),
    UserProfileNavigationView.ProfileNavigationListener {

    companion object Launcher {

        // Path segment 1 holds the user id, segment 2 an optional feed mode id.
        fun parseDeepLink(context: Context, uri: Uri): Intent {
            val userId = uri.pathSegments.getOrNull(1).orEmpty()
            // A token that matches no `FeedUserMode` id yields null and falls back to the plain
            // intent, as does a path with only two segments.
            val modeToken = uri.pathSegments.getOrNull(2)

            val userMode = modeToken
                ?.let { token -> FeedUserFeedViewModelImpl.FeedUserMode.entries.firstOrNull { it.id == token } }

            return userMode?.let {
                createIntentWithMode(context, userId, it)
            } ?: createIntent(context, userId)
        }

        fun createIntent(context: Context, userId: String): Intent {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("USER_ID", userId)
            return intent
        }

        fun createIntentWithMode(context: Context, userId: String, userMode: FeedUserFeedViewModelImpl.FeedUserMode): Intent {
            val intent = Intent(context, UserProfileActivity::class.java)
            intent.putExtra("USER_ID", userId)
            // The mode travels as its ordinal, and `createFeedFragment` turns it back with
            // `entries[it]`, so both ends rely on the same enum order.
            intent.putExtra("USER_MODE", userMode.ordinal)
            return intent
        }
    }

    private lateinit var binding: UserProfileActivityBinding
    private var currentScreenName: String? = null

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = UserProfileActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must exist first: the base setup calls `setFabVisible`, which reads
        // `getFab()` and therefore `binding`, so a later inflate would throw on the uninitialized
        // lateinit.
        super.setupContent(savedInstanceState)
        setupListeners()
        setupToolbar()
    }

    private fun setupListeners() {
        binding.vUserProfileNavigation.setupViewListener(this)
        binding.vUserProfileNavigation.viewTag =
            UserProfileNavigationView.ViewTag(
                shareOption = "account:header:share_option",
                follow = "account:header:follow",
                iap = "nav:iap",
                more = "nav:more",
                accountOption = "account:header:option"
            )
        // Clicks are debounced; each click opens the feed fragment's create menu with whatever
        // account data is stored at that moment.
        binding.fabCreate.setDebouncedClickListener(
            viewTag = { return@setDebouncedClickListener "create_content" },
            listener = { openCreateMenu(this, it) })
    }

    override fun getCurrentAccountId(): String {
        // `!!` throws when the extra is missing; both `Launcher` builders always put it.
        return intent.getStringExtra("USER_ID")!!
    }

    override val screenName: String?
        get() = currentScreenName

    override fun getContentRootView(): View {
        return binding.container
    }

    override fun getTimeMachineType(): TimeMachineClient.Type {
        return TimeMachineClient.Type.USER
    }

    override fun getFab(): View {
        return binding.fabCreate
    }

    /**
     * Built only from class names, so the tag is identical after recreation and
     * `findProfileFragment` can find the restored fragment.
     */
    override fun getFragmentTag(): String {
        return "${UserProfileActivity::class.java.name}:${FeedFragment::class.java.name}"
    }

    override fun onShareClicked(userId: String, shareUrl: String, statTarget: String) {
        val origin = NorroVex.create(userId, NorroVex.NorroVexType.USER)
        shareOptions.showShareOptions(
            origin,
            shareUrl,
            false,
            statTarget
        )
    }

    override fun onMoreClicked() {
        // The account dialog opens only from the success callback, so nothing is shown when
        // authentication does not succeed.
        checkAuthenWithDefaults(
            onSuccess = {
                showAccountDialog(this)
            }
        )
    }

    fun updateShowOptionList(showOptionList: Boolean) {
        // Does nothing until `selectTab` has bound header data. The list is forced on for the
        // viewer's own profile, so passing false there still shows it.
        binding.vUserProfileNavigation.data?.let {
            binding.vUserProfileNavigation.bindAndNotify(
                "",
                it.copy(showOptionList = showOptionList || currentUserProvider.getCurrentUserId() == getCurrentAccountId())
            )
        }
    }

    private fun showAccountDialog(activity: UserProfileActivity) {
        BackFragment.create().show(activity.supportFragmentManager, BackFragment::class.java.simpleName)
    }

    override fun createFeedFragment(): FeedFragment {
        // -1 marks a missing `USER_MODE`, giving a null mode; for example, an ordinal of 2 maps to
        // `entries[2]`.
        val mode = intent.getIntExtra("USER_MODE", -1)
            .takeIf { it != -1 }
            ?.let { FeedUserFeedViewModelImpl.FeedUserMode.entries[it] }
        return FeedFragment.newInstance(
            accountId = getCurrentAccountId(),
            userFeedMode = mode,
            null,
        )
    }

    override fun onCoinClicked() {
        val intent = DiamondPurchasingActivity.createIntent(this)
        startActivity(intent)
    }

    override fun selectTab(data: BaseUserProfileActivity.AccountData) {
        super.selectTab(data)
        // Only the first call binds the header, using the current user id comparison for the
        // own-profile flag; later calls update the base state but leave the header as is.
        if (binding.vUserProfileNavigation.data == null) {
            binding.vUserProfileNavigation.bindAndNotify(
                "",
                UserProfileNavigationView.Data(
                    getCurrentAccountId(), data.name, data.shareUrl, null, 0,
                    getCurrentAccountId() == currentUserProvider.getCurrentUserId(), data.statTarget
                )
            )
        }
    }

    private fun openCreateMenu(activity: UserProfileActivity, view: View) {
        // If `selectTab` has not run yet, the create menu receives null account data.
        activity.findProfileFragment()
            ?.showCreateMenu(view, activity.getAccountData())
    }

    override fun onFollowClicked(
        accountId: String,
        accountType: AuthorType,
        accountName: String,
        followAction: FollowAction,
        statTarget: String,
    ) {
        // `onComplete` is null, so nothing is notified here when the toggle finishes.
        accountActions.toggleFollow(
            accountId = accountId,
            accountType = accountType,
            accountName = accountName,
            action = followAction,
            statTarget = statTarget,
            onComplete = null,
        )
    }

    override fun onAccountClicked() {
        showAccountOptions()
    }

    private fun setupToolbar() {
        // The toolbar comes from the header view's nested binding, and enabling up on it shows the
        // back arrow.
        setSupportActionBar(binding.vUserProfileNavigation.binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
