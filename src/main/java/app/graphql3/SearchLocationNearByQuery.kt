/*
 * Describes a nearby location search request. The constructor holds the query variables, and the
 * companion object supplies the query text, a prebuilt selection operation and a response adapter,
 * which the overrides hand out. Variables are written by NearbySearchInputAdapter. Responses are
 * read through SearchLocationAdapter2 into the nested Data, Search_location, Range and Data1
 * classes.
 */
package app.graphql3

import app.feed12.SearchLocationItem
import app.graphql.adapter.NearbySearchInputAdapter
import app.graphql.adapter.SearchLocationAdapter2
import app.graphql2.SearchLocationQuery
import app.schema.FieldKeys
import app.schema.LocationInput2
import app.schema.PhotoSize
import app.schema.SearchLocationScope

/**
 * center, scope and radius pick the search area, beforeId and limit go to range, and
 * sizeProfilePhotoS only sets the photo size requested inside the fragments.
 */
data class SearchLocationNearByQuery(
    val center: LocationInput2, val scope: SearchLocationScope,
    val radius: Double ,
    val beforeId: n4.y0_2<String?>,
    val limit: Int,
    val sizeProfilePhotoS: PhotoSize
) : n4.a1_2<SearchLocationNearByQuery.Data> {
    data class Data (
        val search_location: Search_location
    ) : n4.a1_2.a_2
    data class Search_location(
        val range: Range)
    data class Range(
        val before: String?,
        val data: List<Data1>
    )
    /**
     * Each item keeps its __typename beside the parsed fragment, and the document asks for
     * location details only on items of type SearchItemLocationPOI.
     */
    data class Data1(
        val __typename: String,
        val searchItemLocationFragment: SearchLocationItem,
    )
    override fun name(): String = "SearchLocationNearBy"
    override fun b(): String = "5871a40c4a5d1ed45909eaa5336c45811739f665db1a3c32d87f8fbcc0ff7f04"
    override fun c(): String = document()
    override fun e(): n4.r_2 = operation
    companion object {
        /**
         * Built once for the class, this reuses the root selections of SearchLocationQuery under a
         * data field of the query type.
         */
        private val operation: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
            .e(SearchLocationQuery.INSTANCE.rootSelections)
            .c()
        /**
         * All four fragments must stay in the text, since SearchItemLocationFragment spreads
         * LocationFragment, which spreads LocationShortFragment, which spreads PhotoFragment.
         */
        fun document(): String =
            "query SearchLocationNearBy(\$center: PointInput!, \$scope: SearchLocationScope!, \$radius: Float!, \$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!) { search_location(scope: \$scope, center: \$center, radius: \$radius) { range(before: \$beforeId, limit: \$limit) { before data { __typename ...SearchItemLocationFragment } } } } " +
                    " fragment PhotoFragment on Photo { src width height } " +
                    " fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } } " +
                    " fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } } " +
                    " fragment SearchItemLocationFragment on SearchItem { __typename id stat_target ... on SearchItemLocationPOI { location { __typename ...LocationFragment } } }"
        private val defaultAdapters: n4.a_2<Data> = n4.b_2.d(SearchLocationAdapter2)
    }
    override fun a(): n4.a_2<Data> = defaultAdapters
    /**
     * The whole instance and the withDefaults flag are passed unchanged to the adapter, which
     * writes the variables.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) =
        NearbySearchInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
}
