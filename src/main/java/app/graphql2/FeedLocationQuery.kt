/*
 * Carries the variables for one page of feed items near a center point within a radius, under a
 * location feed mode, and hands the pieces of the request out through its overrides. Each override
 * returns an object built once in the companion and shared by all instances, except d, which
 * passes this whole object to NearbyVariablesWriter. DOCUMENT and rootField describe the same
 * query twice, once as text and once as the FeedLocationSelections tree, so a field or variable
 * changed in one must be changed in the other.
 */
package app.graphql2

import app.feed12.FeedQueryData
import app.graphql.adapter.FeedLocationAdapter
import app.graphql.adapter.NearbyVariablesWriter
import app.graphql3.FEED_ITEM_FRAGMENT_DEFINITIONS
import app.schema.FeedModeLocation
import app.schema.FieldKeys
import app.schema.LocationInput2
import app.schema.PhotoSize

/**
 * One page of the feed around a point, within radius, for a location feed mode. Variables as
 * NearbyVariablesWriter writes them; selections from FeedLocationSelections.
 */
data class FeedLocationQuery(
    val center: LocationInput2,
    val mode: FeedModeLocation,
    val radius: Double,
    val before: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val asUser: n4.y0_2<String?>,
    val asPage: n4.y0_2<String?>,
    val sizeCommentPhotoM: PhotoSize,
    val sizeSeriesCoverM: PhotoSize,
) : n4.a1_2<FeedLocationQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    /**
     * withDefaults goes through unchanged, and the writer must emit exactly the variable names
     * that DOCUMENT declares.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        NearbyVariablesWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "FeedLocation"

    data class Data(val feedLocation: FeedLocationData) : n4.a1_2.a_2

    data class FeedLocationData(val range: Range)

    data class Range(val before: String?, val data: List<DataItem>)

    data class DataItem(val __typename: String, val feedItemFragment: FeedQueryData)

    companion object {
        /**
         * radius is held as a Double and declared as Float!. The two spaces join the fragment
         * text, so ...FeedItemFragment resolves within one document.
         */
        const val DOCUMENT: String =
            "query FeedLocation(\$center: LocationInput!, \$mode: FeedModeLocation!, \$radius: Float!, \$before: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$asUser: ID, \$asPage: ID, \$sizeCommentPhotoM: PhotoSize!, \$sizeSeriesCoverM: PhotoSize!) { feed_location(mode: \$mode, center: \$center, radius: \$radius) { range(before: \$before, limit: \$limit) { before data { __typename ...FeedItemFragment } } } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        /** SHA-256 of DOCUMENT. */
        const val OPERATION_ID: String = "9c62d783705b3a29636dfb4d14f0d81ebe7d7828c0da0665b2e6788118d7fce3"

        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(FeedLocationAdapter, false)

        /**
         * Built when the companion loads. That reads FeedLocationSelections.INSTANCE, so the
         * static tree building of that class runs first.
         */
        private val rootField: n4.r_2 =
            n4.r_2.a_2("data", FieldKeys.queryType).e(FeedLocationSelections.INSTANCE.selections).c()
    }
}
