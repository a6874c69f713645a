package app.moretime.data

import app.subscription.ItemView
import app.subscription.SubscriptionView
import com.meltatra.longtunman.common.base.view.SectionHeaderView

/**
 * The listener the more-time list hands its rows: the menu rows, the section header and the
 * subscription plan rows.
 */
interface ExtraData : ItemView.Listener, SectionHeaderView.Listener, SubscriptionView.PlanListener
