/*
 * Rebuilds spanned composer text so that each bullet or quote span covers exactly its own text and
 * sits on its own line, apart from the plain text around it. It also puts separator lines between
 * blank lines. The two normalize passes copy the plain text between spans, re-create each span on
 * a fresh copy of its text, then append the tail after the last span. They cast their input to
 * SpannableStringBuilder and throw on anything else. The has checks return false for unspanned
 * text.
 */
package app.composer.blocks

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.QuoteSpan
import text.regex.replaceRegexMatches

class BulletQuoteFormatter {
    fun normalizeBullets(content: CharSequence): CharSequence {
        val result = SpannableStringBuilder()
        val source = content as SpannableStringBuilder
        var lastEnd = 0

        val spans = source.getSpans(0, source.length, BulletSpan::class.java)
        spans.forEachIndexed { index, span ->
            val start = source.getSpanStart(span)
            val end = source.getSpanEnd(span)

            // append plain text preceding the bullet
            if (start - lastEnd > 1) {
                val paragraph = source.subSequence(lastEnd, start)
                if (index != 0) result.append("\n")
                result.append(paragraph).append("\n")
            }
            // re-apply a bullet span to the trimmed item; blank items become a zero-width space
            val bulletText = source.subSequence(start, end).trim('\n')
                .takeIf(CharSequence::isNotBlank) ?: SpannableStringBuilder("\u200b")
            (bulletText as? SpannableStringBuilder)?.let {
                it.removeSpan(span)
                it.setSpan(BulletSpan(10), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            result.append(bulletText).append("\n")

            lastEnd = end
        }

        // Text after the last span, or the whole input when there are no spans, is appended
        // unchanged. Empty input returns an empty builder.
        if (lastEnd < source.length) {
            if (result.isNotEmpty()) result.append("\n")
            result.append(source.subSequence(lastEnd, source.length))
        }

        return result
    }

    fun normalizeQuotes(content: CharSequence): CharSequence {
        val result = SpannableStringBuilder()
        val source = content as SpannableStringBuilder
        var lastEnd = 0

        source.getSpans(0, source.length, QuoteSpan::class.java)
            .forEach { span ->
                val start = source.getSpanStart(span)
                val end = source.getSpanEnd(span)

                // append plain text preceding the quote
                if (start - lastEnd > 1) {
                    result.append(source.subSequence(lastEnd, start))
                    result.append("\n")
                }
                // collapse blank lines and re-apply a quote span to the quote text
                val quoteText = source.subSequence(start, end)
                    .replaceRegexMatches(blankLinesRegex) { "\n" }
                (quoteText as? SpannableStringBuilder)?.let {
                    it.removeSpan(span)
                    it.setSpan(QuoteSpan(), 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                result.append(quoteText).append("\n")

                lastEnd = end
            }

        if (lastEnd < source.length) {
            if (result.isNotEmpty()) result.append("\n")
            result.append(source.subSequence(lastEnd, source.length))
        }

        return result
    }

    fun hasBulletSpans(content: CharSequence): Boolean {
        return (content as? Spanned)?.let {
            it.getSpans(
                0,
                content.length,
                BulletSpan::class.java
            ).isNotEmpty()
        } ?: false
    }

    fun hasQuoteSpans(content: CharSequence): Boolean {
        return (content as? Spanned)?.let {
            it.getSpans(
                0, content.length, QuoteSpan::class.java
            ).isNotEmpty()
        } ?: false
    }

    fun normalizeSeparators(content: CharSequence): CharSequence {
        return content.replaceRegexMatches(separatorRegex) {
            SpannableStringBuilder().apply {
                append("\n")
                append(it)
                append("\n")
            }
        }
    }

    companion object {
        /**
         * Matches runs of two or more line breaks, each with or without a carriage return, so
         * "a\n\n\nb" is a single match.
         */
        private val blankLinesRegex = """(\r?\n){2,}""".toRegex()

        /**
         * A separator must fill a whole line between newlines: three or more em dashes, two em
         * dashes followed by hyphens, or five or more hyphens, dots or underscores. "——" alone or
         * "----" is not matched. Because the newlines belong to the match, the wrapping in
         * normalizeSeparators adds one more on each side.
         */
        private val separatorRegex =
            """\n(([—]{2,}([-]{1,}|[—]+))|(-{5,})|(\.{5,})|(_{5,}))\n""".toRegex()

        /**
         * Uses the same alternatives anchored to the start and end of the string instead of
         * newlines, for testing one line on its own.
         */
        private val separatorLineRegex =
            """^(([—]{2,}([-]{1,}|[—]+))|(-{5,})|(\.{5,})|(_{5,}))$""".toRegex()

        fun getBlankLinesRegex(): Regex = blankLinesRegex

        fun getSeparatorLineRegex(): Regex = separatorLineRegex
    }
}
