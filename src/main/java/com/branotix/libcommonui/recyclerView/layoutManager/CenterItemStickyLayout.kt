/*
 * Gives a sticky-header layout manager equal left and right padding, so that a container wider
 * than 600 density-independent units shows its content in a centered column of width itemWidth.
 */
package com.branotix.libcommonui.recyclerView.layoutManager

import android.content.res.Resources
import com.brandongogetap.stickyheaders.StickyLayoutManager
import extensions.px
import kotlin.math.roundToInt

class CenterItemStickyLayout: StickyLayoutManager() {

    private val containerWidth: Float
        get() = width.toFloat()
    private val screenWidth: Float
        get() = containerWidth / Resources.getSystem().displayMetrics.density
    private val itemWidth: Float = 600.px()

    // On wide screens the item is centered horizontally inside the container
    override fun getPaddingLeft(): Int {
        // screenWidth is in density-independent units, so at density 2 a 1600 px container counts
        // as 800 and gets padding 800 minus half of itemWidth.
        return if (screenWidth > 600F) {
            ((containerWidth/2F) - (itemWidth/2F)).roundToInt()
        } else {
            super.getPaddingLeft()
        }
    }

    override fun getPaddingRight(): Int {
        // Reads the overridden left padding, so both sides always match.
        return paddingLeft
    }
}
