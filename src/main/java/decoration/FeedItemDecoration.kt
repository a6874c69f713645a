package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The spacing of a feed list, in pixels: [layoutSpacing] above the first row, [composerViewInboxSpacing]
 * above every other row (and split between the columns of a grid), [composerViewInboxSpacingTopPadding]
 * below the last row.
 */
class FeedItemDecoration(
    private val layoutSpacing: Int,
    private val composerViewInboxSpacing: Int,
    private val composerViewInboxSpacingTopPadding: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = when (val layoutManager = parent.layoutManager) {
            is StaggeredGridLayoutManager -> layoutManager.spanCount
            is GridLayoutManager -> layoutManager.spanCount
            else -> 1
        }
        outRect.top = if (position == 0) layoutSpacing else composerViewInboxSpacing
        if (spanCount > 1) {
            outRect.left = composerViewInboxSpacing / 2
            outRect.right = composerViewInboxSpacing / 2
        }
        if (position == state.itemCount - 1) outRect.bottom = composerViewInboxSpacingTopPadding
    }
}
