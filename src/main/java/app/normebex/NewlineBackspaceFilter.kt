package app.normebex

import android.text.InputFilter
import android.text.Spanned

class NewlineBackspaceFilter(private val listener: NewlineListener) : InputFilter {
    interface NewlineListener {
        fun onNewlineBackspace()
    }

    // A newline typed at the very end right after another newline is swallowed and reported
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val sourceString = source?.toString() ?: ""
        if (sourceString == "\n" &&
            dest?.length == dend &&
            dstart == dend &&
            dest.endsWith("\n")
        ) {
            listener.onNewlineBackspace()
            // Returning an empty string drops the typed newline.
            return ""
        }

        // Null keeps the input unchanged.
        return null
    }
}
