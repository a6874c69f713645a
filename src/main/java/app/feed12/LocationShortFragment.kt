/*
 * Holds a short location record as immutable nested data classes; coordinate, bookmark, photos,
 * share, auth and page may be null, while categories must always be given.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.BookmarkAction
import app.schema.LocationStatusEnum

/**
 * Equality and hashCode are generated from all eleven constructor properties, nested lists
 * included, so two instances match only when every field matches.
 */
data class LocationShortFragment(
    val id: String,
    val stat_target: String,
    val status: LocationStatusEnum,
    val coordinate: Coordinate?,
    val name: String,
    val bookmark: Bookmark?,
    val photos: Photos?,
    val share: Share?,
    val auth: Auth?,
    val categories: Categories,
    val page: Page?,
):ContextStatus.ContextStatusKey{
    data class Data1(
        val id: String,
        val name: String
    )

    data class SizeS(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class Data(
        val id: String,
        val pixelate: String,
        val sizeS: SizeS
    )


    /**
     * Categories and Photos each wrap a range whose data list holds the entries: Range1 holds
     * Data1 categories, Range holds Data photos.
     */
    data class Categories(
        val range: Range1
    )

    data class Range1(
        val data: List<Data1>
    )

    data class Coordinate(
        val latitude: Double,
        val longitude: Double
    )

    /**
     * The url can be null even when a Share object is present.
     */
    data class Share(
        val url: String?
    )

    data class Auth(
        val can_feedback: Boolean,
        val can_edit: Boolean
    )

    data class Bookmark(
        val action: BookmarkAction
    )

    data class Photos(
        val range: Range
    )

    data class Range(
        val data: List<Data>
    )

    data class Page(
        val id: String
    )
}
