/*
 * Builds the view holders for the topic menu list, wrapping a card view for each view type in a
 * footer-style holder, with the item listener and corner radius handed to DaoListManager.
 */
package app.topic.adapter

import android.view.ViewGroup
import app.adapter3.DaoListManager
import app.executor2.AppExecutors
import app.topic.listener.ItemListener
import app.ui.card2.ActionCardView
import app.ui.card2.TopicCardView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class TopicMenuAdapter(
    appExecutors: AppExecutors,
    listener: ItemListener?
) : DaoListManager(appExecutors, listener, R.dimen.default_corner_radius_8) {

    enum class ViewType {
        ADD_TOPIC,
        TOPIC,
        EMPTY,
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // The integer view type is read as a ViewType ordinal, so it must be 0, 1 or 2; any other
        // value makes the entries lookup throw.
        return when (ViewType.entries[viewType]) {
            ViewType.ADD_TOPIC -> FooterViewHolder(ActionCardView(context))
            ViewType.TOPIC -> FooterViewHolder(TopicCardView(context))
            ViewType.EMPTY -> FooterViewHolder(EmptyUITemplateView(context))
        }
    }

}
