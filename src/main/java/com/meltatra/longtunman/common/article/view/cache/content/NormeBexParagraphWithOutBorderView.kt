/*
 * Shows a paragraph block without the border, whose option menu offers only copying the text. The
 * text view's background is cleared once at construction. The paragraph container is highlighted
 * while the menu is open, and a copy choice tracks the click and copies the block's original text.
 */
package com.meltatra.longtunman.common.article.view.cache.content

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.analytics5.ClickTracker
import app.lorveto.CopyOption
import app.listener.ContextUtils
import androidx.core.content.ContextCompat
import app.binding.ArticleBlockParagraphWithOutBorderBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingDialogView
import com.meltatra.longtunman.common.floatingDialog.view.FloatingSelectDialog

class NormeBexParagraphWithOutBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NormeBexView(context, attrs, defStyleAttr), FloatingSelectDialog.SelectionListener {

    private val binding: ArticleBlockParagraphWithOutBorderBinding = ArticleBlockParagraphWithOutBorderBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindClickListeners()
        // Runs after the binding is inflated, because it reaches into the inflated paragraph's
        // tvDetail.
        clearBorderBackground()
    }

    private fun clearBorderBackground() {
        binding.vBlockParagraph.binding.tvDetail.background = null
    }

    override val blockParagraph: BlockParagraphView
        get() = binding.vBlockParagraph

    override val spannableTextView: SpannableTextView
        get() = binding.vBlockParagraph.binding.tvDetail

    override fun showOptionDialog(touchPosition: Point) {
        val activity = ContextUtils.getActivity(this)

        if (activity !is FragmentActivity) return

        binding.vBlockParagraph.binding.rootContainer.background = ContextCompat.getDrawable(activity, R.drawable.block_round_paragraph_selected)

        // Copy is the only option offered here.
        val options = arrayOf<FloatingDialogView.Option>(CopyOption())

        FloatingSelectDialog.show(
            activity,
            this,
            touchPosition,
            options,
            this,
            null
        )
    }

    override fun onSelectionResult(callbackData: FloatingSelectDialog.CallbackData) {
        // The normal background is restored for every result, before the option is checked. A
        // result without a CopyOption does nothing more.
        binding.vBlockParagraph.binding.rootContainer.background = ContextCompat.getDrawable(context, R.drawable.block_round_paragraph)
        when (callbackData?.selectedOption) {
            is CopyOption -> data?.apply {
                ClickTracker.trackClick(this@NormeBexParagraphWithOutBorderView, viewTag.copy)
                // Does nothing when data is null, because of the safe call on data.
                clipboardInteractor.accept(blockData.originalText)
            }
        }
    }
}
