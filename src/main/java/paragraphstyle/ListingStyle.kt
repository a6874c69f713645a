package paragraphstyle

import androidx.annotation.DrawableRes

/**
 * The listing styles a composer paragraph can take: the prefix text a listing block stores for
 * its style ([BlockListingType.text]) and the icon of the style's button in the composer bar.
 */
object ListingStyle {
    /** Number, the style the composer names and the one a new listing block starts with ("1"). */
    enum class BlockListingType(val text: String?, @DrawableRes val icon: Int?) {
        Number("1", null),
    }
}
