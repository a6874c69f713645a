/*
 * Wraps any item view in a RoundedCornerLinearLayout and styles that wrapper by the row's
 * GroupPosition, so consecutive rows read as one card. bindGroupState stores the position, then
 * sets background, margins, padding and corners in turn; each step rewrites its property for every
 * position, so nothing carries over from an earlier bind. The setters only change stored values,
 * which take effect on the next bindGroupState. bindItem is the entry point for content rows.
 */
package app.ui.grouped

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.adapter3.ContentInternalDao
import app.adapter3.InternalDao.GroupPosition
import app.adapter3.InternalDao.GroupPosition.GROUP_BOTTOM
import app.adapter3.InternalDao.GroupPosition.GROUP_MIDDLE
import app.adapter3.InternalDao.GroupPosition.GROUP_TOP
import app.adapter3.InternalDao.GroupPosition.GROUP_TOP_AND_BOTTOM
import app.adapter3.InternalDao.GroupPosition.NONE
import com.branotix.libcommonui.ui.RoundedCornerLinearLayout
import com.meltatra.longtunman.R
import format.dpToPx

abstract class GroupedItemViewHolder(context: Context, view: View) : StatefulViewHolder(wrapInLayout(context, view)) {
    /**
     * A dimension resource id, passed unchanged to setCornerRadii.
     */
    private var cornerRadius = R.dimen.default_spacing_12
    private var backgroundColorRes = R.color.containerPrimary
    /**
     * Despite the name, this is a color resource id, since applyBackground resolves it through
     * ContextCompat.getColor. Null means grouped rows stay transparent.
     */
    private var groupBackgroundColor: Int? = null

