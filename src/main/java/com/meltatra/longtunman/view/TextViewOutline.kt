/*
 * Draws text with an outline by running the normal text drawing three times on one canvas: once as
 * usual, once as a white stroke of the text_border_width dimension, and once filled in the
 * original colour on top.
 */
package com.meltatra.longtunman.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meltatra.longtunman.R

class TextViewOutline : AppCompatTextView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint: Paint = paint
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = resources.getDimension(R.dimen.text_border_width)
        // The current colour is saved because setTextColor overwrites it for the stroke pass and
        // it must be restored for the final fill.
        val color = paint.getColor()
        setTextColor(Color.WHITE)
        super.onDraw(canvas)
        setTextColor(color)
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
    }
}
