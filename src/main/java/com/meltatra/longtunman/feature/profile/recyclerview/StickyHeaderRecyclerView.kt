/*
 * Mirrors one header item of this list into a separate container view, so a copy of it can stay
 * visible while the list scrolls. onSelectionChanged looks up the first position whose view type
 * matches the header type reported by stickyHeaderAdapter. It then rebinds or clears the container
 * copy according to the stored display flag. onViewAdded and onViewRemoved watch children
 * attaching and detaching at that position and the one before it, and hide or show the copy in
 * response. Both flags survive instance-state saving, but setupData must supply the container
 * before anything is shown.
 */
package com.meltatra.longtunman.feature.profile.recyclerview

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meltatra.longtunman.R
import app.adapter3.SelectableListAdapter
import app.ui.grouped.StatefulViewHolder
import header.HeaderBackgroundView
import androidx.core.view.children

/** RecyclerView that shows its adapter's sticky header inside a separate container view */
class StickyHeaderRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), SelectableListAdapter.SelectionListener {

    /**
     * Target for the copied header; while null, onSelectionChanged, onViewAdded and onViewRemoved
     * all return without doing anything.
     */
    private var containerView: ViewGroup? = null
    /**
     * Cached holder paired with its type so it is reused only while the type is unchanged; hiding
     * clears it, so the next display creates a new holder.
     */
    private var stickyHeader:  Header?     = null
    /**
     * True only after a holder was bound and attached to the container, false after hiding; it can
     * also be set from outside or restored from saved state.
     */
    private var stickyOnStickyView = false
    /**
     * Tracks whether the list child at stickyHeaderPosition is currently attached to this
     * RecyclerView.
     */
    private var stickyOnRecycler   = false

    /**
     * Never set here; while null, getHeaderType returns null and selection changes are ignored.
     */
    var  stickyHeaderAdapter: SelectableListAdapter? = null
    /**
     * -1 when no header item exists; it is recomputed only in onSelectionChanged and is not saved.
     */
    private var stickyHeaderPosition = -1

    fun setupData(containerView: ViewGroup) {
        this.containerView = containerView
    }

    /** whether the sticky header is currently shown in the container */
    fun isStickyOnStickyView2(): Boolean {
        return stickyOnStickyView
    }

    /**
     * Changes only the flag and leaves the container as it is; the next onSelectionChanged shows
     * or hides the copy according to it.
     */
    fun setStickyOnStickyView(stickyOnStickyView: Boolean) {
        this.stickyOnStickyView = stickyOnStickyView
    }

    /**
     * The range comes from this RecyclerView's own adapter, but view types are read from
     * stickyHeaderAdapter and compared with the enum's ordinal; returns null when nothing matches.
     */
    private fun findHeaderPosition(headerType: Enum<*>): Int? {
        // position 0 is checked even when the adapter is empty
        return (0 until maxOf(adapter?.itemCount ?: 0, 1))
            .firstOrNull {
                stickyHeaderAdapter?.getItemViewTypeAt(it) == headerType.ordinal
            }
    }

    private fun updateStickyHeader(container: ViewGroup, headerType: Enum<*>, stickyHeaderPosition: Int, isDisplay: Boolean) {
        if (isDisplay) {

            // Reuses the cached holder only if it was created for the same enum type; otherwise a
            // new one is created with this list as parent.
            var viewHolder: StatefulViewHolder? = stickyHeader.takeIf { it?.headerType == headerType }?.viewHolder
            if (viewHolder == null) {
                viewHolder = stickyHeaderAdapter?.createViewHolder(this, headerType.ordinal)
                if (viewHolder != null) {
                    stickyHeader = Header(viewHolder, headerType)
                }
            }

            // If no holder could be created, nothing changes, including stickyOnStickyView and the
            // container contents.
            if (viewHolder != null) {
                stickyHeaderAdapter?.bind(viewHolder, stickyHeaderPosition)

                // restyle the header's first child when it is a HeaderBackgroundView
                val itemView = viewHolder.itemView
                (itemView as? ViewGroup)
                    ?.let { it.children }
                    ?.let { it.firstOrNull() }
                    ?.takeIf { it is HeaderBackgroundView }
                    ?.also {
                        (it as HeaderBackgroundView).also { viewGroup ->
                            viewGroup.backgroundUI = R.color.containerSecondary
                            viewGroup.menuBackgroundUI = R.color.containerPrimary
                            viewGroup.refresh()
                        }

                    }

                stickyOnStickyView = true
                // Clearing the container first keeps it holding exactly one view, the current
                // header.
                container.run {
                    removeAllViews()
                    addView(itemView)
                }
            }
        } else {
            // Dropping the cache here means a type change while hidden cannot reuse a stale
            // holder.
            stickyHeader = null
            stickyOnStickyView = false
            container.removeAllViews()
        }
    }

