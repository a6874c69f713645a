/*
 * Draws one option of a floating dialog as an image button with a text label, and animates it when
 * a touch point moves onto or off it. The dialog calls setViewBounds to cache the button's screen
 * rectangle. It then passes pointer positions through updateHovered, which runs hitTest and calls
 * animateSelection only when the result differs from the stored highlight flag. Content arrives
 * through updateData, which hands the OptionData image and text to bindOption.
 */
package dialog.option

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.brarenix.ViewData
import app.binding.OptionViewBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import dao.DaoDataHolder
import kotlin.math.min

class FloatingOptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    FloatingDialogView.OptionView,
    DialogOptionContract,
    DaoDataHolder<FloatingOptionView.OptionData, Any> {

    /**
     * Chooses which dimension resource getOptionDimension reads: the normal option size or the
     * large one.
     */
    enum class SelectionState {
        Selected,
        UnSelected,
    }

    private val binding = OptionViewBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: OptionData? = null
    override var listener: Any? = null
    override var daoId: String = ""
    /**
     * Window-global rectangle of the button from the last setViewBounds call; it stays null until
     * that call.
     */
    private var _bounds: Rect? = null
    /**
     * Hit-test result of the previous containsPoint call, so the animation only starts when the
     * pointer enters or leaves.
     */
    private var isHighlighted: Boolean = false
    private var optionSelectState: SelectionState = SelectionState.UnSelected


    fun setConfig(clickable: Boolean, enabled: Boolean) {
        binding.optionButton.run {
            isClickable = clickable
            isEnabled = enabled
        }
    }

    /**
     * Get view bounds in pixel
     */
    override fun getBounds(): Rect? {
        return this._bounds
    }

    fun setBounds(bounds: Rect?) {
        this._bounds = bounds
    }

    override fun setViewBounds() {
        val bounds = Rect()
        binding.optionButton.getGlobalVisibleRect(bounds)
        setBounds(bounds)
    }

    /**
     * This has a side effect: a change in highlight runs animateSelection before the flag is
     * stored, so repeated points on the same side of the edge start no new animation.
     */
    override fun containsPoint(x: Float, y: Float): Boolean {
        val nextHighlighted: Boolean = this.hitTest(x, y)
        if (nextHighlighted != this.isHighlighted) {
            this.animateSelection(nextHighlighted)
        }
        this.isHighlighted = nextHighlighted
        return nextHighlighted
    }

    override fun reset() {
    }

    override fun updateHovered(pointOnScreenX: Float, pointOnScreenY: Float): Boolean =
        containsPoint(pointOnScreenX, pointOnScreenY)

    private fun getOptionDimension(selectionState: SelectionState): Float {
        return when (selectionState) {
            SelectionState.UnSelected -> resources.getDimension(R.dimen.option_normal_size)
            SelectionState.Selected -> resources.getDimension(R.dimen.option_large_size)
        }
    }

    private fun animateSelection(isSelected: Boolean) {
        val animateState =
            if (isSelected) SelectionState.Selected else SelectionState.UnSelected
        // Selected uses the large-to-normal size ratio, capped at 1.125; for example 60 / 48 =
        // 1.25 is clamped to 1.125, while 54 / 48 = 1.125 passes unchanged. Unselected returns to
        // 1.
        val scale = if (animateState != SelectionState.Selected) {
            1.0f
        } else {
            val scale = (this.getOptionDimension(SelectionState.Selected)
                    / this.getOptionDimension(SelectionState.UnSelected))
            val clampedScale = min(scale, 1.125f)  // Max scale is 1.125

            clampedScale
        }
        val translationX: Float
        val translationY: Float

        if (animateState == SelectionState.Selected) {
            // The parent must be a ViewGroup holding a vIndicator view, since requireViewById
            // throws otherwise. The vertical offset is taken from the indicator's top when the
            // button starts below it, else from its bottom.
            val surface = (this.parent as ViewGroup).requireViewById<View>(R.id.vIndicator)
            val platterRect = Rect()
            surface.getGlobalVisibleRect(platterRect)
            val selfRect = Rect()
            this.binding.optionButton.getGlobalVisibleRect(selfRect)
            val offsetX: Int = selfRect.left - platterRect.left
            val offsetY: Int =
                if (selfRect.top > platterRect.top) (selfRect.top - platterRect.top) else (selfRect.bottom - platterRect.bottom)
            translationX = offsetX.toFloat()
            translationY = offsetY.toFloat()
        } else {
            translationX = 0.0f
            translationY = 0.0f
        }

        val animByButton = binding.optionButton.animate()
        // The shift is offset * (scale - 1); with an 80 px offset and scale 1.125 it is 10 px. On
        // deselect both values are 0, which returns the button to rest.
        val scaledTranslationX = (translationX * scale) - translationX
        val scaledTranslationY = (translationY * scale) - translationY

        animByButton.apply {
            this.scaleX(scale)
            this.scaleY(scale)
            this.translationX(scaledTranslationX)
            this.translationY(scaledTranslationY)
            this.duration = this@FloatingOptionView.getAnimateDuration()
            this.start()
        }

        this.optionSelectState = animateState

        // The label gets the same scale and shift so it moves with the button, and it is only
        // visible while selected.
        val animateByText = this.binding.optionText.animate()
        animateByText.apply {
            this.duration = this@FloatingOptionView.getAnimateDuration()
            this.scaleX(scale)
            this.scaleY(scale)
            this.translationX(scaledTranslationX)
            this.translationY(scaledTranslationY)
            if (isSelected) {
                this.alpha(1.0f)
            } else {
                this.alpha(0.0f)
            }
        }
    }

    private fun getAnimateDuration(): Long =
        this.context.resources.getInteger(R.integer.default_dialog_option_view_animation_duration)
            .toLong()

    override fun updateData(daoId: String, viewData: OptionData) {
        this@FloatingOptionView.bindOption(daoId, viewData)
    }

    override fun onViewRecycled() {
    }

    override fun hitTest(x: Float, y: Float): Boolean {
        return HitTestHelper.contains(this, x, y);
    }

    fun bindOption(daoId: String, viewModel: OptionData) {
        binding.optionText.text = viewModel.optionText
        binding.optionButton.setImageResource(viewModel.imageResource)
    }

    /**
     * imageResource goes to the button and optionText to the label; statTarget satisfies ViewData
     * and is not read in this class.
     */
    data class OptionData(
        val imageResource: Int,
        val optionText: String,
        override val statTarget: String,
    ) : ViewData

}
