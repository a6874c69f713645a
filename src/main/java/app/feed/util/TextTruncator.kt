package app.feed.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.LeadingMarginSpan
import android.util.TypedValue
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Fits article and comment text to the lines a view shows: counts and cuts lines at the text size
 * and width of each kind of text block, puts a listing's prefix before its items, and appends a
 * styled label ("see more", "read more") after cut text.
 */
class TextTruncator {

    /**
     * Each kind of text block: its text size (sp), the width the screen's margins take from it
     * (dp), and how many characters a listing item's prefix takes.
     */
    enum class TruncationType(val textSizeSp: Float, val insetDp: Float, val prefixCharCount: Int = 0) {
        Paragraph(16f, 32f),
        ShareParagraph(16f, 64f),
        BlockListing(16f, 32f, 2),
        ShareBlockListing(16f, 64f, 2),
        Quote(18f, 64f),
        ShareQuote(18f, 96f),
        Comment(14f, 72f),
        SubComment(14f, 112f)
    }

    private val metrics get() = Resources.getSystem().displayMetrics

    private fun paint(type: TruncationType) = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, type.textSizeSp, metrics)
    }

    private fun widthPx(type: TruncationType): Int =
        max(1, metrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, type.insetDp, metrics).roundToInt())

    private fun layout(text: CharSequence, centerAlign: Boolean, type: TruncationType): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint(type), widthPx(type))
            .setAlignment(if (centerAlign) Layout.Alignment.ALIGN_CENTER else Layout.Alignment.ALIGN_NORMAL)
            .build()

    /** How many lines the text takes. */
    fun measureLines(text: CharSequence, centerAlign: Boolean, truncationType: TruncationType): Int =
        layout(text, centerAlign, truncationType).lineCount

    /** How many characters fit on one line. */
    fun lineWidth(centerAlign: Boolean, truncationType: TruncationType): Int =
        max(1, (widthPx(truncationType) / paint(truncationType).measureText("0")).toInt())

    /** The width, in pixels, of that many characters of paragraph text. */
    fun measure(charCount: Int): Int =
        paint(TruncationType.Paragraph).measureText("0".repeat(max(0, charCount))).roundToInt()

    /** The text cut after its first [maxLines] lines; text that fits comes back as it is. */
    fun truncate(text: CharSequence, maxLines: Int, centerAlign: Boolean, truncationType: TruncationType): CharSequence {
        val layout = layout(text, centerAlign, truncationType)
        if (layout.lineCount <= maxLines) return text
        return text.subSequence(0, layout.getLineEnd(max(0, maxLines - 1))).trimEnd()
    }

    /** A listing's items with its prefix before each line. */
    fun truncate(prefix: String, text: CharSequence, truncationType: TruncationType): CharSequence =
        applyPrefix(prefix, text, truncationType)

    /**
     * The prefix before each line of the text; lines that wrap line up after the prefix, or
     * [gapWidth] pixels in when given.
     */
    fun applyPrefix(prefix: String, text: CharSequence, truncationType: TruncationType, gapWidth: Int? = null): CharSequence {
        val indent = gapWidth ?: paint(truncationType).measureText(prefix).roundToInt()
        val builder = SpannableStringBuilder()
        text.split("\n").forEachIndexed { index, line ->
            if (index > 0) builder.append("\n")
            val start = builder.length
            builder.append(prefix).append(line)
            builder.setSpan(LeadingMarginSpan.Standard(0, indent), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /** The text with [textToAppend] after it, carrying the given spans. */
    fun appendSuffix(text: CharSequence, textToAppend: String, spans: () -> List<Any>): CharSequence {
        val builder = SpannableStringBuilder(text).append(textToAppend)
        spans().forEach { builder.setSpan(it, builder.length - textToAppend.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return builder
    }

    fun appendSeeMore(text: CharSequence, label: String, spans: () -> List<Any>): CharSequence =
        appendSuffix(text, label, spans)

    companion object {
        /** A listing's text with its prefix before each item, for the given kind of block. */
        fun formatWithPrefix(context: Context, prefix: String, text: CharSequence, type: TruncationType): CharSequence =
            TextTruncator().applyPrefix(prefix, text, type)
    }
}
