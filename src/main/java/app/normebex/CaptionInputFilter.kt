package app.normebex

import android.text.InputFilter
import android.text.Spanned

class CaptionInputFilter(private val listener: NewlineListener) : InputFilter {
    /**
     * Returning null accepts the edit as typed. Returning a string puts it in place of the
     * inserted text.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        val insert = source?.toString().orEmpty()
        val deleteSource = dest?.subSequence(dstart, dend).toString()
        val isAtEnd = dest?.length == dend
        // With a selection, the insert replaces text, so the newline rule does not apply.
        val isSelectingText = dstart != dend
        // A line break typed at the end right after another one goes to the listener instead of the text
        if (insert == "\n" && isAtEnd && !isSelectingText && (dest ?: "").trimEnd('\u200B').endsWith("\n")) {
            listener.onNewline()
            return ""
        } else if (deleteSource == "\u200B" && dstart == 0) {
            // Keeps the leading zero-width space from being removed
            return "\u200B"
        }
        return null
    }

    interface NewlineListener {
        fun onNewline()
    }
}
