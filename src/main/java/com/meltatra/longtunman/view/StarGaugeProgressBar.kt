/*
 * A rounded gauge built from three stacked layers: a solid track, a gradient filled to
 * secondaryProgress, and a ShimmerDrawable filled to progress whose colours come from this bar
 * acting as its ShaderProvider. setProgress keeps both fills at the same value, and
 * setProgressActive swaps the colour scheme by rebuilding every layer. The shimmer runs only while
 * a scheme is chosen, the window is visible and progress is strictly between 0 and 100; each event
 * that changes one of these calls updateAnimation.
 */
package com.meltatra.longtunman.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import com.meltatra.longtunman.R

class StarGaugeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ProgressBar(context, attrs, defStyleAttr), ShimmerDrawable.ShaderProvider {
    private val cornerRadius = 30f
    /**
     * Starts as NONE, which gives the iconInactive secondary fill, zero-valued shimmer colours and
     * no animation until setProgressActive is called.
     */
    private var progressBarType: ProgressBarType = ProgressBarType.NONE
    /**
     * The shimmer currently inside the primary layer; replaced each time the layers are rebuilt.
     */
    private var gaugeDrawable: ShimmerDrawable? = null
    private var windowVisible: Boolean = false

    init {
        applyDrawables()
    }

    private fun applyDrawables() {
        val drawable = LayerDrawable(
            arrayOf(
                getBackgroundDrawable(),
                getSecondaryProgressDrawable(),
                getPrimaryProgressDrawable(),
            ),
        )
            .apply {
                setId(0, android.R.id.background)
                setId(1, android.R.id.secondaryProgress)
                setId(2, android.R.id.progress)
            }
        progressDrawable = drawable
    }

    private fun updateAnimation() {
        // E.g. progress 100 or 0 stops the shimmer even for an active type, so a full or empty
        // gauge stays still.
        if (progressBarType != ProgressBarType.NONE && windowVisible && progress > 0 && progress < 100) {
            gaugeDrawable?.start()
        } else {
            gaugeDrawable?.stop()
        }
    }

    private fun getBackgroundDrawable(): Drawable {
        val backgroundColor = ContextCompat.getColor(context, R.color.iconStarGauge)
        val gradientColor = intArrayOf(backgroundColor, backgroundColor)
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColor).apply {
            cornerRadius = this@StarGaugeProgressBar.cornerRadius
        }
    }

    private fun getPrimaryProgressDrawable(): Drawable {
        val shimmerDrawableData = ShimmerDrawable.DrawableBoundsData(cornerRadius)
        val animatorData = ShimmerDrawable.AnimatorData(
            duration = 2000L,
            repeatMode = ValueAnimator.RESTART,
            repeatCount = ValueAnimator.INFINITE,
            interpolator = PathInterpolatorCompat.create(1f, 0.02f, 0.76f, 0.96f),
        )
        // The old shimmer is stopped first because, once gaugeDrawable points at the new one,
        // updateAnimation can no longer reach it.
        gaugeDrawable?.stop()
        gaugeDrawable = ShimmerDrawable(shimmerDrawableData, animatorData, this)
        // Clipping from the start edge limits the shimmer to the progress fraction, e.g. 30 of 100
        // shows its leftmost 30%.
        return ClipDrawable(gaugeDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
    }

    private fun getSecondaryProgressDrawable(): Drawable {
        val gradientColor =
            when (progressBarType) {
                ProgressBarType.LINE_STAR_GAUGE ->
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.colorProgressBarBlueStart),
                        ContextCompat.getColor(context, R.color.colorProgressBarBlueEnd),
                    )
                ProgressBarType.LINE_STAR_GAUGE_EXTEND ->
                    intArrayOf(
                        ContextCompat.getColor(context, R.color.lineStarGaugeExtendStart),
                        ContextCompat.getColor(context, R.color.lineStarGaugeExtendEnd),
                    )
                ProgressBarType.NONE -> {
                    val backgroundColor = ContextCompat.getColor(context, R.color.iconInactive)
                    intArrayOf(backgroundColor, backgroundColor)
                }
            }
        return GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColor).apply {
            cornerRadius = this@StarGaugeProgressBar.cornerRadius
        }.let { drawable ->
            ClipDrawable(drawable, Gravity.START, ClipDrawable.HORIZONTAL)
        }
    }

    override fun createShaderData(bounds: Rect): ShimmerDrawable.ShaderProvider.ShaderData {
        val colorsResId =
            when (progressBarType) {
                ProgressBarType.LINE_STAR_GAUGE -> R.array.star_gauge_colors
                ProgressBarType.LINE_STAR_GAUGE_EXTEND -> R.array.star_gauge_extend_colors
                ProgressBarType.NONE -> null
            }
        // LinearGradient needs as many colours as positions, so each colour array resource must
        // hold four entries; NONE falls back to four zeros.
        val colors = colorsResId?.let { context.resources.getIntArray(it) } ?: intArrayOf(0, 0, 0, 0)
        val gradientPositions = floatArrayOf(0.0f, 0.33f, 0.66f, 1f)
        // the rect for LinearGradient that the gradient appears a 1/4 of width
        val shaderRect =
            Rect(
                0,
                0,
                bounds.width() / 4,
                bounds.height(),
            )
        // E.g. bounds of 400 by 12 give a 100 by 12 gradient rect; CLAMP extends the edge colours
        // past it, and the rect is returned alongside the shader.
        return ShimmerDrawable.ShaderProvider.ShaderData(
            LinearGradient(
                shaderRect.left.toFloat(),
                shaderRect.top.toFloat(),
                shaderRect.right.toFloat(),
                shaderRect.bottom.toFloat(),
                colors,
                gradientPositions,
                Shader.TileMode.CLAMP,
            ),
            shaderRect,
        )
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Any value other than VISIBLE, such as INVISIBLE or GONE, counts as hidden and stops the
        // shimmer.
        windowVisible = visibility == View.VISIBLE
        updateAnimation()
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Mirrors progress so the gradient fill ends where the shimmer does.
        secondaryProgress = progress
        updateAnimation()
    }

    enum class ProgressBarType {
        LINE_STAR_GAUGE,
        LINE_STAR_GAUGE_EXTEND,
        NONE,
    }

    /**
     * The type is stored first because getSecondaryProgressDrawable reads it during the rebuild
     * and createShaderData reads it whenever the shimmer asks for colours; updateAnimation then
     * decides whether the new shimmer should run.
     */
    fun setProgressActive(progressBarType: ProgressBarType) {
        this.progressBarType = progressBarType
        applyDrawables()
        updateAnimation()
    }
}
