package resources

import com.meltatra.longtunman.R

/**
 * The language segment that AppUrlBuilder puts before a web path, from the app's localized strings.
 */
object StringRes {
    val languagePath = R.string.url__language_path
}