    fun setBackgroundColorRes(colorRes: Int) {
        backgroundColorRes = colorRes
        (itemView as? RoundedCornerLinearLayout)?.backgroundColorRes = colorRes
    }

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
    }

    fun setGroupBackgroundColor(color: Int?) {
        groupBackgroundColor = color
    }

    fun bindGroupState(
        type: GroupPosition,
        includeSpacingBottom: Boolean,
        includeSpacingHorizontal: Boolean,
        includeSeparator: Boolean,
        groupViewConfig: GroupViewConfig
    ) {
        // groupType is stored first so it reflects the new position even while the styling steps
        // run.
        this.groupType = type

        applyBackground(type)
        applyMargins(type, includeSpacingHorizontal, includeSpacingBottom, includeSeparator)
        applyPadding(type, groupViewConfig)
        applyCorners(type)
    }

    private fun applyBackground(type: GroupPosition) {
        val background = when (type) {
            NONE -> ContextCompat.getColor(itemView.context, R.color.colorTransparent)
            // Every grouped position shares one color, so rows in a group blend into a single
            // surface.
            GROUP_TOP, GROUP_BOTTOM, GROUP_TOP_AND_BOTTOM, GROUP_MIDDLE -> ContextCompat.getColor(
                itemView.context,
                groupBackgroundColor ?: R.color.colorTransparent
            )
        }

        (itemView as? RoundedCornerLinearLayout)?.setBackgroundColor(background)
    }

    private fun applyCorners(type: GroupPosition) {
        // GROUP_TOP rounds only the top, GROUP_BOTTOM only the bottom, and GROUP_TOP_AND_BOTTOM
        // rounds both. MIDDLE and NONE get square corners.
        val isTop = type == GROUP_TOP || type == GROUP_TOP_AND_BOTTOM
        val isBottom = type == GROUP_BOTTOM || type == GROUP_TOP_AND_BOTTOM

        (itemView as? RoundedCornerLinearLayout)?.setCornerRadii(isTop, isBottom, cornerRadius)
    }

    private fun applyMargins(
        type: GroupPosition,
        includeSpacingHorizontal: Boolean,
        includeSpacingBottom: Boolean,
        includeSeparator: Boolean
    ) {
        // This value becomes the bottom margin only. The top margin is always 0.
        val margin = when (type) {
            NONE -> 0
            // A 1dp gap under top and middle rows lets the space behind show through as a
            // separator line.
            GROUP_TOP, GROUP_MIDDLE -> if (includeSeparator) 1.dpToPx(itemView.context) else 0
            GROUP_BOTTOM, GROUP_TOP_AND_BOTTOM -> if (includeSpacingBottom) {
                itemView.context.resources.getDimension(R.dimen.default_spacing_6).toInt()
            } else {
                0
            }
        }

        // For example, GROUP_BOTTOM with horizontal spacing but no bottom spacing gives margins of
        // (spacing_6, 0, spacing_6, 0).
        val marginHorizontal = when (type) {
            NONE -> 0
            GROUP_TOP, GROUP_BOTTOM, GROUP_TOP_AND_BOTTOM, GROUP_MIDDLE -> if (includeSpacingHorizontal) {
                itemView.context.resources.getDimension(R.dimen.default_spacing_6).toInt()
            } else {
                0
            }
        }

        // If the wrapper's params are not MarginLayoutParams, margins are silently skipped.
        val layoutParams = (itemView as? RoundedCornerLinearLayout)?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.setMargins(marginHorizontal, 0, marginHorizontal, margin)
    }

    private fun applyPadding(type: GroupPosition, groupViewConfig: GroupViewConfig) {
        // Padding only goes on a group's outer edges, so inner rows sit flush. getDimension
        // returns float pixels and toInt truncates them. Horizontal padding is always set to 0.
        val paddingTop = when (type) {
            NONE, GROUP_BOTTOM, GROUP_MIDDLE -> 0
            GROUP_TOP, GROUP_TOP_AND_BOTTOM -> {
                itemView.context.resources.getDimension(groupViewConfig.paddingTop).toInt()
            }
        }
        val paddingBottom = when (type) {
            NONE, GROUP_TOP, GROUP_MIDDLE -> 0
            GROUP_BOTTOM, GROUP_TOP_AND_BOTTOM -> itemView.context.resources.getDimension(
                groupViewConfig.paddingBottom
            ).toInt()
        }
        (itemView as? RoundedCornerLinearLayout)?.setPadding(0, paddingTop, 0, paddingBottom)
    }

    /**
     * Identity fields are set before styling, and a ClickListener view is told the row's position
     * before the group state is applied.
     */
    protected fun bindItem(data: ContentInternalDao) {
        // With no parentId, the dao's own id is used.
        displayName = data.parentId ?: data.dao.id
        daoId = data.dao.id
        isActive = data.isSupportedIncludeItemDecoration

        (recyclerView as? ClickListener)?.onItemClick(data.type)
        bindGroupState(
            data.type,
            data.isIncludeSpacingBottom,
            data.isIncludeSpacingHorizontal,
            data.isIncludeSeparator,
            data.groupViewConfig
        )
    }

    companion object {
        // Wraps the item view in a rounded layout sized after the view's first child, if it has one.
        private fun wrapInLayout(context: Context, view: View): RoundedCornerLinearLayout {
            // The rounded layout is built in the companion because the wrapper has to exist before
            // the superclass constructor runs.
            val rootView = RoundedCornerLinearLayout(context)
            val viewGroup = view as? ViewGroup
            if (viewGroup != null) {
                val firstChild = viewGroup.children.firstOrNull()

                val layoutParams = if (firstChild != null) {
                    ViewGroup.MarginLayoutParams(firstChild.layoutParams.width, firstChild.layoutParams.height)
                } else {
                    ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }

                rootView.layoutParams = layoutParams

                // The same params object is given to both the wrapper and the child, so changes
                // made through one reference show through the other while both hold it.
                viewGroup.layoutParams = layoutParams

                rootView.addView(viewGroup)
            } else {
                rootView.layoutParams = ViewGroup.MarginLayoutParams(
                    view.layoutParams.width,
                    view.layoutParams.height
                )
                rootView.addView(view)
            }
            return rootView
        }
    }
}
