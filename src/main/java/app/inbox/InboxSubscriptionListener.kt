package app.inbox

import app.menu.InboxFilterMenuProvider.InboxType
import app.presenter.InboxPresenter

/**
 * The inbox's subscriptions as the inbox view model keeps them: the folder it loads (which the
 * screen reads as its selected type) and the end of a sync.
 */
interface InboxSubscriptionListener : InboxPresenter {
    var inboxFolder: InboxType

    fun onSyncComplete()

    override fun getSelectedType(): InboxType = inboxFolder
}
