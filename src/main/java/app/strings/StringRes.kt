package app.strings

import com.meltatra.longtunman.R

/**
 * The names AnalyticsLogger gives its user properties and click events, kept in the app's strings.
 */
object StringRes {
    val fontSizeName = R.string.analytics__font_size
    val themeName = R.string.analytics__theme
    val intUserPropertyName = R.string.analytics__following_count
    val stringUserPropertyName = R.string.analytics__language
    val viewTagName = R.string.analytics__view_tag
    val viewPathName = R.string.analytics__view_path
    val viewClickEventName = R.string.analytics__view_click
}
