/*
 * Carries the variables for one page of a single location's feed and exposes them through the same
 * overrides as the other feed queries, each returning a value built once in the companion. Unlike
 * FeedQuery, limit here is a plain Int that DOCUMENT declares Int!, so every request must give a
 * page size, while beforeId stays optional. LocationPageInputWriter writes the variables, and
 * LocationFeedSelections supplies the matching selection tree.
 */
package app.graphql2

import app.feed12.FeedQueryData
import app.graphql.adapter.LocationAdapter
import app.graphql.adapter.LocationPageInputWriter
import app.graphql3.FEED_ITEM_FRAGMENT_DEFINITIONS
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * One page of a location's feed, paged by beforeId and limit. Variables as LocationPageInputWriter
 * writes them; selections from LocationFeedSelections.
 */
data class LocationFeedQuery(
    val locationId: String,
    val beforeId: n4.y0_2<String?>,
    val limit: Int,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizeSeriesCoverM: PhotoSize,
    val asUser: n4.y0_2<String?>,
    val asPage: n4.y0_2<String?>,
) : n4.a1_2<LocationFeedQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        LocationPageInputWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "LocationFeed"

    /** location is null for an unknown id. */
    data class Data(val location: Location2?) : n4.a1_2.a_2

    /**
     * locationId holds the id field that the query selects back next to the feed.
     */
    data class Location2(val locationId: String, val feed: Feed)

    data class Feed(val range: Range)

    data class Range(val before: String?, val data: List<Item>)

    data class Item(val __typename: String, val feedItemFragment: FeedQueryData)

    companion object {
        /**
         * The cursor is declared as $beforeId but passed to the before argument of range, and the
         * field selected back is still named before.
         */
        const val DOCUMENT: String =
            "query LocationFeed(\$locationId: ID!, \$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizeSeriesCoverM: PhotoSize!, \$asUser: ID, \$asPage: ID) { location(id: \$locationId) { id feed { range(before: \$beforeId, limit: \$limit) { before data { __typename ...FeedItemFragment } } } } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        /** SHA-256 of DOCUMENT. */
        const val OPERATION_ID: String = "6523a694ec3f91718324c6fc9ae99d4064528dff552a0440e059f1a83aebaaa1"

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(LocationAdapter, false)

        /**
         * Reads the lowercase instance field of LocationFeedSelections. Its locationSelections is
         * the location field, nested over id and feed.
         */
        private val rootField: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType).e(LocationFeedSelections.instance.locationSelections).c()
    }
}
