/*
 * Draws a frame with optionally rounded corners behind its children and clips the children to the
 * rounded inner shape. Attributes read at construction set the radius, corner style, border,
 * colors and mask mode. onSizeChanged stores the content rectangle inside the padding, and every
 * dispatchDraw rebuilds two paths from it: gradientPath for the outer border and clipPath for the
 * inset interior. The border is painted first, then the interior is filled over it with the
 * background color so that only a ring of borderWidth stays visible, and the children are clipped
 * to the interior.
 */
package com.branotix.libcommonui.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.branotix.libcommonui.R
import kotlin.math.min

class BditRoundedCornerView : FrameLayout {
    companion object {
        /**
         * The type numbers match the integer cornerType attribute; TOP rounds only the upper
         * corners, BOTTOM only the lower ones, TOP_BOTTOM all four and MIDDLE none.
         */
        enum class CornerType(val type: Int) {
            TOP(1),
            BOTTOM(2),
            TOP_BOTTOM(3),
            MIDDLE(4)
        }
    }

    /**
     * When set by attribute, the interior is painted with XOR and the view switches to a software
     * layer.
     */
    private var useXfermode = false

    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.rounded_corner_view_background)

    //支持背景渐变色。
    private var startColor: Int? = null
    private var centerColor: Int? = null
    private var endColor: Int? = null
    /**
     * Solid border color, used whenever fewer than two gradient colors are set.
     */
    private var cornerColor: Int = 0

    //圆角半径
    var cornerRadius = 10f

    /**
     * On every draw this sets the radius to the smaller side of the bounds and forces TOP_BOTTOM,
     * overriding cornerRadius and any cornerType set later.
     */
    private var fullRound = false

    // 圆角类型
    private var cornerType: CornerType = CornerType.TOP_BOTTOM

    // 是否绘制边框
    var haveBorder: Boolean = true

    //边框占圆角沿线的位置
    private var borderWidth = 0f

    /**
     * The content rectangle inside the padding; it stays zero-sized until the first onSizeChanged.
     */
    private var bounds = RectF()

    //内框路径
    private var clipPath: Path = Path()


    //外框路径
    private var gradientPath = Path()

    constructor(context: Context) : super(context) {
        // Defaults come first so that readAttributes, which uses them as fallbacks, can override
        // them.
        initDefaults()
        readAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initDefaults()
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initDefaults()
        readAttributes(context, attrs)
    }

    private fun initDefaults() {
        // This gives one dp of border in pixels; density falls back to 1, which makes the border
        // one pixel.
        val scale = context.resources.displayMetrics?.density ?: 1f
        borderWidth = 1f * scale
        cornerColor = ContextCompat.getColor(context, R.color.rounded_corner_view_border)
    }

    private fun drawMask(canvas: Canvas) {
        val paint = Paint().apply {
            color = backgroundColor
        }
        if (useXfermode) {
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
        }
        canvas.drawPath(clipPath, paint)
    }

    private fun drawGradientBackground(canvas: Canvas) {
        val paint = Paint()
        // Collects only the colors that are set, in start, center, end order. For example, start
        // and end give a two-stop gradient across the view's width, while start alone gives one
        // entry, so the solid cornerColor is used.
        val colors = mutableListOf<Int>().apply {
            startColor?.let { add(it) }
            centerColor?.let { add(it) }
            endColor?.let { add(it) }
        }
        when {
            colors.size >= 2 -> {
                paint.shader = LinearGradient(0f, 0f, width.toFloat(), 0f, colors.toIntArray(), null, Shader.TileMode.CLAMP)
            }
            else -> {
                paint.color = cornerColor
            }
        }
        canvas.drawPath(gradientPath, paint)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BditRoundedCornerView)
        try {
            cornerRadius = attributes.getDimension(R.styleable.BditRoundedCornerView_cornerRadius, cornerRadius)
            backgroundColor = attributes.getColor(R.styleable.BditRoundedCornerView_roundedBackgroundColor, backgroundColor)
            // Type 3 and any unknown number fall back to TOP_BOTTOM.
            val value = attributes.getInteger(R.styleable.BditRoundedCornerView_cornerType, cornerType.type)
            cornerType = when (value) {
                1 -> CornerType.TOP
                2 -> CornerType.BOTTOM
                4 -> CornerType.MIDDLE
                else -> CornerType.TOP_BOTTOM
            }

            haveBorder = attributes.getBoolean(R.styleable.BditRoundedCornerView_haveBorder, haveBorder)
            borderWidth = attributes.getDimension(R.styleable.BditRoundedCornerView_borderWidth, borderWidth)
            fullRound = attributes.getBoolean(R.styleable.BditRoundedCornerView_fullRound, fullRound)
            cornerColor = attributes.getColor(R.styleable.BditRoundedCornerView_cornerColor, cornerColor)

            // Gradient colors are strings parsed with Color.parseColor, which throws on text it
            // cannot parse.
            attributes.getString(R.styleable.BditRoundedCornerView_startColor)?.let {
                startColor = Color.parseColor(it)
            }
            attributes.getString(R.styleable.BditRoundedCornerView_centerColor)?.let {
                centerColor = Color.parseColor(it)
            }
            attributes.getString(R.styleable.BditRoundedCornerView_endColor)?.let {
                endColor = Color.parseColor(it)
            }

            useXfermode = attributes.getBoolean(R.styleable.BditRoundedCornerView_useXfermode, useXfermode)
            if (useXfermode) {
                // Mask mode replaces any background color given by attribute with the mask color
                // resource.
                backgroundColor = ContextCompat.getColor(context, R.color.rounded_corner_view_mask)
                setLayerType(LAYER_TYPE_SOFTWARE, null)
            }
        } finally {
            attributes.recycle()
        }
    }

    private fun updatePaths() {
        gradientPath.reset()
        clipPath.reset()

        // The interior inset is the border width when a border is drawn and zero otherwise.
        val inner = if (haveBorder) borderWidth else 0f

        val r = bounds.width()
        val b = bounds.height()

        if (fullRound) {
            cornerRadius = min(r, b)
            cornerType = CornerType.TOP_BOTTOM
        }

        when (cornerType) {
            CornerType.TOP -> {
                // Radii pairs run top-left, top-right, bottom-right, bottom-left. The interior is
                // inset on the top and sides only, so the border does not reach the bottom edge.
                // For example, bounds of 200 by 100 with a 2-pixel border give an interior of (2,
                // 2, 198, 100).
                val radii = floatArrayOf(
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    0f, 0f,
                    0f, 0f
                )

                if (haveBorder) {
                    gradientPath.addRoundRect(0f, 0f, r, b, radii, Path.Direction.CW)
                }
                clipPath.addRoundRect(inner, inner, r - inner, b, radii, Path.Direction.CW)
            }

            CornerType.BOTTOM -> {
                val radii = floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius
                )

                if (haveBorder) {
                    gradientPath.addRoundRect(0f, 0f, r, b, radii, Path.Direction.CW)
                }
                // The mirror of TOP: the interior is inset on the sides and bottom and is open at
                // the top.
                clipPath.addRoundRect(inner, 0f, r - inner, b - inner, radii, Path.Direction.CW)
            }

            CornerType.TOP_BOTTOM -> {
                if (haveBorder) {
                    gradientPath.addRoundRect(
                        RectF(0f, 0f, r, b),
                        cornerRadius, cornerRadius,
                        Path.Direction.CW
                    )
                }
                clipPath.addRoundRect(
                    RectF(inner, inner, r - inner, b - inner),
                    cornerRadius, cornerRadius,
                    Path.Direction.CW
                )
            }

            CornerType.MIDDLE -> {
                val radii = floatArrayOf(
                    0f, 0f,
                    0f, 0f,
                    0f, 0f,
                    0f, 0f
                )
                if (haveBorder) {
                    gradientPath.addRoundRect(0f, 0f, r, b, radii, Path.Direction.CW)
                }
                // No rounding here; only the sides are inset, which leaves borders on the sides
                // alone.
                clipPath.addRoundRect(inner, 0f, r - inner, b, radii, Path.Direction.CW)
            }
        }

        // The paths are built from the origin and then moved to the top-left corner of the
        // padding.
        gradientPath.offset(bounds.left, bounds.top)
        clipPath.offset(bounds.left, bounds.top)
        gradientPath.close()
        clipPath.close()

    }


    override fun dispatchDraw(canvas: Canvas) {
        // The paths are rebuilt on every draw, so setters only need to invalidate.
        updatePaths()
        val c = canvas.save()
        // Order matters here. The border fill must come before the interior fill that covers all
        // of it except its ring, and the clip must come after both so that it limits only the
        // children.
        if (haveBorder) {
            drawGradientBackground(canvas)
        }
        drawMask(canvas)
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(c)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Padding is read only here, so a padding change without a size change keeps the old
        // bounds.
        bounds = RectF(
            paddingStart.toFloat(),
            paddingTop.toFloat(),
            w.toFloat() - paddingEnd,
            h.toFloat() - paddingBottom
        )
    }

    fun setCornerColor(color: Int) {
        // Clearing the gradient colors makes the solid color take effect at the next draw.
        cornerColor = color
        startColor = null
        centerColor = null
        endColor = null
        invalidate()
    }

    fun setCornerType(type: CornerType) {
        this.cornerType = type
        invalidate()
    }

    fun setRoundedBackgroundColor(color: Int) {
        backgroundColor = color
        invalidate()
    }



}
