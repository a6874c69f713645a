package com.branotix.libcommonui.recyclerView.layoutManager

import android.content.Context
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import format.dpToPx
import kotlin.math.roundToInt

class CenterItemStaggeredGridLayoutManager(
    private val context: Context,
    spanCount: Int
) : StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {
    private val maxContentWidth = 600.dpToPx(context)
    private val layoutWidth: Float
        get() = width.toFloat()

    /*
      To center the items in the RecyclerView, set padding as half
      of the difference between the layout width and maximum content width
    */
    override fun getPaddingLeft(): Int {
        // Example: a 1000px wide grid with maxContentWidth 900px gets 50px on each side, so all
        // spans share the centred 900px.
        return if (layoutWidth > maxContentWidth) {
            (layoutWidth / 2.0f - maxContentWidth / 2.0f).roundToInt()
        } else {
            super.getPaddingLeft()
        }
    }

    override fun getPaddingRight(): Int {
        // Right padding always mirrors the left, so any right padding set on the view is ignored.
        return paddingLeft
    }
}
