/*
 * Builds a quote text: the content, optionally followed by a newline and the speaker, with a
 * QuoteSpan over the whole text and a fixed color on the speaker part.
 */
package app.article.teaser

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.QuoteSpan

class QuoteFormatter private constructor() {
    companion object {
        /**
         * The hex literal is a Long in Kotlin, so toInt is needed to store it as an Int color.
         */
        private val quoteColor = 0xFF010203.toInt()

        fun getQuoteColor(): Int {
            return quoteColor
        }

        fun buildQuoteSpan(
            content: String,
            speaker: String?
        ): CharSequence {
            return SpannableStringBuilder(content).apply {
                speaker?.also {
                    append("\n").append(it)
                }
                setSpan(
                    QuoteSpan(),
                    0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The color span starts at content.length, so it covers the added newline and
                // speaker but not the content itself.
                setSpan(
                    ForegroundColorSpan(getQuoteColor()),
                    content.length, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
}
