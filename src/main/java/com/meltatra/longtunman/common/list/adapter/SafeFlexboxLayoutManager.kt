/*
 * Supplies a FlexboxLayoutManager that can be inflated from XML through the four-argument
 * constructor. It turns any layout params handed to RecyclerView into
 * FlexboxLayoutManager.LayoutParams, so children given plain or margin params still get flex
 * params.
 */
package com.meltatra.longtunman.common.list.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager

class SafeFlexboxLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        // Always wrap the given params in FlexboxLayoutManager.LayoutParams,
        // whatever type they were inflated with.
        return if (lp is ViewGroup.MarginLayoutParams) {
            FlexboxLayoutManager.LayoutParams(lp)
        } else {
            FlexboxLayoutManager.LayoutParams(lp)
        }
    }
}
