package com.meltatra.longtunman.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnLayout

/**
 * A text view whose text, cut at its maxLines, ends in an ellipsis (the review and discussion texts).
 */
class EllipsizedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The text of the latest setText with a more text; a layout pass of an older one does nothing. */
    private var moreFor: String? = null

    init {
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Shows text cut at maxLines with moreText after it: always when button is set (bold, as the
     * action it stands for, such as the count of further discussions), else only when the text does
     * not fit (a plain "read more"). The cut is made once the view has laid the text out.
     */
    fun setText(text: String, moreText: String, button: Boolean) {
        moreFor = text
        setText(text)
        doOnLayout { if (moreFor === text) appendMore(text, moreText, button) }
    }

    private fun appendMore(text: String, moreText: String, button: Boolean) {
        val layout = layout ?: return
        val last = (if (maxLines > 0) minOf(layout.lineCount, maxLines) else layout.lineCount) - 1
        if (last < 0) return
        val cut = layout.getEllipsisCount(last) > 0 || layout.lineCount > last + 1
        if (!cut && !button) return
        val more = SpannableString(" $moreText")
        if (button) more.setSpan(StyleSpan(Typeface.BOLD), 0, more.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // A cut text keeps what showed before its ellipsis, less the room the more text takes.
        val shown = if (cut) {
            val end = if (layout.getEllipsisCount(last) > 0) layout.getLineStart(last) + layout.getEllipsisStart(last)
            else layout.getLineEnd(last)
            text.take((end - more.length - 1).coerceAtLeast(0)).trimEnd() + "\u2026"
        } else text
        moreFor = null
        setText(SpannableStringBuilder(shown).append(more))
    }
}
