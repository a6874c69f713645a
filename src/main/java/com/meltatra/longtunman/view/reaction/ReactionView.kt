/*
 * One reaction option in a drag-to-choose picker. The picker feeds pointer screen positions to
 * updateHovered, and only when the hover result changes does the view enlarge or shrink its
 * container and fade its label in or out. Hit testing checks the view itself through
 * HitTestHelper. bounds is a separate rectangle that setViewBounds computes from the container's
 * on-screen rect plus vertical padding and that getBounds hands back to the picker.
 */
package com.meltatra.longtunman.view.reaction

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.ReactionBinding
import com.meltatra.longtunman.R
import dialog.option.DialogOptionContract
import dialog.option.HitTestHelper

class ReactionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr), DialogOptionContract {

    enum class ReactionState {
        NORMAL, LARGE
    }

    private val binding: ReactionBinding = ReactionBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    /**
     * The size the container is animating to; updateHovered sets it to LARGE exactly while the
     * pointer hovers.
     */
    private var state: ReactionState = ReactionState.NORMAL

    /**
     * Hover result of the previous updateHovered call, kept so the animation runs only on a
     * change.
     */
    private var wasHovered: Boolean = false
    private var bounds: Rect? = null

    /**
     * The size before the latest transition, used to measure how far the container moves.
     */
    private var previousState: ReactionState = state
    private var hovered: Boolean = false

    private fun sizeFor(state: ReactionState): Float {
        return when (state) {
            ReactionState.NORMAL -> resources.getDimension(R.dimen.reaction_normal_size)
            ReactionState.LARGE -> resources.getDimension(R.dimen.reaction_large_size)
        }
    }

    /**
     * The scale is the large size divided by the normal size. For example, with sizes of 48 and
     * 32, entering hover scales by 1.5 and, since previousState is NORMAL, moves by 48 - 32 = 16.
     * Leaving hover returns to scale 1 and translation 0.
     */
    private fun animateTransition(hovered: Boolean) {
        val scale = if (state == ReactionState.LARGE) {
            sizeFor(ReactionState.LARGE) / sizeFor(ReactionState.NORMAL)
        } else {
            1F
        }

        val translationY = if (state == ReactionState.LARGE) {
            if (hovered) {
                sizeFor(state) - sizeFor(previousState)
            } else {
                sizeFor(previousState) - sizeFor(state)
            }
        } else {
            0F
        }

        binding.container.animate().scaleX(scale).scaleY(scale)
            .translationY(translationY)
            .setDuration(getAnimateDuration()).start()

        // Updated only after the translation is computed, so the next transition measures from the
        // current size.
        previousState = state

        // The ViewPropertyAnimator starts on its own on the next frame, so the fade needs no start
        // call.
        binding.reactionText.animate()
            .apply {
                setDuration(getAnimateDuration())
                if (hovered)
                    alpha(1F)
                else
                    alpha(0F)
            }
    }

    private fun getAnimateDuration(): Long =
        context.resources.getInteger(R.integer.default_dialog_view_animation_duration)
            .toLong()

    override fun hitTest(pointOnScreenX: Float, pointOnScreenY: Float): Boolean {
        return HitTestHelper.contains(this, pointOnScreenX, pointOnScreenY)
    }

    /**
     * Returns the current hit so the caller can tell which option is under the pointer, even when
     * nothing changed.
     */
    override fun updateHovered(pointOnScreenX: Float, pointOnScreenY: Float): Boolean {
        val hovered = hitTest(pointOnScreenX, pointOnScreenY)

        if (hovered != wasHovered) {
            state = if (hovered) {
                ReactionState.LARGE
            } else {
                ReactionState.NORMAL
            }
            animateTransition(hovered)
        }

        wasHovered = hovered

        return hovered
    }

    override fun getBounds(): Rect? {
        return bounds
    }

    fun getImageView(): ImageView {
        return binding.reactionImv
    }

    fun getTextView(): TextView {
        return binding.reactionText
    }

    fun setBounds(bounds: Rect?) {
        this.bounds = bounds
    }

    fun setIsSelected(isSelected: Boolean) {
        when (isSelected) {
            true -> {
                binding.selectedDotImage.visibility = View.VISIBLE
            }
            false -> {
                binding.selectedDotImage.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Needs the container to be laid out and on screen, otherwise getGlobalVisibleRect gives no
     * usable rect. The dp_50 padding is added above and below only, so the hit area grows
     * vertically but not sideways.
     */
    fun setViewBounds() {
        val paddingForHitRect: Int = resources.getDimensionPixelSize(R.dimen.dp_50)
        val rect = Rect()
        binding.container.getGlobalVisibleRect(rect)
        rect.top -= paddingForHitRect
        rect.bottom += paddingForHitRect
        setBounds(rect)
    }
}
