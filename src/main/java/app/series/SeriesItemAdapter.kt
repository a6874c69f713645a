/*
 * List adapter for series content with two row kinds: horizontal series items and a see-all row.
 * onCreateViewHolder maps the view type number onto the ViewType enum and wraps the matching view
 * in a GroupContainerViewHolder. onBindViewHolder passes the item at that position to the holder.
 * A listener set through setupViewListener or setListener is handed to views when they are
 * created.
 */
package app.series

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.seeall.ui.SeeAllView
import app.series.view.SeriesItemListener
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import com.meltatra.longtunman.common.series.view.SeriesHeaderView
import com.meltatra.longtunman.common.series.view.SeriesHorizontalItemView

class SeriesItemAdapter constructor(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors),
    ViewListenerBinder<Any> {
    /**
     * Ordinals are the view type numbers: 0 is SERIES_ITEM and 1 is SEE_ALL.
     */
    internal enum class ViewType {
        SERIES_ITEM,
        SEE_ALL;
    }

    /**
     * Only read in onCreateViewHolder, so it must be set before rows are created; holders made
     * earlier never receive it.
     */
    private var listener: SeriesItemListener? = null

    override fun onBindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // Any viewType other than 0 or 1 throws IndexOutOfBoundsException here.
        return when (ViewType.entries[viewType]) {
            ViewType.SERIES_ITEM -> {
                GroupContainerViewHolder(SeriesHorizontalItemView(context).apply {
                    // Every series row gets these same two fixed tags.
                    viewTag =
                        SeriesHeaderView.ViewTag("series:series", "series:bookmark")
                })
            }
            ViewType.SEE_ALL -> GroupContainerViewHolder(SeeAllView(context))

        }.also { holder ->
            // Hand the listener to item views that accept one
            listener?.also {
                (holder.itemView as? ViewListenerBinder<Any>)?.setupViewListener(it)
            }
        }
    }

    override fun setupViewListener(listener: Any) {
        // Throws ClassCastException when given anything that is not a SeriesItemListener.
        setListener(listener as SeriesItemListener)
    }

    fun setListener(listener: SeriesItemListener) {
        this.listener = listener
    }
}
