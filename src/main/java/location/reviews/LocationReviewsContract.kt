package location.reviews

import app.feed12.LocationWithReviewsFragment
import app.menu.LocationReviewMenu
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the location reviews screen asks of its view model: the location with its reviews, and a
 * review as the options menu takes it.
 */
interface LocationReviewsContract {
    fun getLocationState(): MutableStateFlow<LocationWithReviewsFragment?>

    fun findReview(reviewId: String): LocationReviewMenu.ReviewData?
}
