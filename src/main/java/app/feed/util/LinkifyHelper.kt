/*
 * Edits a SpannableStringBuilder in place, turning markdown-style [text](url) links and e-mail
 * addresses into URLSpans. All matches are collected before any edit and then handled from the
 * highest start offset down. As a result, replacing one match never shifts the offsets of matches
 * still waiting.
 */
package app.feed.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.util.Patterns

internal object LinkifyHelper {
    /**
     * Group 1 is the bracketed label, with no line break or ']'. Group 2 is the parenthesized url,
     * with no whitespace, line break or ')'.
     */
    private const val URL_PATTERN = "\\[(?<usernameTag>[^\\r\\n\\]]+)\\]\\((?<urlTag>[^\\r\\n\\s\\)]+)\\)"

    // Replaces each [text](url) with its text and spans that text as a link, last match first
    @JvmStatic
    fun linkifyUrls(text: SpannableStringBuilder) {
        Regex(URL_PATTERN).findAll(text).sortedByDescending { it.range.first }.forEach { match: MatchResult ->
            val usernameTag = match.groups[1]!!
            val urlTag = match.groups[2]!!
            val matchedRange = match.range.first
            val urlString = usernameTag.range

            // For "[ab](x)" at offset 0, range.count() is 7, so characters 0 to 7 become "ab". The
            // span then covers 0 to 2, the label's length.
            text.replace(matchedRange, matchedRange + match.range.count(), usernameTag.value)
            text.setSpan(URLSpan(urlTag.value), matchedRange, matchedRange + urlString.count(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    // Spans each e-mail address as a mailto: link
    @JvmStatic
    fun linkifyEmails(text: SpannableStringBuilder) {
        Patterns.EMAIL_ADDRESS.toRegex().findAll(text).sortedByDescending { it.range.first }.forEach { match ->
            val matchedRange = match.range.first
            // The match is replaced by its own value, so the text stays the same and only the
            // mailto span is new.
            text.replace(matchedRange, matchedRange + match.range.count(), match.value)
            text.setSpan(URLSpan("mailto:${match.value}"), matchedRange, matchedRange + match.value.count(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
