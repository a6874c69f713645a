/*
 * A row with a label, a selection image and a separator, configured from XML attributes read once
 * in init; afterwards only the image visibility can change from outside. attrs is non-null, so the
 * view needs an attribute set, as in layout inflation.
 */
package com.meltatra.longtunman.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.SelectedItemBinding
import app.injection2.AttrIdTable

class SelectItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding = SelectedItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setAttributeSet(attrs)
    }

    private fun setAttributeSet(attrs: AttributeSet) {
        val typed = context.obtainStyledAttributes(attrs, AttrIdTable.selectItemViewAttrs)
        // Values are read by position within AttrIdTable.selectItemViewAttrs, so these indices
        // must follow that array's order; missing booleans default to false.
        val text = typed.getString(2)
        val imgSelected = typed.getBoolean(0, false)
        val separator = typed.getBoolean(1, false)
        val textStyle = typed.getString(3)
        typed.recycle()
        with(binding) {
            topic.text = text
            setTextStyle(textStyle)
            setImgSelectedVisibility(imgSelected)
            setSeparatorVisibility(separator)
        }
    }

    fun setImgSelectedVisibility(selected: Boolean) {
        if (selected) {
            binding.selectedImage.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the image's space so the label doesn't shift when selection toggles,
            // unlike the separator, which uses GONE.
            binding.selectedImage.visibility = View.INVISIBLE
        }
    }

    private fun setSeparatorVisibility(display: Boolean) {
        if (display) {
            binding.separator.visibility = View.VISIBLE
        } else {
            binding.separator.visibility = View.GONE
        }
    }

    private fun setTextStyle(textStyle: String?) {
        binding.topic.setTypeface(
            null,
            if (textStyle == "0") {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            },
        )
    }
}
