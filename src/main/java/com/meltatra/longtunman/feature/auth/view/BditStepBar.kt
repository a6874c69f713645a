/*
 * Draws a horizontal step indicator: stepCount dots above a two-part line, with every step up to
 * the chosen one marked as selected. The inflated StepBarBinding supplies a selected line, an
 * unselected line and a dot container. setSelect updates both parts by resizing the lines through
 * layout weights and rebuilding every dot. The step count and starting step are read once from XML
 * in the three-argument constructor, which the shorter constructors delegate to, and that
 * constructor then applies the starting step.
 */
package com.meltatra.longtunman.feature.auth.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.binding.StepBarBinding
import com.meltatra.longtunman.R
import androidx.core.content.ContextCompat
import format.dpToPx
import styles.Styleable

/**
 * Step bar
 * the default stepCount is 3 steps
 */
class BditStepBar : LinearLayout {

    // region
    private var stepCount: Int = 3
    /**
     * Only the constructor reads this, and setSelect never updates it.
     */
    private var initialStep: Int  = 1
    // endregion

    // region compute view size (DP2PX)
    private val dotSize by lazy {
        dotSizeInPx(context)
    }
    private val lineSize by lazy {
        lineSizeInPx(context)
    }

    // endregion

    private val binding: StepBarBinding = StepBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Property initializers, including the binding inflation that attaches the layout to this
     * view, run before this body, so setSelect can already reach the child views.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val styledAttrs: TypedArray = context.obtainStyledAttributes(attrs, Styleable.STEP_BAR)
        try {
            // index 0: step count, index 1: initial step
            stepCount = styledAttrs.getInteger(0, stepCount)
            initialStep = styledAttrs.getInteger(1, initialStep)
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            styledAttrs.recycle()
        }

        setSelect(initialStep)
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Select the step of the bar. This is the first-selected step by default.
     * The value should between 1 and stepCount
     */
    fun setSelect(step: Int) {
        updateLines(stepCount, step)
        rebuildDots(stepCount, step)
    }

    private fun updateLines(stepCount: Int, step: Int) {
        // The weights split the line: with stepCount 3 and step 2, both halves get weight 1, so
        // half the line is selected; step 1 gives weights 0 and 2, so none of it is.
        binding.vLineSelected.layoutParams =
            LinearLayout.LayoutParams(
                0,
                lineSize,
                (step - 1).toFloat(),
            )
        binding.vLineSelected.isSelected = true
        binding.vLineUnSelected.layoutParams =
            LinearLayout.LayoutParams(
                0,
                lineSize,
                (stepCount - step).toFloat()
            )
        binding.vLineUnSelected.isSelected = false
    }

    // FIXME: Should save a dot and re-use (not re-created as now)
    private fun rebuildDots(stepCount: Int, step: Int) {
        val vGroup = binding.vStepDot
        // Clearing first stops repeated setSelect calls from piling up dots.
        vGroup.removeAllViews()
        for (idx in 1..stepCount) {
            // step circle
            val dot = View(context)
            val layoutDotParams =
                RelativeLayout.LayoutParams(dotSize, dotSize).apply {
                    addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    addRule(
                        when (idx) {
                            1 -> RelativeLayout.ALIGN_PARENT_START
                            stepCount -> RelativeLayout.ALIGN_PARENT_END
                            else -> RelativeLayout.CENTER_IN_PARENT
                        },
                        RelativeLayout.TRUE,
                    )
                }
            dot.background = ContextCompat.getDrawable(context, R.drawable.background_thumb_step)
            // With step 2 of 3, dots 1 and 2 are selected and dot 3 is not.
            dot.isSelected = idx <= step
            dot.layoutParams = layoutDotParams

            // anchor with weight
            val anchorLayout = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            // Each cell has weight 1, so the stepCount cells share the width equally.
            val relativeLayout = RelativeLayout(context)
            relativeLayout.layoutParams = anchorLayout
            relativeLayout.addView(dot)
            vGroup.addView(relativeLayout)
        }
    }

    companion object {
        /**
         * get dot view size
         */
        private fun dotSizeInPx(context: Context): Int = 12.dpToPx(context)

        /**
         * get line view height
         */
        private fun lineSizeInPx(context: Context): Int = 2.dpToPx(context)
    }
}
