package res

import com.meltatra.longtunman.R

/**
 * The drawables that the footer views name: the line between stacked footers.
 */
object Drawables {
    val footerDivider = R.drawable.footer_divider
}
