/*
 * Asks for one explore menu by id together with its cursor-paged feed, and reads the reply into
 * Data through IdFeedDataAdapter. DOCUMENT is assembled from the feed constants beside
 * IdFeedAdapter, so its aliases (nextCursor, items) are exactly the names those adapters read.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * An explore menu's feed, paged by before and limit (the form FeedRepositoryImpl.getExploreFeeds
 * builds; app.graphql2.ExploreMenuQuery holds the selections of another version).
 */
data class ExploreMenuQuery(
    val id: String,
    val before: n4.y0_2<String?>,
    val limit: n4.y0_2<Int?>,
    val asUser: n4.y0_2<String?>,
    val asPage: n4.y0_2<String?>,
    val sizeSeriesCoverM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizeProfileCoverS: PhotoSize,
    val sizeProfileCoverM: PhotoSize,
    val sizePhotoM: PhotoSize,
    val sizeCommentPhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
) : n4.a1_2<ExploreMenuQuery.Data> {
    override fun a(): n4.a_2<Data> = responseAdapter

    override fun b(): String = OPERATION_ID

    override fun c(): String = DOCUMENT

    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // id is declared ID! in DOCUMENT, so it is written on every request.
        Adapters.StringAdapter.toJson(writer.name("id"), customScalarAdapters, id)
        // limit is written only when it is an n4.y0_2.c_2, and then its value a is sent. Any other
        // form leaves the name out, so the request carries no limit.
        if (limit is n4.y0_2.c_2<*>) Adapters.NullableIntAdapter.toJson(writer.name("limit"), customScalarAdapters, limit.a as Int?)
        // zip pairs this list with FEED_SIZE_NAMES by position, so the order must stay the same:
        // the first value goes out as sizeSeriesCoverM and the eighth as sizePostTeaserM.
        writeFeedVariables(writer, customScalarAdapters, before, asUser, asPage,
            listOf(sizeSeriesCoverM, sizeProfilePhotoS, sizeProfilePhotoM, sizeProfileCoverS, sizeProfileCoverM, sizePhotoM, sizeCommentPhotoM, sizePostTeaserM))
    }

    override fun e(): n4.r_2 = rootField

    override fun name(): String = "ExploreMenu"

    /** exploreMenu is null for an unknown id. */
    data class Data(val exploreMenu: IdFeed?) : n4.a1_2.a_2

    companion object {
        const val OPERATION_ID: String = "ExploreMenu"

        const val DOCUMENT: String =
            "query ExploreMenu(\$id: ID!, \$limit: Int, \$before: ID, \$asUser: ID, \$asPage: ID, $FEED_SIZE_VARIABLES) { exploreMenu: explore_menu(id: \$id) { id $FEED_ITEM_FEED_SELECTION } }" + "  " + FEED_ITEM_FRAGMENT_DEFINITIONS

        /**
         * Reads the field named exploreMenu, the alias DOCUMENT gives to explore_menu, builds Data
         * from it, and writes it back through Data::exploreMenu.
         */
        private val responseAdapter: n4.a_2<Data> = n4.b_2.d(IdFeedDataAdapter("exploreMenu", ::Data, Data::exploreMenu), false)

        /**
         * Unlike the other feed queries here, built with an empty selection list.
         */
        private val rootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(emptyList<Any>()).c()
    }
}
