package listener

import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import startime.widget.OneTimeView
import startime.widget.SubscriptionPlanView2

/**
 * The more-time-for-star package screen's listener, which ObjectiveAdapter hands to its rows: a
 * bought one-time package reports its id as the selected package, a chosen subscription plan as the
 * chosen one (weighed against the page's plan: an upgrade, a downgrade or a renewal), and a tap on
 * the business name asks to choose the business.
 */
interface ObjectiveListener :
    OneTimeView.OneTimeListener,
    SubscriptionPlanView2.PlanListener,
    RenriNexAccountHeaderView.Listener {
    fun onPackageSelected(id: String)

    fun onPackageChosen(id: String)

    fun showPackageList()

    override fun onBuy(id: String) = onPackageSelected(id)

    override fun onPlanSelected(id: String) = onPackageChosen(id)

    override fun onBusinessNameClicked() = showPackageList()
}
