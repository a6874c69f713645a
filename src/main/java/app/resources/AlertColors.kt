package app.resources

import com.meltatra.longtunman.R

/**
 * The colour AlertFactory gives an alert's highlighted button.
 */
object AlertColors {
    val highlightedButton = R.color.primary_accent
}
