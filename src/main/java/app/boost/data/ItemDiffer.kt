package app.boost.data

import app.stats.view.BoostEditView
import app.stats.view.BoostNameView
import app.stats.view.PeriodView
import app.stats.view.SponsorStatusView
import app.stats.view.TitleTeaserView

/**
 * The boost detail screen as the listener of its rows (SolteBexAdapter hands it to each): the
 * name, status, edit, period and view-post rows call their own listener members, which reach the
 * screen's under the names it gives them.
 */
interface ItemDiffer :
    BoostNameView.Listener,
    SponsorStatusView.Listener,
    BoostEditView.EditListener,
    PeriodView.Listener,
    TitleTeaserView.ClickListener {

    fun onBoostTargetClick()

    fun onEditBoostNameClick()

    fun onNavigationClick()

    fun onStatusToggle(isActive: Boolean)

    override fun onEdit() = onEditBoostNameClick()

    override fun onStatusChanged(active: Boolean) = onStatusToggle(active)

    override fun onEditClick() = onBoostTargetClick()

    override fun onClick() = onNavigationClick()
}
