/*
 * Shows a set of options around an indicator view: options whose isInline() is true go into a
 * horizontal row, and the rest are placed on circular constraints around the indicator. Assigning
 * options rebuilds every child view through OptionsProperty, and optionViews keeps those views in
 * the same order as options, which updateHighlight relies on when indexing. animateOptions slides
 * the views into place. Only after layout, or after the last animation ends, does setViewBounds
 * refresh the hit rects that updateHighlight uses to pick selectingOption and raise elevation.
 */
package com.meltatra.longtunman.common.floatingDialog.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.updateMarginsRelative
import app.binding.FloatingDialogBinding
import com.meltatra.longtunman.R
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class FloatingDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Represents a dialog view item.
     */
    interface Option {

        /**
         * Whether to layout the returned view by [createView] horizontally.
         * Otherwise, the view is placed on a circle around the indicator.
         */
        fun isInline(): Boolean

        /**
         * Create a view representing this item.
         */
        fun createView(context: Context): OptionView
    }

    /**
     * Represents a checker for checking touch points.
     */
    interface OptionView {

        /**
         * Reset options parameters.
         */
        fun reset()

        /**
         * Update touch-checker hit rect.
         */
        fun setViewBounds()

        /**
         * Check if the point on-screen is touching.
         */
        fun containsPoint(pointOnScreenX: Float, pointOnScreenY: Float): Boolean
    }


    // Option items / views

    private class OptionsProperty(
        initialValue: Array<Option>,
        private val view: FloatingDialogView,
        private val context: Context
    ) : ObservableProperty<Array<Option>>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: Array<Option>,
            newValue: Array<Option>
        ) {
            // Cleared first so that optionViews is rebuilt index-for-index with newValue.
            view.optionViews.clear()

            // Removes the circle items left from the previous options, keeping the row and the
            // indicator; toList copies the children first so removal does not disturb the
            // iteration.
            view.binding.container.children.filter(ChildFilter).toList().forEach {
                view.binding.container.removeView(it)
            }
            view.binding.vHorizontalContainerLayout.removeAllViews()

            val inlineItems = ArrayList<View>()
            newValue.forEach {
                val itemView: OptionView = it.createView(context)
                view.optionViews.add(itemView)
                // Every OptionView must also be a View, or this cast throws ClassCastException.
                val rawItemView = itemView as View
                if (it.isInline()) {
                    view.binding.vHorizontalContainerLayout.addView(rawItemView)
                    val rawItemViewLayoutParams =
                        rawItemView.layoutParams
                    // The row assigns the layout params in addView, and they are cast to
                    // MarginLayoutParams to give every row item an end margin of
                    // default_spacing_3.
                    rawItemViewLayoutParams.apply {
                        with(
                            rawItemViewLayoutParams as ViewGroup.MarginLayoutParams
                        ) {
                            val margin = view.resources.getDimensionPixelSize(
                                R.dimen.default_spacing_3
                            )
                            updateMarginsRelative(end = margin)
                        }
                    }
                } else {
                    // Despite the list's name, it collects the views of options whose isInline()
                    // is false; these go on the circle.
                    inlineItems += rawItemView
                }
            }

            // The circle radius is 1.5 times reaction_board_size.
            val safeHeight = view.resources.getDimension(R.dimen.reaction_board_size) * 1.5
            // The items are spread evenly between 0 and 180 degrees, excluding both ends; for
            // example, 3 items give a 45 degree step, placed at 45, 90 and 135. With no such
            // items, the loop below does nothing.
            val angleDelta = 180f / (inlineItems.size + 1)
            inlineItems.forEachIndexed { index, childView ->
                val itemIndex = index + 1
                // ConstraintSet addresses views by id, so each circle item needs a unique
                // generated one.
                childView.id = View.generateViewId()
                view.binding.container.addView(childView)

                // The set is cloned from the container on every pass, so the constraints applied
                // for earlier items are kept when this one is added.
                val constraintSet = ConstraintSet()
                constraintSet.clone(view.binding.container)
                constraintSet.constrainCircle(
                    childView.id, R.id.vIndicator, safeHeight.toInt(), itemIndex * angleDelta
                )
                constraintSet.applyTo(view.binding.container)
            }

        }
    }

    /**
     * Matches every container child except the row and the indicator, which means the circle
     * items.
     */
    private object ChildFilter : (View) -> Boolean {
        override fun invoke(view: View): Boolean =
            view.id != R.id.vHorizontalContainerLayout && view.id != R.id.vIndicator
    }

    private val binding = FloatingDialogBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Parallel to options: index i holds the view created for options[i].
     */
    private val optionViews: ArrayList<OptionView> = ArrayList()

    var options: Array<Option> by OptionsProperty(emptyArray(), this, context)

    /**
     * This is null when no option view contains the last point passed to updateHighlight.
     */
    var selectingOption: Option? = null
        private set

    // Drawing

    private fun resetOptions() {
        optionViews.forEach {
            it.reset()
        }
    }

    /**
     * Update after layout.
     */
    private fun setViewBounds() {
        optionViews.forEach {
            it.setViewBounds()
        }
    }

    /**
     * The selection is recomputed on every call. If several views contain the point, the last one
     * in order wins. Inline items share the row, so the whole row is raised to 2 when any of them
     * is hit; circle items are raised one by one.
     */
    fun updateHighlight(pointOnScreenX: Float, pointOnScreenY: Float) {
        selectingOption = null
        binding.vHorizontalContainerLayout.elevation = 1.0f
        optionViews.forEachIndexed { index, item ->
            val contained = item.containsPoint(pointOnScreenX, pointOnScreenY)
            val option = options[index]
            val elevation: Float
            if (contained) {
                elevation = 2.0f
                selectingOption = option
            } else {
                elevation = 1.0f
            }
            if (option.isInline()) {
                if (contained) {
                    binding.vHorizontalContainerLayout.elevation = elevation
                }
            } else {
                (item as View).elevation = elevation
            }
        }
    }

    // Enter animation


    fun animateOptions(reverse: Boolean) {

        // When reversing, the views start 150 px above their place instead of below, and the
        // options are reset first.
        val translationOffset = if (reverse) {
            -150.0f.also { resetOptions() }
        } else {
            150.0f
        }

        // A scale of 0, which is also the default when the setting is missing, means animations
        // are off: hit rects are then refreshed on the next layout pass instead. optionViews[0]
        // requires at least one option.
        val animatorScale = Settings.Global.getFloat(
            context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f
        )

        if (animatorScale == 0.0f) {
            (optionViews[0] as View).apply {
                viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(this, this@FloatingDialogView))
            }
        } else {
            val animationDuration = context.resources.getInteger(
                R.integer.default_dialog_view_animation_duration
            ).toLong()

            optionViews.forEachIndexed { index, item ->
                val itemView = item as View
                // Setting y adds the offset to translationY, and the animator then brings
                // translationY back to 0; for example, 0 becomes 150, which slides up to 0.
                itemView.y = itemView.y + translationOffset
                val animator = ObjectAnimator.ofFloat(
                    itemView, View.TRANSLATION_Y, 0.0f
                )
                animator.apply {
                    // Staggered start times: with a duration of 300, the delays are 0, 125, 250
                    // and so on (Long math, so the result is truncated).
                    startDelay = index * (animationDuration - 50) / 2
                    duration = animationDuration
                    start()
                    addListener(AnimationEndListener(index, this@FloatingDialogView))
                }

            }
        }
    }

    /**
     * Adjusts touch areas once the view has been laid out.
     */
    private class LayoutListener(
        private val view: View,
        private val dialogView: FloatingDialogView
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Removes itself so the bounds update runs only once.
         */
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            dialogView.setViewBounds()
        }
    }

    private class AnimationEndListener(
        private val index: Int,
        private val dialogView: FloatingDialogView
    ) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // Every animator has the same duration and the last index has the largest delay, so
            // its end marks the end of the whole sequence.
            if (index == dialogView.optionViews.size - 1) {
                dialogView.setViewBounds()
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }
}
