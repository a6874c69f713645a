/*
 * Clips its children to a ticket outline: a rectangle with rounded corners and a semicircular
 * notch cut into the middle of the left and right edges. The notch size comes from an attribute
 * with a dimension fallback, and the corner radius comes from a dimension resource read on each
 * draw. onSizeChanged stores the content rectangle inside the padding. Each dispatchDraw traces
 * the outline clockwise into a new path, then copies it into clipPath, shifted to that rectangle's
 * corner, before clipping.
 */
package com.branotix.libcommonui.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.branotix.libcommonui.R

class BditTicketView: FrameLayout {
    private var notchSize: Float = 0f

    private var clipPath: Path = Path()

    private var bounds = RectF()

    constructor(context: Context) : super(context) {
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BditTicketView)
        try {
            val defaultNotchSize = context.resources.getDimension(R.dimen.ticket_notch_size)
            notchSize = attributes.getDimension(R.styleable.BditTicketView_notchSize, defaultNotchSize)
        } finally {
            attributes.recycle()
        }
    }

    private fun updateClipPath() {
        // The field keeps its identity: it is emptied here and refilled at the end from the
        // locally built path of the same name.
        val oldPathFd = this.clipPath

        oldPathFd.reset()

        val w = bounds.width()
        val h = bounds.height()

        val r = context.resources.getDimension(R.dimen.ticket_corner_radius)
        val n = notchSize

        val clipPath = Path()
        clipPath.reset()

        var left = 0f
        var top = 0f
        var right: Float
        var bottom: Float

        // Move pointer to top right
        left = w - (r + 0.5f)
        // Every coordinate is inset by half a pixel, which keeps the outline just inside the
        // content edges. arcTo without a forced move joins each arc to the previous point with a
        // straight line.
        clipPath.moveTo(left, 0.5f)

        // Top right corner
        left = w - (r * 2f) - 0.5f
        top = 0.5f
        right = w - 0.5f
        bottom = r * 2f + 0.5f
        clipPath.arcTo(left, top, right, bottom, 270f, 90f, false)

        // 1st semi-circle
        left = w - (n / 2f) - 0.5f
        top = h / 2f - n / 2f
        right = w + n / 2f - 0.5f
        bottom = h / 2f + n / 2f
        clipPath.arcTo(left, top, right, bottom, 270f, -180f, false)

        // Bottom right corner
        left = w - (r * 2f) - 0.5f
        top = h - (r * 2f) - 0.5f
        right = w - 0.5f
        bottom = h - 0.5f
        clipPath.arcTo(left, top, right, bottom, 0f, 90f, false)

        // Bottom left corner
        left = 0.5f
        top = h - (r * 2f) - 0.5f
        right = (r * 2f) + 0.5f
        bottom = h - 0.5f
        clipPath.arcTo(left, top, right, bottom, 90f, 90f, false)

        // 2nd semi-circle
        left = -(n / 2f - 0.5f)
        top = h / 2f - n / 2f
        right = n / 2f + 0.5f
        bottom = h / 2f + n / 2f
        clipPath.arcTo(left, top, right, bottom, 90f, -180f, false)

        // Top left corner
        left = 0.5f
        top = 0.5f
        right = (r * 2f) + 0.5f
        bottom = (r * 2f) + 0.5f
        clipPath.arcTo(left, top, right, bottom, 180f, 90f, false)

        clipPath.close()

        // Copies the finished outline, shifted by the padding offset.
        oldPathFd.addPath(clipPath, bounds.left, bounds.top)
        oldPathFd.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        updateClipPath()
        val c = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(c)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        bounds = RectF(
            paddingStart.toFloat(),
            paddingTop.toFloat(),
            w.toFloat() - paddingEnd,
            h.toFloat() - paddingBottom
        )
    }

}
