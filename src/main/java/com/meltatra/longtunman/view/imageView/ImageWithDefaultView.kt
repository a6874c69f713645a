/*
 * Image view that falls back to a default drawable and tint, taken from XML attributes, whenever
 * it is given no photo. setPhoto either loads a PhotoInfo through PhotoImageLoader or sets a
 * drawable directly, and in both cases clears the tint; a null argument restores the defaults.
 */
package com.meltatra.longtunman.view.imageView

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.branotix.util.photo.PhotoInfo
import app.fragments.PhotoImageLoader
import app.injection2.AttrIdTable

class ImageWithDefaultView : AppCompatImageView {
    /**
     * Resource ids from the styleable; each is null when its attribute is missing, which reads as
     * -1.
     */
    private var defaultImageResId: Int? = null
    private var tintColorResId: Int? = null

    constructor(context: Context) : super(context) {
        // With null attrs the TypedArray holds only defaults, so both ids end up null.
        initAttributes(context, attrs = null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, AttrIdTable.imageWithDefaultView)
        try {
            // Styleable indices: 0 tint color, 1 default drawable
            tintColorResId = a.getResourceId(0, -1)
                .takeIf { it > -1 }
            defaultImageResId = a.getResourceId(1, -1)
                .takeIf { it > -1 }
            applyDefaults()
        } finally {
            a.recycle()
        }
    }

    private fun applyDefaults() {
        // Resource 0 clears the image when no default drawable is set.
        setImageResource(defaultImageResId ?: 0)
        val tint = tintColorResId?.let { ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
        // A null tint removes any tint left from an earlier call.
        imageTintList = tint
    }

    fun setPhoto(photoInfo: PhotoInfo?) {
        if (photoInfo != null) {
            PhotoImageLoader.loadPhoto(this, photoInfo, null, null)
            // Cleared so the loaded photo is not coloured by the default tint.
            imageTintList = null
        } else {
            applyDefaults()
        }
    }

    fun setPhoto(drawable: Drawable?) {
        if (drawable != null) {
            setImageDrawable(drawable)
            imageTintList = null
        } else {
            applyDefaults()
        }
    }
}
