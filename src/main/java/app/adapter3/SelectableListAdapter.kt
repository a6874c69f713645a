/*
 * Defines an abstract list adapter on top of DiffListAdapter that carries an optional enum group
 * type and a SelectionListener. New view holders come from the inherited adapter's
 * onCreateViewHolder and are marked selected before being returned, and both public bind entry
 * points funnel into the subclass's onBind. On each list update it finds the first content item
 * whose group key ordinal matches the type in the old and new lists, and it calls the listener
 * when that item's index or value differs.
 */
package app.adapter3

import android.view.ViewGroup
import app.executor2.AppExecutors
import app.ui.grouped.StatefulViewHolder
import kotlin.NoWhenBranchMatchedException

/**
 * The groupKeyProvider is handed to the superclass as parentIdProvider, and type is later compared
 * only by ordinal, never by identity.
 */
abstract class SelectableListAdapter(
    appExecutors: AppExecutors,
    lifecycle: Any?,
    themeMode: Int,
    private val type: Enum<*>?,
    private val listener: SelectionListener?,
    groupKeyProvider: DaoListManager.GroupKeyProvider?
) : DiffListAdapter(appExecutors, lifecycle, themeMode, parentIdProvider = groupKeyProvider) {

    fun getType(): Enum<*>? {
        return type
    }

    fun createViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        // The cast throws ClassCastException if the created holder is not a StatefulViewHolder,
        // and setSelected(true) runs on every holder before it is returned.
        val viewHolder = adapter.onCreateViewHolder(parent, viewType) as StatefulViewHolder
        viewHolder.setSelected(true)
        return viewHolder
    }

    fun bind(holder: StatefulViewHolder, position: Int) {
        dispatchBind(holder, position)
    }

    /**
     * This is final, so subclasses cannot replace this binding path; both it and bind reach onBind
     * through dispatchBind.
     */
    final override fun bindViewHolder(holder: StatefulViewHolder, position: Int) {
        dispatchBind(holder, position)
    }

    private fun dispatchBind(holder: StatefulViewHolder, position: Int) {
        onBind(holder, position)
    }

    // Notifies the listener when the item of the selected group type moved or changed.
    override fun updateParentPosition(before: List<InternalDao>, after: List<InternalDao>) {
        super.updateParentPosition(before, after)
        // Only ContentInternalDao entries can match, and a null type makes every check false,
        // giving -1; a content item with a null groupKey throws at !!, and any unlisted
        // InternalDao subclass throws NoWhenBranchMatchedException.
        val idxBefore = before.indexOfFirst {
            when (it) {
                is ContentInternalDao -> type?.let { type -> it.dao.groupKey!!.ordinal == type.ordinal }
                    ?: false

                is HasMoreInternalDao,
                is LoadingInternalDao,
                is LoadMoreClickableInternalDao,
                is FooterInternalDao -> false

                else -> throw NoWhenBranchMatchedException()

            }

        }

        val idxAfter = after.indexOfFirst {
            when (it) {
                is ContentInternalDao -> type?.let { type -> it.dao.groupKey!!.ordinal == type.ordinal }
                    ?: false

                is HasMoreInternalDao,
                is LoadingInternalDao,
                is LoadMoreClickableInternalDao,
                is FooterInternalDao -> false

                else -> throw NoWhenBranchMatchedException()

            }

        }
        // For example, a match moving from index 3 to 5, or staying at 2 with a unequal item,
        // notifies; if neither list matches, both indices are -1 and getOrNull returns null twice,
        // so nothing fires.
        if (idxBefore != idxAfter || before.getOrNull(idxBefore) != after.getOrNull(idxAfter)) {
            listener?.onSelectionChanged()
        }
    }

    /**
     * Subclasses bind here for both bind and bindViewHolder calls, receiving the same holder and
     * position.
     */
    abstract fun onBind(holder: StatefulViewHolder, position: Int)

    /**
     * The callback takes no arguments, so a listener must read the current list itself after being
     * told the matching item changed.
     */
    interface SelectionListener {
        fun onSelectionChanged()
    }
}
