/*
 * Extends AccountActionsPresenter by forwarding every constructor argument and changing only
 * openAccountProfile. When a CurrentAccountProvider is given and the tapped id equals its current
 * account id, a shake animation plays on the activity's content view instead of opening that
 * profile. Without a provider, every call goes to the base behavior.
 */
package app.profile.presenter

import android.view.animation.AnimationUtils
import accountactions.AccountActionsPresenter
import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import app.media.MediaRepositoryImpl
import app.repository.SearchRepository
import app.stat2.SinkManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.alert.AlertFactory
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R

class SelfActionAccountPresenter(
    userManager: SearchRepository,
    bditErrorDialog: ErrorDispatcher,
    bditAlertDialog: AlertFactory,
    sinkManager: SinkManager,
    hiddenUserManager: MediaRepositoryImpl,
    getBuilderOptions: () -> AccountActionsPresenter.DaoCallback?,
    getCallback: () -> AccountActionsPresenter.HiddenStateListener?,
    getDisposable: () -> CompositeDisposable,
    getActivity: () -> BaseActivity?,
    private val currentAccountProvider: CurrentAccountProvider? = null
) : AccountActionsPresenter(
    userManager = userManager,
    bditAlertDialog = bditAlertDialog,
    bditErrorDialog = bditErrorDialog,
    sinkManager = sinkManager,
    hiddenUserManager = hiddenUserManager,
    getActivity = getActivity,
    getBuilderOptions = getBuilderOptions,
    getCallback = getCallback,
    getDisposable = getDisposable
) {

    override fun openAccountProfile(accountId: String, accountType: AuthorType) {
        // Tapping the account that is already shown shakes the screen; in every other case the profile opens.
        currentAccountProvider?.let { provider ->
            if (accountId != provider.getCurrentAccountId()) {
                super.openAccountProfile(accountId, accountType)
            } else {
                // The shake animation is loaded from R.anim.shake on each tap.
                val animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake)
                // If the activity or its content view is null, no animation plays.
                getActivity()?.getContentView()?.startAnimation(animation)
            }
        } ?: super.openAccountProfile(accountId, accountType)
    }

    /**
     * getCurrentAccountId is called on every openAccountProfile and compared by string equality
     * with the tapped id.
     */
    interface CurrentAccountProvider {
        fun getCurrentAccountId(): String
    }
}
