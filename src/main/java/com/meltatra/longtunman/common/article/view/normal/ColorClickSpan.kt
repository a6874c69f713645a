/*
 * A clickable span that paints its text in one fixed color and, when tapped, reports the appended
 * text's tag to the owning view's listener.
 */
package com.meltatra.longtunman.common.article.view.normal

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ColorClickSpan(
    private val textColor: Int,
    private val spannable: NormalSpannableTextView,
    private val spanData: NormalSpannableTextView.Data
) : ClickableSpan() {

    override fun onClick(widget: View) {
        spannable.listener?.onSpanClick(
            tag = spanData.appendText.tag
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        // Skipping super leaves out ClickableSpan's default link color and underline.
        ds.color = textColor
    }
}
