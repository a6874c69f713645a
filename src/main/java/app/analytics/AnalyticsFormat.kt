package app.analytics

import android.os.Bundle

/**
 * A Bundle filled by [block], as AnalyticsLogger builds its event parameters.
 */
inline fun buildBundle(block: Bundle.() -> Unit): Bundle = Bundle().apply(block)

/**
 * User property values as the text Firebase takes.
 */
object ValueFormatter {
    fun formatFloat(value: Float): String = value.toString()

    fun formatInt(value: Int): String = value.toString()
}
