/*
 * Gives every RecyclerView item the same fixed offsets on all four sides, converting the
 * constructor values from dp to pixels unless isPixels is true.
 */
package ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import format.dpToPx

/**
 * For setting spacing of recycler view items
 */
class SpacingItemDecoration constructor(
        context: Context, left: Float,
        top: Float, right:
        Float, bottom: Float,
        isPixels: Boolean = false) : RecyclerView.ItemDecoration(){

    /**
     * Each value is truncated to Int before any dp conversion, so 4.5 becomes 4 and only then goes
     * through dpToPx.
     */
    private val leftMargin = if (isPixels) left.toInt() else left.toInt().dpToPx(context)
    private val topMargin = if (isPixels) top.toInt() else top.toInt().dpToPx(context)
    private val rightMargin = if (isPixels) right.toInt() else right.toInt().dpToPx(context)
    private val bottomMargin = if (isPixels) bottom.toInt() else bottom.toInt().dpToPx(context)

    /**
     * Every item gets all four offsets, so adjacent items are separated by bottom plus top, for
     * example 8 + 8 = 16 pixels.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = leftMargin
        outRect.top = topMargin
        outRect.right = rightMargin
        outRect.bottom = bottomMargin
    }

}
