/*
 * Turns each integer view type into a row view for an objective-choice list. The base
 * DaoListManager receives the executors, the listener, a corner radius and a container colour.
 * This subclass only maps a type to an account header, a section header or an option view, each
 * wrapped in a FooterViewHolder.
 */
package boost.objective

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.dataview.DataItemView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import listener.SelectObjectiveListener

class SolviZaAdapter(
        appExecutors: AppExecutors,
        listener: SelectObjectiveListener
) : DaoListManager(
        appExecutors,
        listener,
        R.dimen.default_corner_radius_8,
        R.color.containerSecondary
) {

    enum class SolviZaType {
        ACCOUNT,
        HEADER,
        OPTION
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // The view type is read as an ordinal: 0 is ACCOUNT, 1 is HEADER and 2 is OPTION. Any
        // other value makes entries[] throw, and reordering the constants changes which view each
        // type gets.
        val objectiveType = SolviZaType.entries[viewType]
        val objectiveView = when (objectiveType) {
            SolviZaType.ACCOUNT -> {
                RenriNexAccountHeaderView(context)
            }
            SolviZaType.HEADER -> {
                SectionHeaderView(context)
            }
            SolviZaType.OPTION -> {
                DataItemView(context)
            }
        }
        return FooterViewHolder(objectiveView)
    }
}
