/*
 * Runs a profile screen that hosts one feed fragment and tracks the account that fragment is
 * showing. On a fresh start `setupContent` hides the create button and pushes the feed fragment
 * onto the back stack. After that, `selectTab` stores the latest `AccountData` and shows the
 * button when the account is editable. That stored data is read by three paths: the options menu
 * opened by `showAccountOptions`, the result that comes back through `onResultIgnored` under
 * request code 8, and `onRecordTimeMachine`. Subclasses supply the account id, the fragment, its
 * tag, the time-machine type and the button view.
 */
package com.meltatra.longtunman.feature.profile.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import accountactions.AccountActionsPresenter
import accountactions.AccountInteractor
import app.base2.LocationFragment
import app.billing.StatusCallback
import app.callback.InAppLinkHandler
import app.feed12.DiamondTransferFragment
import app.feed6.FeedFragment
import app.profile.presenter.SelfActionAccountPresenter
import app.schema.HideAction
import app.menu.AccountHideMenuProvider
import app.menu.AccountHideMenuProvider.AccountHideData
import app.menu.AccountHideMenuProvider.AccountHideData.AuthorInfo
import app.lifecycle.isActivityDestroyed
import com.branotix.core.model.AuthorType
import com.branotix.util.dialog.PersistentFooterView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.room.timeMachine.TimeMachineClient
import timemachine2.TimeMachineRepository
import java.util.Calendar
import javax.inject.Inject

