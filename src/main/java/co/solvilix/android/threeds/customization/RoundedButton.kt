/*
 * A button whose background is a rounded ShapeDrawable in buttonBackgroundColor wrapped in a
 * RippleDrawable. Changing the color or cornerRadius rebuilds that background, and buttonType
 * comes from the buttonType XML attribute.
 */
package co.solvilix.android.threeds.customization

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.graphics.ColorUtils

import extensions.px

import co.solvilix.android.threeds.R

class RoundedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyle) {

    var buttonType: ButtonType? = null
    var buttonBackgroundColor: Int = 0
        set(value) {
            val prev = field
            field = value
            // The background is rebuilt only on a change, so leaving both color and radius at 0
            // never replaces the theme's button background.
            if (prev != value) updateBackground()
        }
    var cornerRadius: Int = 0
        set(value) {
            val prev = field
            field = value
            if (prev != value) updateBackground()
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedButton, defStyle, 0).apply {
            buttonType = getString(R.styleable.RoundedButton_buttonType)?.let { ButtonType.buttonTypeOf(it) }

            // The TypedArray must be recycled once buttonType has been read.
            recycle()
        }
    }

    private fun updateBackground() {
        background = createSelectableRoundDrawable()
    }

    private fun createSelectableRoundDrawable(): Drawable {
        // Ripple color is the background color blended 40% towards black.
        val darkenColor = ColorUtils.blendARGB(buttonBackgroundColor, Color.BLACK, 0.4f)
        // For example, a red channel of 200 becomes 200 × 0.6 = 120, and alpha is blended the same
        // way.
        val rippleColor = ColorStateList.valueOf(darkenColor)
        // The shape serves as both content and mask, so the ripple stays inside the rounded
        // corners.
        return createRoundDrawable().let { RippleDrawable(rippleColor, it, it) }
    }

    private fun createRoundDrawable(): Drawable {
        // RoundRectShape takes an x and a y radius for each of the four corners, hence eight equal
        // values.
        val roundRadius = FloatArray(8).apply { fill(getCornerRadiusPx()) }
        val shape = RoundRectShape(roundRadius, null, null)
        return ShapeDrawable(shape).apply {
            paint.color = buttonBackgroundColor
        }
    }

    private fun getCornerRadiusPx(): Float = cornerRadius.px()
}
