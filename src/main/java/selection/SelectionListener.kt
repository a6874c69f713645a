package selection

import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import startime.widget.OneTimeView
import startime.widget.SubscriptionPlanView2

/**
 * What the order review's rows report to their screen (RenriNexAdapter hands it to each row as its
 * listener): a one-time package's buy as a clicked id, a plan's choice as a selected id, a section
 * header's action as its tag, and a tap on the business name as nothing.
 */
interface SelectionListener :
    OneTimeView.OneTimeListener,
    SubscriptionPlanView2.PlanListener,
    SectionHeaderView.Listener,
    RenriNexAccountHeaderView.Listener {
    fun onIdClicked(id: String)
    fun onIdSelected(id: String)
    fun onTagReceived(viewTag: String)
    fun onNothing()

    override fun onBuy(id: String) = onIdClicked(id)

    override fun onPlanSelected(id: String) = onIdSelected(id)

    override fun onActionClicked(actionTag: String) = onTagReceived(actionTag)

    override fun onBusinessNameClicked() = onNothing()
}
