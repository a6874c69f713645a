/*
 * An EditText that drops its background and instead strokes a rounded rectangle around its own
 * bounds on every draw. Corner radius and stroke width are held in dp and converted to pixels at
 * draw time. Each setter invalidates the view, so a new value shows on the next draw.
 */
package co.solvilix.android.threeds.customization

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.setPadding
import co.solvilix.android.threeds.R
import extensions.dpToPx

internal class BorderedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) :
    AppCompatEditText(context, attrs, defStyle) {

    private val border by lazy { Paint().apply {
        color = strokeColor
        strokeWidth = strokeWidthPx
        style = Paint.Style.STROKE
        isAntiAlias = true
    } }

    var cornerRadius = 4f
        set(value) {
            field = value
            invalidate()
        }
    var strokeWidth = 1f
        set(value) {
            field = value
            invalidate()
        }
    var strokeColor = ContextCompat.getColor(context, R.color.primary_accent)
        set(value) {
            field = value
            invalidate()
        }

    private val cornerRadiusPx get() = cornerRadius.dpToPx()
    private val strokeWidthPx get() = strokeWidth.dpToPx()

    /**
     * Insets the rect by half the stroke, so the stroke, which is centred on the path, stays
     * inside the view: a 2 px stroke on a 100x40 view draws from (1,1) to (99,39).
     */
    private val rect get() = run {
        val delta = strokeWidthPx / 2.0f
        RectF(delta, delta, width.toFloat() - delta, height.toFloat() - delta)
    }

    init {
        setPadding(resources.getDimension(R.dimen.edit_text_inner_padding).toInt())
        background = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Set again on each draw because the lazy Paint keeps the values from its first use, while
        // strokeColor and strokeWidth can change later.
        border.color = strokeColor
        border.strokeWidth = strokeWidthPx
        border.style = Paint.Style.STROKE
        border.isAntiAlias = true

        canvas?.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, border)
    }
}
