/*
 * Adapts list items to RecyclerView rows by building a holder that wraps one of six row views for
 * each view type index, with rendering and list management left to DaoListManager. It can also
 * scroll once to the end of the list when the first items arrive. registerScrollObserver attaches
 * the observer, and on the first insertion the observer unregisters itself and scrolls using the
 * RecyclerView saved in onAttached. If that insertion comes before the adapter is attached, the
 * observer still unregisters but does not scroll.
 */
package activitylog.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.DaoListManager
import app.chatroom.RoomToolbarListener
import app.events2.ComposerAccountRowView
import app.events2.MessagePhotoView
import app.events2.MessageView
import app.events2.PreviousMessageView
import app.executor2.AppExecutors
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView

class ActivityLogAdapter(
    appExecutors: AppExecutors,
    listener: RoomToolbarListener?,
) : DaoListManager(
        appExecutors = appExecutors,
        extra = listener,
        cornerRadius = R.dimen.default_corner_radius_8,
    ) {
    /**
     * The ordinal of each constant is the viewType integer that createItemViewHolder looks up, so
     * viewType 2 yields LOAD_PREVIOUS_MESSAGE; reordering constants changes which view each type
     * gets, and a viewType outside 0..5 throws.
     */
    enum class ItemType {
        ACCOUNT,
        MESSAGE,
        LOAD_PREVIOUS_MESSAGE,
        REMARK_UNREAD,
        LOADING,
        EMPTY,
    }

    private var recyclerView: RecyclerView? = null
    private val scrollObserver = ScrollOnInsertObserver()

    /**
     * Any exception thrown while registering is discarded, so this call never propagates a failure
     * to the caller.
     */
    fun registerScrollObserver() {
        try {
            registerObserver(scrollObserver)
        } catch (_: Exception) {
        }
    }

    /**
     * Also called by the observer itself, and any exception is discarded in the same way.
     */
    fun unregisterScrollObserver() {
        try {
            unregisterObserver(scrollObserver)
        } catch (_: Exception) {
        }
    }

    /**
     * Keeps the RecyclerView so the insert observer can scroll it later.
     */
    override fun onAttached(recyclerView: RecyclerView) {
        super.onAttached(recyclerView)
        try {
            this.recyclerView = recyclerView
        } catch (_: Exception) {
        }
    }

    // Scrolls to the last item on the first insertion, then stops observing.
    private inner class ScrollOnInsertObserver : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(
            positionStart: Int,
            itemCount: Int,
        ) {
            super.onItemRangeInserted(positionStart, itemCount)
            // Unregistering before scrolling makes this one-shot, so later inserts such as loaded
            // pages leave the scroll position alone.
            unregisterScrollObserver()
            // Uses the adapter's total item count rather than positionStart, so with 10 items it
            // scrolls to position 9; a count of zero skips the scroll.
            recyclerView?.adapter?.itemCount?.takeIf { it > 0 }?.let { position ->
                recyclerView?.scrollToPosition(position - 1)
            }
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StatefulViewHolder {
        val context = parent.context
        return when (ItemType.entries[viewType]) {
            ItemType.ACCOUNT -> {
                FooterViewHolder(rootView = ComposerAccountRowView(context = context))
            }

            ItemType.MESSAGE -> {
                FooterViewHolder(rootView = MessagePhotoView(context = context))
            }

            ItemType.LOAD_PREVIOUS_MESSAGE -> {
                FooterViewHolder(rootView = PreviousMessageView(context = context))
            }

            ItemType.REMARK_UNREAD -> {
                FooterViewHolder(rootView = MessageView(context = context))
            }

            ItemType.EMPTY -> {
                FooterViewHolder(rootView = EmptyUITemplateView(context = context))
            }

            ItemType.LOADING -> {
                FooterViewHolder(rootView = BaseLoadingView(context = context))
            }
        }
    }
}