    /** header type reported by the sticky header adapter */
    private fun getHeaderType(): Enum<*>? {
        return stickyHeaderAdapter?.getType()
    }

    override fun onSelectionChanged() {
        containerView?.let { container ->
            getHeaderType()?.let {
                // Example: if types at positions 0..3 are A, B, H, B and the header type is H, the
                // position becomes 2; with no match it becomes -1.
                stickyHeaderPosition = findHeaderPosition(it) ?: -1
                // Passes the current flag, so this call rebinds a shown header or clears a hidden
                // one rather than deciding visibility itself.
                updateStickyHeader(container, it, stickyHeaderPosition, isStickyOnStickyView2())
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any other state type gives a null super state and both flags false.
        val stickyState = (state as? StickyHeaderRecyclerView.SaveState)
        super.onRestoreInstanceState(stickyState?.superSaveState)
        stickyOnStickyView  = stickyState?.isStickyOnStickyView  ?: false
        stickyOnRecycler    = stickyState?.isStickyOnRecycler    ?: false
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SaveState(super.onSaveInstanceState(), isStickyOnStickyView2(), stickyOnRecycler)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

        child?.let { view ->
            val container   = containerView
            /** containerView is a stickyHeaderContainer*/
                ?: return
            val headerType = getHeaderType()
                ?: return

            // Views without an adapter position (-1) are skipped, and when stickyHeaderPosition is
            // -1 the target last - 1 is -2, which never matches.
            getChildAdapterPosition(view).takeIf { it != -1 }?.let { childItemPosition ->
                val last = stickyHeaderPosition

                // Example: with the header at 5, attaching child 5 sets the flag; if child 4 then
                // attaches while 5 is attached, the container copy is hidden.
                if      (childItemPosition == last)     stickyOnRecycler = true
                else if (childItemPosition == last - 1 && stickyOnRecycler) updateStickyHeader(container, headerType, stickyHeaderPosition, false)
            }
        }
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)

        child?.let { view ->
            val container   = containerView
                ?: return
            val headerType = getHeaderType()
                ?: return

            getChildAdapterPosition(view).takeIf { it != -1 }?.let { childItemPosition ->
                val last = stickyHeaderPosition

                // Mirror of onViewAdded: with the header at 5 still attached, detaching child 4
                // shows the copy again.
                if      (childItemPosition == last) stickyOnRecycler = false
                else if (childItemPosition == last - 1 && stickyOnRecycler) updateStickyHeader(container, headerType, stickyHeaderPosition, true)
            }
        }
    }

    data class SaveState(
        val superSaveState: Parcelable?,
        val isStickyOnStickyView: Boolean,
        val isStickyOnRecycler: Boolean
    ) : BaseSavedState(superSaveState), Parcelable {

        /**
         * Booleans are written as 1 or 0 after the parent state; createFromParcel treats any
         * nonzero value as true.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(superSaveState, flags)
            dest.writeInt(if (isStickyOnStickyView)   1 else 0)
            dest.writeInt(if (isStickyOnRecycler)     1 else 0)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SaveState> = object : Parcelable.Creator<SaveState> {
                override fun createFromParcel(parcel: Parcel): SaveState {
                    /* read in the exact same order as we wrote */
                    return SaveState(
                        superSaveState          = parcel.readParcelable(SaveState::class.java.classLoader),
                        isStickyOnStickyView    = parcel.readInt() != 0,
                        isStickyOnRecycler      = parcel.readInt() != 0
                    )
                }
                // Required by the Parcelable.Creator contract for typed array creation.
                override fun newArray(size: Int): Array<SaveState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Keeps the type next to the holder, because a holder built for one type cannot be reused for
     * another.
     */
    data class Header(
        val viewHolder: StatefulViewHolder,
        val headerType: Enum<*>
    )
}
