package app.moretime.data

import app.subscription.ItemView
import app.subscription.SubscriptionView

/**
 * The listener the more-time list hands its rows: the menu rows and the subscription plan rows.
 */
interface ExtraData : ItemView.Listener, SubscriptionView.PlanListener
