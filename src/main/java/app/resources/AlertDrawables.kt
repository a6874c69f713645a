package app.resources

import com.meltatra.longtunman.R

/**
 * The snackbar backgrounds that AlertFactory.ButtonColor names: a solid blue and a solid red.
 */
object AlertDrawables {
    val blue = R.color.blue1
    val red = R.color.red
}
