/*
 * Builds the LocationCategory GraphQL query as an n4.a1_2 whose overrides supply the response
 * adapter, the operation id, the query text, the variable writer and the root field. The query
 * text is assembled at compile time from this class's own head plus the shared
 * FEED_SIZE_VARIABLES, FEED_ITEM_FEED_SELECTION and fragment definitions. The alias location in
 * that text is also the key the response adapter is built with, so the two must change together.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.adapter2.LocationInputAdapter
import app.schema.FieldKeys
import app.schema.LocationInput2
import app.schema.PhotoSize

/**
 * A location category's feed within radius of center, paged by before and limit (the form
 * FeedRepositoryImpl.getNearbyFeed builds; app.graphql2.LocationCategoryQuery holds the selections of another version).
 */
data class LocationCategoryQuery(
    val slug: String,
    val center: LocationInput2,
    val radius: Double,
    val before: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val sizeSeriesCoverM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val asUser: n4.y0_2<String?>,
    val asPage: n4.y0_2<String?>,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : n4.a1_2<LocationCategoryQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    /**
     * The operation id is the same plain text as name() and as the operation name in DOCUMENT.
     */
    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    /**
     * Writes slug, center and radius unconditionally, because the document declares them non-null.
     * Each writer.name(...) result is passed straight to toJson as the writer for that key. limit
     * is written only when it is an n4.y0_2.c_2; otherwise the key is left out.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        Adapters.StringAdapter.toJson(writer.name("slug"), customScalarAdapters, slug)
        Adapters.obj(LocationInputAdapter).toJson(writer.name("center"), customScalarAdapters, center)
        Adapters.DoubleAdapter.toJson(writer.name("radius"), customScalarAdapters, radius)
        if (limit is n4.y0_2.c_2<*>) Adapters.NullableIntAdapter.toJson(writer.name("limit"), customScalarAdapters, limit.a as Int?)
        // The eight sizes go as a list, by position rather than by name, so reordering the list
        // changes which value lands in which slot.
        writeFeedVariables(writer, customScalarAdapters, before, asUser, asPage,
            listOf(sizeSeriesCoverM, sizeProfilePhotoS, sizeProfilePhotoM, sizeProfileCoverS, sizeProfileCoverM, sizePhotoM, sizeCommentPhotoM, sizePostTeaserM))
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "LocationCategory"

    /** location is null when the slug names no category. */
    data class Data(val location: IdFeed?) : n4.a1_2.a_2

    companion object {
        const val OPERATION_ID: String = "LocationCategory"

        const val DOCUMENT: String =
            "query LocationCategory(\$slug: String!, \$center: LocationInput!, \$radius: Float!, \$limit: Int, \$before: ID, \$asUser: ID, \$asPage: ID, $FEED_SIZE_VARIABLES) { location: location_category(slug: \$slug, center: \$center, radius: \$radius) { id $FEED_ITEM_FEED_SELECTION } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        /**
         * The key "location" must match the alias in DOCUMENT's selection location:
         * location_category(...).
         */
        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(IdFeedDataAdapter("location", ::Data, Data::location), false)

        private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(emptyList<Any>()).c()
    }
}
