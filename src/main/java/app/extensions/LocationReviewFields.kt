package app.extensions

import android.net.Uri
import app.feed12.LocationFragment
import app.feed12.LocationWithReviewsFragment
import app.feed12.ReviewLocationFragment
import com.branotix.util.photo.PhotoInfo

/*
 * What the location reviews screen reads off a location with its reviews (the location's own
 * fields live in its location fragment) and off a review.
 */

/** The location's permissions for the signed-in user. */
val LocationWithReviewsFragment.auth: LocationFragment.Auth?
    get() = locationFragment.auth

fun LocationWithReviewsFragment.locationId(): String = locationFragment.locationShortFragment.id

fun LocationWithReviewsFragment.locationName(): String = locationFragment.locationShortFragment.name

fun LocationWithReviewsFragment.ratingMean(): Double = locationFragment.review_summary.rating_mean

fun LocationWithReviewsFragment.ratingCount(): Int = reviews.count

fun LocationWithReviewsFragment.statTarget(): String = locationFragment.locationShortFragment.stat_target

/** The review's photo in its M size, or null when the review has none. */
fun ReviewLocationFragment.reviewPhotoInfo(): PhotoInfo? = photo?.let {
    val sizeM = it.sizeM.photoFragment
    PhotoInfo(it.id, Uri.parse(sizeM.src), it.pixelate, sizeM.width, sizeM.height)
}
