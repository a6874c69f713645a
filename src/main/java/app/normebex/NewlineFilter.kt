/*
 * Keeps line breaks out of a single-line entry. A newline typed at the end, with no text selected,
 * is dropped and reported. A newline typed anywhere else is dropped silently.
 */
package app.normebex

import android.text.InputFilter
import android.text.Spanned
import text.regex.replaceRegexMatches

class NewlineFilter(
    private val listener: EmptyInputListener
) : InputFilter {
    interface EmptyInputListener {
        fun onEmptyInput()
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // A null source is treated as an empty string, so it never matches the newline cases.
        val sourceString = source?.toString() ?: ""
        val atEnd = dest?.length == dend
        val isEmpty = dstart == dend
        if (sourceString == "\n" && atEnd && isEmpty) {
            listener.onEmptyInput()
            return ""
        }

        // Returning an empty string drops the keystroke, while returning null keeps the source as
        // typed.
        if (sourceString == "\n" && !atEnd) {
            return ""
        }

        // Strip line breaks from pasted or typed text
        return source?.replaceRegexMatches(Regex("(\r?\n)+")) {
            clearText(it)
        }
    }

    /**
     * Always empty, so each matched run of line breaks is removed outright.
     */
    private fun clearText(text: CharSequence) = ""
}
