/*
 * Builds the row holders for a list of six widget kinds. createItemViewHolder maps an integer view
 * type to a widget and wraps it in a FooterViewHolder, while the DaoListManager base receives the
 * executors, the listener, and a dimension and a color resource. View types are read as positions
 * in the nested ViewType enum, so the code that assigns them must follow that declaration order,
 * and reordering the entries changes which widget each number produces.
 */
package sponsor.objective.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import listener.ObjectiveListener
import startime.widget.OneTimeView
import startime.widget.SubscriptionPlanView
import startime.widget.SubscriptionPlanView2
import startime.widget.SummaryView

internal class ObjectiveAdapter(appExecutors: AppExecutors, listener: ObjectiveListener) :
    DaoListManager(appExecutors, listener, R.dimen.default_corner_radius_8, R.color.containerSecondary) {

    override fun createItemViewHolder(parent: ViewGroup, type: Int): StatefulViewHolder {
        val context = parent.context

        // entries[type] treats type as an ordinal, e.g. 2 gives HEADER and 5 gives ONE_TIME; a
        // value below 0 or above 5 throws IndexOutOfBoundsException.
        return when (ViewType.entries[type]) {
            ViewType.LOADING -> {
                val view = BaseLoadingView(context)
                FooterViewHolder(view)
            }

            ViewType.ACCOUNT -> {
                val view = RenriNexAccountHeaderView(context)
                FooterViewHolder(view)
            }

            ViewType.HEADER -> {
                val view = SummaryView(context)
                // The tag is fixed once at creation, so every HEADER holder, however often it is
                // reused, carries the same one.
                view.viewTag = SummaryView.ViewTag("startime:subscription:startime_conditions")
                FooterViewHolder(view)
            }

            ViewType.SUB_HEADER -> {
                val view = SubscriptionPlanView(context)
                FooterViewHolder(view)
            }

            ViewType.SUBSCRIPTION -> {
                val view = SubscriptionPlanView2(context)
                FooterViewHolder(view)
            }

            ViewType.ONE_TIME -> {
                val view = OneTimeView(context)
                FooterViewHolder(view)
            }
        }
    }

    enum class ViewType {
        LOADING,
        ACCOUNT,
        HEADER,
        SUB_HEADER,
        SUBSCRIPTION,
        ONE_TIME
    }

}
