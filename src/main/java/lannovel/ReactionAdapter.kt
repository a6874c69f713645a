package lannovel

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder

/**
 * The reaction list of an article, comment or series: one LannoVelView row per reaction, its clicks
 * handed to the listener when that is a LannoVelView.ReactionListener.
 */
class ReactionAdapter(
    appExecutors: AppExecutors,
    private val listener: Any?
) : DaoItemAdapter(appExecutors) {

    /** Entry order sets the view type ints. */
    enum class ComposerItemType {
        REACTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val holder = when (ComposerItemType.entries[viewType]) {
            ComposerItemType.REACTION -> GroupContainerViewHolder(LannoVelView(parent.context))
        }
        (listener as? LannoVelView.ReactionListener)?.let {
            @Suppress("UNCHECKED_CAST")
            (holder.itemView as? ViewListenerBinder<LannoVelView.ReactionListener>)?.setupViewListener(it)
        }
        return holder
    }
}
