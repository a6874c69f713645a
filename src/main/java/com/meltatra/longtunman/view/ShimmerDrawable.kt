/*
 * Paints a rounded rectangle filled with a caller-supplied shader and slides that shader
 * horizontally across the bounds while a 0-to-1 ValueAnimator runs. onBoundsChange asks the
 * ShaderProvider for a shader and its bounds, and draw turns the animator's fraction into a
 * translation. start only runs the animator once bounds have arrived; an earlier call is
 * remembered and replayed from onBoundsChange. While running, each animation frame invalidates the
 * drawable so draw runs again.
 */
package com.meltatra.longtunman.view

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * shimmer drawable which witch take 3 parameter are DrawableBoundsData, AnimatorData, ShaderProvider.
 *  DrawableBoundsData: cornerRadius -> the corner radius of shimmer drawable is displaying.
 *  AnimatorData: duration, RepeatMode, RepeatCount, interpolator -> data to configure the shimmer animator.
 *  ShaderProvider: the shader provider with bounds.
 */
class ShimmerDrawable(
    private val boundsData: DrawableBoundsData,
    private val animatorData: AnimatorData,
    private val listener: ShaderProvider
) : Drawable() {

    private var bounds: Rect = Rect()
    private val shaderMatrix: Matrix = Matrix()
    /**
     * Only its width is used: it sets how far outside the bounds the sweep begins and ends.
     */
    private var shaderBounds: Rect = Rect()
    /**
     * Set by the first onBoundsChange, which also installs the paint's shader that draw relies on.
     */
    private var boundsReady = false
    /**
     * Records a start call made before bounds existed, so onBoundsChange can start the animator
     * then.
     */
    private var startPending = false
    private val isAnimating
        get() = animator.isStarted


    private val paint: Paint = Paint().apply {
        isDither = false
        isAntiAlias = false
    }

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = animatorData.duration
        repeatMode = animatorData.repeatMode
        repeatCount = animatorData.repeatCount
        interpolator = animatorData.interpolator
    }

    /**
     * Added in start and removed in stop, so frames only trigger redraws while the shimmer is
     * running.
     */
    private val updateListener: ValueAnimator.AnimatorUpdateListener =
        ValueAnimator.AnimatorUpdateListener { invalidateSelf() }

    private fun lerp(start: Float, stop: Float, fraction: Float): Float {
        return start + fraction * (stop - start)
    }

    /**
     * Example: bounds width 300 and shader width 100 give translateStart -100 and translateEnd
     * 400; at fraction 0.5 dx is 150. The shader therefore enters fully from the left and leaves
     * fully past the right edge.
     */
    override fun draw(canvas: Canvas) {
        // The clip keeps the moving shader inside the bounds; the saved state is restored at the
        // end so the canvas is left as it was.
        val restoreToCount = canvas.save()
        canvas.clipRect(bounds)

        val width = bounds.width()
        val progress = animator.animatedFraction
        val shaderWidth = shaderBounds.width()

        val translateStart = -shaderWidth.toFloat()
        val translateEnd = width.toFloat() + shaderWidth
        val dx: Float = lerp(translateStart, translateEnd, progress)

        // Reset before translating so offsets from earlier frames do not add up.
        shaderMatrix.reset()
        shaderMatrix.postTranslate(dx, 0F)
        paint.shader.setLocalMatrix(shaderMatrix)

        canvas.drawRoundRect(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            boundsData.cornerRadius,
            boundsData.cornerRadius,
            paint
        )
        canvas.restoreToCount(restoreToCount)
    }

    /**
     * Does nothing while the animator is already started; before bounds are known it only sets the
     * pending flag.
     */
    fun start() {
        if (isAnimating)
            return

        if (boundsReady) {
            animator.addUpdateListener(updateListener)
            animator.start()
        } else
            startPending = true
    }

    /**
     * Clears the pending flag so a later bounds change will not start it, then ends the animator
     * and drops all update listeners, so no further redraws are requested.
     */
    fun stop() {
        startPending = false
        animator.apply {
            end()
            cancel()
            removeAllUpdateListeners()
        }
    }

    /**
     * A new shader is requested on every bounds change, so the shader always matches the current
     * size.
     */
    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        this.bounds = bounds
        val shaderData = listener.createShaderData(bounds)
        paint.shader = shaderData.shader
        shaderBounds = shaderData.shaderBounds
        boundsReady = true
        if (startPending) {
            // Cleared first so the replayed start is not treated as pending again.
            startPending = false
            start()
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent whatever the alpha or shader.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Implementers build the shader for the given bounds; the returned shaderBounds width sets the
     * sweep distance.
     */
    interface ShaderProvider {
        data class ShaderData(
            val shader: Shader,
            val shaderBounds: Rect
        )

        fun createShaderData(bounds: Rect): ShaderData
    }

    /**
     *  DrawableBoundsData: cornerRadius -> the corner radius of shimmer drawable is displaying.
     */
    data class DrawableBoundsData(
        val cornerRadius: Float
    )

    /**
     *  AnimatorData: duration, RepeatMode, RepeatCount, interpolator -> data to configure the shimmer animator.
     */
    data class AnimatorData(
        val duration: Long,
        val repeatMode: Int,
        val repeatCount: Int,
        val interpolator: TimeInterpolator
    )
}
