/*
 * A map marker icon whose pixel size is chosen from dimension resources by a SMALL or LARGE flag.
 * The flag is read from styled attributes during construction and can be changed later through
 * setMarkerSize, which starts a new layout pass. onMeasure asks for the icon size as width and the
 * icon size plus the map-part icon size as height, then forces the children to that exact size.
 * The photo and marker size getters use the same dimension lookups, so they match what is
 * measured.
 */
package com.meltatra.longtunman.view.map.marker

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.meltatra.longtunman.R
import app.binding.MarkerViewBinding
import app.injection2.AttrIdTable

class MarkerView : FrameLayout {

    enum class MarkerSize(val value: Int) {
        SMALL(0),
        LARGE(1);

        companion object {
            fun fromValue(value: Int): MarkerSize {
                // Any value other than LARGE's 1 falls back to SMALL, so 0, 5 and -1 all give
                // SMALL.
                return if (value == LARGE.value) LARGE else SMALL
            }
        }
    }

    private val binding: MarkerViewBinding = MarkerViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Property initializers run before each secondary constructor's body, so this default is set
     * first and then replaced inside applyAttributes.
     */
    private var size: MarkerSize = MarkerSize.SMALL

    /**
     * This is looked up on every access rather than cached.
     */
    private val mapPartIconSize
        get() = context.resources.getDimensionPixelSize(R.dimen.location_map_part_icon_size)

    constructor(context: Context) : super(context) {
        applyAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // When attrs is null, as in the one-argument constructor, getInt returns its default of 0,
        // which gives SMALL.
        context.obtainStyledAttributes(attrs, AttrIdTable.markerViewAttrs)
            .apply {
                try {
                    // the marker size is the first attribute of the set
                    size = MarkerSize.fromValue(getInt(0, 0))
                } finally {
                    // Recycling in finally returns the TypedArray even if reading the value
                    // throws.
                    recycle()
                }
            }
    }

    fun setPhoto(drawable: Drawable?) = binding.location.setPhoto(drawable)

    /**
     * The photo area is the icon size minus the default spacing on both sides. For example, a 48px
     * icon with 4px spacing leaves 40px.
     */
    val markerPhotoSize: Int get() = getIconSize(size) - resources.getDimensionPixelSize(R.dimen.default_spacing_2) * 2
    /**
     * This is the same height that onMeasure requests.
     */
    val markerSize: Int get() = getIconSize(size) + mapPartIconSize

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // resolveSize takes the spec size under EXACTLY, the smaller of the two under AT_MOST, and
        // the desired icon size under UNSPECIFIED.
        val w = View.resolveSize(getIconSize(size), widthMeasureSpec)
        val h = View.resolveSize(getIconSize(size) + mapPartIconSize, heightMeasureSpec)
        setMeasuredDimension(w, h)
        // The children are measured at exactly the final size, which replaces the measurement made
        // by super.onMeasure.
        measureChildren(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
    }

    private fun getIconSize(target: MarkerSize): Int {
        return context.resources.getDimensionPixelSize(
            when (target) {
                MarkerSize.LARGE -> R.dimen.location_icon_large
                MarkerSize.SMALL -> R.dimen.location_icon_small
            }
        )
    }

    fun setMarkerSize(newSize: MarkerSize) {
        size = newSize
        // requestLayout makes onMeasure run again with the new size.
        requestLayout()
    }
}
