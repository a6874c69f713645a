/*
 * Draws a two-colour rounded bar: a full-width layer in the bullish colour, with a
 * bearish-coloured layer on top clipped from the start edge to the current fraction. There is no
 * primary progress layer, so setProgress copies each value into secondaryProgress to make it show.
 */
package com.meltatra.longtunman.view

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R

class InvestSecurityBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr) {

    /**
     * Corner radius in pixels, shared by both layers so their ends match.
     */
    private val cornerRadius = 30f

    init {
        initDrawables()
    }

    private fun initDrawables() {
        // The ids bind each layer to the role ProgressBar looks up: layer 0 as the track, layer 1
        // as the part clipped by secondaryProgress.
        val progressDrawable = LayerDrawable(
            arrayOf(getBackgroundDrawable(), getSecondaryProgressDrawable())
        ).apply {
            setId(0, android.R.id.background)
            setId(1, android.R.id.secondaryProgress)
        }
        setProgressDrawable(progressDrawable)
    }

    private fun getBackgroundDrawable(): Drawable {
        val bearishColor = ContextCompat.getColor(context, R.color.bullish)
        val backgroundColor = intArrayOf(bearishColor, bearishColor)
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backgroundColor).apply {
            cornerRadius = this@InvestSecurityBar.cornerRadius
        }
    }

    private fun getSecondaryProgressDrawable(): Drawable {
        val bearishColor = ContextCompat.getColor(context, R.color.bearish)

        val gradientColor = intArrayOf(bearishColor, bearishColor)
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColor).apply {
            cornerRadius = this@InvestSecurityBar.cornerRadius
        }
        // The clip level follows secondaryProgress, e.g. 40 with the default max of 100 shows the
        // leftmost 40% of the bearish layer.
        return ClipDrawable(gradientDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        secondaryProgress = progress
    }
}
