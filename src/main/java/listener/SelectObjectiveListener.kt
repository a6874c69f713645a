package listener

import app.ui.dataview.DataItemView
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView

/**
 * The boost goal screen's listener, which SolviZaAdapter hands to its rows: a tapped objective row
 * reports its id (the objective's ordinal) as the chosen objective, and a tap on the business name
 * asks to choose the business; the goal list's header hands its action's tag on as a tapped view tag.
 */
interface SelectObjectiveListener : DataItemView.ItemClickListener, RenriNexAccountHeaderView.Listener, SectionHeaderView.Listener {
    fun onViewTagClick(viewTag: String)

    fun onSelectObjective(id: String)

    fun submitSelection()

    override fun onItemClick(id: String) = onSelectObjective(id)

    override fun onBusinessNameClicked() = submitSelection()

    override fun onActionClicked(actionTag: String) = onViewTagClick(actionTag)
}