abstract class BaseUserProfileActivity : LocationFragment(), StatusCallback,
    SelfActionAccountPresenter.CurrentAccountProvider, AccountActionsPresenter.HiddenStateListener,
    ProfileActivityCallbacks {

    /**
     * Only `AuthorType.USER` goes to `UserProfileActivity`; every other author type opens
     * `PageProfileActivity`.
     */
    companion object IntentFactory {
        fun createIntent(context: Context, accountId: String, accountType: AuthorType): Intent {
            return when(accountType){
                AuthorType.USER -> UserProfileActivity.createIntent(context, accountId)
                else -> PageProfileActivity.createIntent(context, accountId)
            }
        }
    }

    /**
     * Snapshot of the shown account: `canEdit` decides the create button's visibility, and `id`,
     * `type`, `name`, `hideAction` and `statTarget` are copied into the options-menu data.
     */
    data class AccountData(
        val id: String,
        val type: AuthorType,
        val name: String,
        val canEdit: Boolean,
        val canAudio: Boolean,
        val canVideo: Boolean,
        val shareUrl: String?,
        val hideAction: HideAction?,
        val statTarget: String
    )

    @Inject
    lateinit var timeMachineClient: TimeMachineRepository

    @Inject
    lateinit var accountOptionsDialog: AccountHideMenuProvider

    /**
     * Stays null until `selectTab` runs, and while it is null the options menu neither opens nor
     * handles results.
     */
    private var accountData: AccountData? = null
    private val footerTypes = listOf(
        PersistentFooterView.FooterKey.INTERNET,
        PersistentFooterView.FooterKey.TEXT_TO_SPEECH,
        PersistentFooterView.FooterKey.PODCAST,
        PersistentFooterView.FooterKey.DEBUG,
        PersistentFooterView.FooterKey.DEBUG_VIEW_CLICK,
        PersistentFooterView.FooterKey.DEBUG_SCREEN_NAME,
        PersistentFooterView.FooterKey.DEBUG_GOOGLE_ANALYTIC,
    )

    /**
     * Built on first access; the lambda hands out the activity only while it is not destroyed, and
     * null afterwards.
     */
    private val lazyInteractor = lazy {
        InAppLinkHandler(bditInAppLink, modalDisplayUtil) {
            if (isActivityDestroyed()) null else this
        }
    }

    /**
     * Reading this property creates the presenter below if it does not exist yet.
     */
    override val accountActions: AccountInteractor
        get() = lazyNavigationPresenter.value

    /**
     * The two activity lambdas return null once the activity is destroyed, and the stop-disposable
     * lambda is read each time it is invoked.
     */
    private val lazyNavigationPresenter = lazy {
        SelfActionAccountPresenter(
            userManager,
            bditErrorDialog,
            bditAlertDialog,
            sinkManager,
            hiddenUserManager,
            { null },
            { if (isActivityDestroyed()) null else this },
            { getStopDisposable() },
            { if (isActivityDestroyed()) null else this },
            this,
        )
    }

    override fun onResultIgnored(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResultIgnored(requestCode, resultCode, data)
        // The menu data is rebuilt from the current `accountData` rather than kept from when the
        // menu opened, and a null snapshot drops the result.
        when (requestCode) {
            // Request code used by showAccountOptions()
            8 -> buildOptionsData()?.let {
                accountOptionsDialog.handleAction(
                    resultCode,
                    it,
                    accountActions,
                )
            }
        }
    }

    override fun showEmptyState() {
        setResult(1100)
        finish()
    }

    override val footerItems: List<PersistentFooterView.FooterKey>
        get() = footerTypes

    /**
     * The create button starts hidden until `selectTab` reports an editable account.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        setFabVisible(false)
        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment()
        }
    }

    override fun isBackPressBlocked(): Boolean {
        // With at most the one entry pushed by `addFragment`, back closes the activity instead of
        // popping to an empty container; it returns true only in that case.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
            return true
        }
        return false
    }

    /**
     * The `hidden` value is not read: any hidden-state change just closes the feed fragment's
     * options.
     */
    override fun setHidden(hidden: Boolean) {
        findProfileFragment()?.closeOptions()
    }

    fun findProfileFragment(): FeedFragment? {
        // Uses the same tag `addFragment` registered, so this returns null before the fragment is
        // added or if the tagged fragment is not a `FeedFragment`.
        return supportFragmentManager.findFragmentByTag(getFragmentTag()) as? FeedFragment
    }

    fun showAccountOptions() {
        // Request code 8 must match the case in `onResultIgnored`, or the chosen action is never
        // handled.
        buildOptionsData()?.let { data ->
            accountOptionsDialog.showMenu(
                this,
                8,
                Bundle(),
                data,
            )
        }
    }

    override fun onStatusChanged(diamondTransferFragment: DiamondTransferFragment) {
        bditAlertDialog.snackBar(
            this,
            getContentRootView(),
            getString(R.string.banner__diamond_sent)
        )
    }

    override fun selectTab(data: AccountData) {
        setFabVisible(data.canEdit)
        accountData = data
    }

    protected fun getAccountData() = accountData

    abstract override fun getCurrentAccountId(): String

    abstract fun createFeedFragment(): FeedFragment

    abstract fun getFragmentTag(): String

    abstract fun getTimeMachineType(): TimeMachineClient.Type

    abstract fun getFab(): View

    /**
     * Returns null when no account data has been stored yet, which turns both menu paths into
     * no-ops.
     */
    private fun buildOptionsData(): AccountHideData? {
        return accountData?.let {
            AccountHideData(
                AuthorInfo(it.id, it.type, it.name, it.hideAction),
                it.statTarget,
            )
        }
    }

    private fun addFragment() {
        // The back-stack entry is named after the time-machine type, and it is the single entry
        // `isBackPressBlocked` treats as the bottom.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, createFeedFragment(), getFragmentTag())
            .addToBackStack(getTimeMachineType().name)
            .commit()
    }

    /**
     * Hiding uses `GONE` with no animation; showing sets visibility first and then plays the scale
     * animation, clearing it when it ends.
     */
    private fun setFabVisible(isVisible: Boolean) {
        getFab().visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.fab_scale_init)

            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    getFab().clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })

            getFab().startAnimation(animation)
        }
    }

    /**
     * Only a non-null time is saved under the current account id and type, but the fragment
     * receives the time even when it is null.
     */
    fun onRecordTimeMachine(time: Calendar?) {
        time?.let {
            timeMachineClient.saveEntry(
                getCurrentAccountId(),
                getTimeMachineType(),
                time
            )
        }
        findProfileFragment()?.applySelectedTime(time)
    }
}
