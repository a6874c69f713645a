package com.branotix.libcommonui.recyclerView.layoutManager

import com.brandongogetap.stickyheaders.StickyLayoutManager
import kotlin.math.roundToInt

class CenterItemStickyLayout: StickyLayoutManager() {

    private var containerWidth: Float = 0F
    private var screenWidth: Float = 0F
    private var itemWidth: Float = 0F

    // On wide screens the item is centered horizontally inside the container
    override fun getPaddingLeft(): Int {
        // Centering applies only when screenWidth exceeds 600; otherwise the inherited padding is
        // used.
        return if (screenWidth > 600F) {
            ((containerWidth/2F) - (itemWidth/2F)).roundToInt()
        } else {
            super.getPaddingLeft()
        }
    }

    override fun getPaddingRight(): Int {
        // Mirrors the left padding, so container 1000 and item 600 give 200 on each side.
        return paddingLeft
    }
}
