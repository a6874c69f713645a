/*
 * Extension properties over the location fragments. Identity, name, coordinates, cover,
 * categories, bookmark, share link and the feedback and edit rights are read through the private
 * short accessor from the nested short fragment. Claim rights, page, address, phone and rating
 * come from the location fragment itself. Nothing is cached, so each read walks the fragment
 * again.
 */
package locationutil

import app.feed12.LocationFragment
import app.feed12.LocationShortFragment
import app.feed12.LocationWithReviewsFragment
import app.schema.BookmarkAction

/**
 * What the location detail feed reads of a location with its reviews, each from the part of the
 * fragment that holds it.
 */
private val LocationWithReviewsFragment.short: LocationShortFragment
    get() = locationFragment.locationShortFragment

/**
 * Unlike the others, this one takes a plain LocationFragment, not one with reviews.
 */
val LocationFragment.idOf: String get() = locationShortFragment.id

val LocationWithReviewsFragment.locationIdOf: String get() = short.id

val LocationWithReviewsFragment.nameOf: String get() = short.name

val LocationWithReviewsFragment.statTargetOf: String get() = short.stat_target

val LocationWithReviewsFragment.locationOf: LocationShortFragment.Coordinate? get() = short.coordinate

/**
 * Null when the location has no coordinate; the same holds for longitudeOf, and both read the
 * object locationOf returns.
 */
val LocationWithReviewsFragment.latitudeOf: Double? get() = short.coordinate?.latitude

val LocationWithReviewsFragment.longitudeOf: Double? get() = short.coordinate?.longitude

/** The first of the location's photos, its cover. */
val LocationWithReviewsFragment.photoOf: LocationShortFragment.Data? get() = short.photos?.range?.data?.firstOrNull()

/**
 * One name per category, in the order the range holds them; an empty range gives an empty list.
 */
val LocationWithReviewsFragment.categoriesOf: List<String> get() = short.categories.range.data.map { it.name }

val LocationWithReviewsFragment.bookmarkActionOf: BookmarkAction? get() = short.bookmark?.action

val LocationWithReviewsFragment.urlOf: String? get() = short.share?.url

/**
 * A missing auth block counts as not allowed, here and in the edit check below.
 */
val LocationWithReviewsFragment.canFeedbackOf: Boolean get() = short.auth?.can_feedback ?: false

val LocationWithReviewsFragment.canEditOf: Boolean get() = short.auth?.can_edit ?: false

/**
 * The claim rights read the location fragment's own auth, a different block from the one the
 * feedback and edit checks read; a missing block again gives false.
 */
val LocationWithReviewsFragment.canClaimOf: Boolean get() = locationFragment.auth?.can_claim ?: false

val LocationWithReviewsFragment.canUnClaimOf: Boolean get() = locationFragment.auth?.can_unclaim ?: false

val LocationWithReviewsFragment.pageOf: LocationFragment.Page? get() = locationFragment.page

val LocationWithReviewsFragment.addressOf: String? get() = locationFragment.address

val LocationWithReviewsFragment.telOf: String? get() = locationFragment.tel

val LocationWithReviewsFragment.ratingMeanOf: Double get() = locationFragment.review_summary.rating_mean
