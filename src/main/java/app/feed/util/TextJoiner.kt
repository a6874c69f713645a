package app.feed.util

import android.widget.TextView

/**
 * Shows several short texts in one TextView, separated by a middle dot.
 */
object TextJoiner {
    fun join(textView: TextView, vararg parts: String) {
        textView.text = parts.joinToString(" · ")
    }
}
