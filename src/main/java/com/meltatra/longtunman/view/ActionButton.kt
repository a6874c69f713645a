/*
 * Wraps an inflated action layout in a FrameLayout so that a debounced tap on its inner image
 * button is re-sent as a click on the outer view. The icon comes from XML attributes, and callers
 * set a selected state and a formatted counter.
 */
package com.meltatra.longtunman.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ActionViewBinding
import format.formatCount
import app.injection2.AttrIdTable
import app.analytics5.setDebouncedClickListener

class ActionButton : FrameLayout {

    /**
     * Property initializers run before each constructor body, so binding already exists when
     * applyAttributes sets the icon.
     */
    private val binding =
        ActionViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // The second lambda forwards to performClick, so click listeners set on ActionButton
            // itself get the tap.
            btnAction.setDebouncedClickListener({ null }, { performClick() })
        }

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attrs, AttrIdTable.actionButtonAttrs)

        try {
            // Index 0 is the button's icon (app:icon). When that attribute is unset, resource id 0
            // is passed.
            binding.btnAction.setImageResource(
                attributes.getResourceId(0, 0)
            )
        } finally {
            // Being in finally, recycle runs even if setImageResource throws.
            attributes.recycle()
        }
    }

    fun setChecked(checked: Boolean) {
        binding.btnAction.isSelected = checked
    }

    fun setCount(count: Int) {
        binding.tvCount.text = count.formatCount()
        // INVISIBLE keeps the counter's space in the layout. A count of 3 shows "3", while 0 or
        // any negative count hides it.
        binding.tvCount.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
    }
}
