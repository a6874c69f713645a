package listener

import app.ui.dataview.DataItemView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView

/**
 * The boost goal screen's listener, which SolviZaAdapter hands to its rows: a tapped objective row
 * reports its id (the objective's ordinal) as the chosen objective, and a tap on the business name
 * asks to choose the business.
 */
interface SelectObjectiveListener : DataItemView.ItemClickListener, RenriNexAccountHeaderView.Listener {
    fun onViewTagClick(viewTag: String)

    fun onSelectObjective(id: String)

    fun submitSelection()

    override fun onItemClick(id: String) = onSelectObjective(id)

    override fun onBusinessNameClicked() = submitSelection()
}
