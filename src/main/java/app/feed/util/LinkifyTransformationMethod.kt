/*
 * Adds web links to a TextView's displayed text, based on a separately supplied original text.
 * getTransformation runs Linkify over the original text stored by updateLinkSource. It then copies
 * each URL it finds as a CustomTabsURLSpan onto the TextView's current Spannable text at the same
 * offsets, and returns that text. With no link source, a view that is not a TextView, or text that
 * is not Spannable, the source comes back untouched. So updateLinkSource must be called before the
 * transformation runs, or no links appear.
 */
package app.feed.util

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import com.meltatra.longtunman.util.CustomTabsURLSpan

class LinkifyTransformationMethod : TransformationMethod {

    private var linkSource: Data? = null

    fun updateLinkSource(source: Data?) {
        linkSource = source
    }

    data class Data(
        val originalText: String,
    )

    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        val domainList = linkSource ?: return source
        val textView = view as? TextView ?: return source

        val sourceLinkedBuilder = SpannableStringBuilder.valueOf(domainList.originalText).also {
            Linkify.addLinks(it, Linkify.WEB_URLS)
        }
        val targetSpannable = textView.text as? Spannable ?: return source

        if (sourceLinkedBuilder.isEmpty() || targetSpannable.isEmpty()) return source

        // stops at the first link that no longer matches the displayed text
        for (urlSpan in sourceLinkedBuilder.getSpans(0, sourceLinkedBuilder.length, URLSpan::class.java)) {
            val spanStart = sourceLinkedBuilder.getSpanStart(urlSpan)
            val spanEnd = sourceLinkedBuilder.getSpanEnd(urlSpan)
            // Guards the subSequence call below: a link that ends past the displayed text, as when
            // that text is shorter than the original, would be out of range.
            if (spanEnd > targetSpannable.length) break
            val url = urlSpan.url
            val spanText = targetSpannable.subSequence(spanStart, spanEnd).toString()
            val originalSpanText = sourceLinkedBuilder.subSequence(spanStart, spanEnd)
                .toString()
            if (spanText != originalSpanText) break
            targetSpannable.setSpan(
                CustomTabsURLSpan(url),
                spanStart,
                spanEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        /**
         * Returned even when no span was added. The spans are set on the TextView's own text, not
         * on source.
         */
        return targetSpannable
    }

    override fun onFocusChanged(
        view: View,
        sourceText: CharSequence,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?,
    ) {
        // do nothing
    }
}
