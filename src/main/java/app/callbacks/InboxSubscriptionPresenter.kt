package app.callbacks

import app.auth.flow.ErrorDispatcher
import app.base2.BaseActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.error.ErrorMapper
import app.repository.InboxSubscriptionRepository
import app.schema.InboxSubscriptionActionEnum
import app.ui.alert.AlertFactory
import chatsubscription.SubscriptionDeletion.SubscriptionDeleteListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * The chat room's subscription actions from its options menu, as the identity that reads the room:
 * moving the subscription to the inbox or to spam, or deleting it. A deleted subscription closes
 * the room (its activity hears it as a SubscriptionDeleteListener); a failure shows the error
 * dialog over the activity.
 */
class InboxSubscriptionPresenter(
    private val manager: InboxSubscriptionRepository,
    private val alertDialog: AlertFactory,
    private val errorDialog: ErrorDispatcher,
    private val fragmentProvider: () -> BaseActivity?,
    private val presenterProvider: () -> CompositeDisposable,
) : StringPairListener {

    /** Deletes the subscription. */
    override fun onStringPair(first: String, second: String) =
        perform(first, second, InboxSubscriptionActionEnum.delete)

    /** Moves the subscription to the folder of [inboxSubscriptionActionEnum]. */
    override fun onStringPairWithParams(first: String, second: String, inboxSubscriptionActionEnum: InboxSubscriptionActionEnum) =
        perform(first, second, inboxSubscriptionActionEnum)

    private fun perform(identityId: String, subscriptionId: String, action: InboxSubscriptionActionEnum) {
        val disposable = manager.updateSubscriptionAction(subscriptionId, action, identityId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (action == InboxSubscriptionActionEnum.delete) {
                    (fragmentProvider() as? SubscriptionDeleteListener)?.onSubscriptionDeleted()
                }
            }, { error ->
                fragmentProvider()?.let { errorDialog.handleError(it, ErrorMapper.toErrorInfo(error)) }
            })
        presenterProvider().add(disposable)
    }
}
