/*
 * Rounds the corners of a LinearLayout by painting its background color over the corners after the
 * children are drawn. onSizeChanged and setPadding keep a bounds rectangle built from the last
 * size. dispatchDraw rebuilds a round-rect path from it with separate top and bottom radii, and
 * the path uses an inverse fill, so painting it covers only the area outside the rounded shape.
 * The radii come from a default dimension, then the cornerRadius attribute, then setCornerRadii;
 * with both radii at zero nothing extra is drawn.
 */
package com.branotix.libcommonui.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.SizeF
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.branotix.libcommonui.R

class RoundedCornerLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    private var size: SizeF? = null
    private var bounds: RectF? = null
    private val clipPath = Path()

    private var topRadius: Float = 0f
    private var bottomRadius: Float = 0f


    /**
     * A color resource id, resolved on every draw; changing it redraws the view, and setting the
     * same id does not.
     */
    var backgroundColorRes: Int = 0
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    init {
        this.topRadius = this.resources.getDimension(R.dimen.rounded_corner_radius)
        this.bottomRadius = this.resources.getDimension(R.dimen.rounded_corner_radius)
        setAttributeSet(attrs)
        backgroundColorRes = R.color.rounded_corner_layout_background
    }

    private fun drawBackground(canvas: Canvas) {
        // Flag 1 is anti-aliasing.
        val paint = Paint(1)
        paint.setColor(ContextCompat.getColor(context,backgroundColorRes))
        canvas.drawPath(this.clipPath, paint)
    }

    private fun updateClipPath() {
        val rect = this.bounds
        if (rect != null) {
            clipPath.reset()
            val topCornerRadii =
                floatArrayOf(
                    topRadius,
                    topRadius,
                    topRadius,
                    topRadius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius,
                    bottomRadius
                )
            clipPath.addRoundRect(rect, topCornerRadii, Path.Direction.CW)
            // With the inverse fill, drawing this path paints everything outside the round rect,
            // which hides the children's corners.
            clipPath.setFillType(Path.FillType.INVERSE_EVEN_ODD)
            clipPath.close()
        }
    }

    private fun updateBounds() {
        // Below API 28 the rectangle reaches one pixel past each edge. For example, a 100 by 40
        // view gives (-1, -1, 101, 41) there, and (0, 0, 100, 40) from API 28 on.
        val offset = if (Build.VERSION.SDK_INT < 28) 1f else 0f
        val size = this.size
        if (size != null) {
            this.bounds = RectF(
                -offset,
                -offset,
                size.width + offset,
                size.height + offset
            )
        }
    }

    /**
     * Without attributes the default radius stays; a single cornerRadius value is applied to both
     * the top and the bottom.
     */
    private fun setAttributeSet(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RoundedCornerLinearLayout)
            val fallback = resources.getDimension(R.dimen.rounded_corner_radius)
            val cornerRadius = typedArray.getDimension(R.styleable.RoundedCornerLinearLayout_cornerRadius, fallback)
            if (this.topRadius != cornerRadius || this.bottomRadius != cornerRadius) {
                this.topRadius = cornerRadius
                this.bottomRadius = cornerRadius
            }
            typedArray.recycle()
        }
    }

    /**
     * cornerRadius is a dimension resource id, not a pixel value; 0 (no resource, as the topic
     * lists give) is no rounding. postInvalidate lets this be called off the UI thread.
     */
    fun setCornerRadii(isEnableTop: Boolean, isEnableBottom: Boolean, cornerRadius: Int) {
        // For example, setCornerRadii(true, false, id) with a 16-pixel dimension sets the top to
        // 16 and the bottom to 0; an unchanged pair returns without redrawing.
        val finalRadius = if (cornerRadius == 0) 0f else resources.getDimension(cornerRadius)

        val finalTop = if (isEnableTop) finalRadius else 0f
        val finalBottom = if (isEnableBottom) finalRadius else 0f

        if (this.topRadius == finalTop) {
            if (this.bottomRadius == finalBottom) {
                return
            }
        }
        this.topRadius = finalTop
        this.bottomRadius = finalBottom
        postInvalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // When both radii are zero, the path and the background overpaint are skipped entirely.
        if (topRadius == 0.0f && bottomRadius == 0.0f) {
            super.dispatchDraw(canvas)
            return
        }
        updateClipPath()
        val saved = canvas.save()
        super.dispatchDraw(canvas)
        // Drawn after the children so that the corner paint lands on top of them.
        drawBackground(canvas)
        canvas.restoreToCount(saved)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        this.size = SizeF(w.toFloat(), h.toFloat())
        updateBounds()
    }


    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Bounds ignore padding; this only recomputes them from the stored size.
        super.setPadding(left, top, right, bottom)
        updateBounds()
    }
}
