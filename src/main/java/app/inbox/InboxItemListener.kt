package app.inbox

import inbox.item.InboxItemView

/**
 * The inbox rows' listener as the inbox view model answers it: a row's click selects its
 * subscription.
 */
interface InboxItemListener : InboxItemView.InboxItemListener {
    fun onSubscriptionSelected(subscriptionId: String)

    override fun onInboxItemSelected(subscriptionId: String) = onSubscriptionSelected(subscriptionId)
}
