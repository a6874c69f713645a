/*
 * Defines a GraphQL query that finds points of interest within a radius of the location given by
 * id, and also fetches that location itself. The three constructor properties are the query
 * variables, which d passes with the writer to RadiusVariablesAdapter. The response adapter comes
 * from SearchLocationPoiAdapter, and the response fields come from the selections of
 * app.graphql2.SearchLocationPoiQuery.
 */
package app.graphql3

import app.feed12.LocationShortFragment
import app.graphql.adapter.RadiusVariablesAdapter
import app.graphql.adapter.SearchLocationPoiAdapter
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.a0_2
import app.coroutine.context.a1_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r_2
import r4.h_2

data class SearchLocationPoiQuery(
  val id: String,
  val radius: Double,
  val sizeProfilePhotoS: PhotoSize
) : a1_2<SearchLocationPoiQuery.Data> {
  override fun b(): String = OPERATION_ID

  override fun c(): String = QUERY_DOCUMENT

  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean
  ) {
    // All variable writing is delegated to this adapter; the document uses id both as the poi
    // argument and as the location id.
    RadiusVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun a(): a_2<Data> = adapter

  override fun name(): String = QUERY_NAME

  override
      fun e(): r_2 = Companion.responseFields

  data class Data(
    val search_location_poi: Search_location_poi,
    val location: Location1?
  ) : a1_2.a_2

  data class Search_location_poi(
    val range: Range
  )

  data class Range(
    val data: List<SearchItem>
  )

  /**
   * Only SearchItemLocationPOIData declares this non-null, so code holding a plain SearchItem must
   * null-check it.
   */
  interface SearchItem {
    val onSearchItemLocationPOI: OnSearchItemLocationPOI?
  }

  data class SearchItemLocationPOIData(
    val __typename: String,
    val id: String,
    override val onSearchItemLocationPOI: OnSearchItemLocationPOI
  ) : SearchItem

  data class OnSearchItemLocationPOI(
    val stat_target: String,
    val location: Location
  )

  data class Location(
    val __typename: String,
    val locationShortFragment: LocationShortFragment
  )

  /**
   * Same shape as Location, but it holds the top-level location field, the place looked up
   * directly by id.
   */
  data class Location1(
    val __typename: String,
    val locationShortFragment: LocationShortFragment
  )

  data class OtherData(
    val __typename: String,
    val id: String,
    override val onSearchItemLocationPOI: OnSearchItemLocationPOI?
  ) : SearchItem

  companion object {
    const val OPERATION_ID: String =
        "b61d02d7ef151800082ec79e031dd8c415ac2965f7eec4e6b131d9c8c536878a"

    /**
     * sizeProfilePhotoS is read only inside LocationShortFragment, where it selects the size of
     * the first photo (range limit 1). Both fragments follow the operation in this one string.
     */
    val QUERY_DOCUMENT: String
      get() = "query SearchLocationPoi(${'$'}id: ID!, ${'$'}radius: Float!, ${'$'}sizeProfilePhotoS: PhotoSize!) { search_location_poi(poi: ${'$'}id, radius: ${'$'}radius) { range { data { __typename id ... on SearchItemLocationPOI { stat_target location { __typename ...LocationShortFragment } } } } } location(id: ${'$'}id) { __typename ...LocationShortFragment } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }"

    private val adapter: a_2<Data> = b_2.d(SearchLocationPoiAdapter, false)

    const val QUERY_NAME: String = "SearchLocationPoi"

    /**
     * Built from the other class's selections under the key "data", so editing QUERY_DOCUMENT does
     * not change these fields.
     */
    private val responseFields: r_2 = r_2.a_2("data", FieldKeys.queryType)
        .e(app.graphql2.SearchLocationPoiQuery.INSTANCE.selections)
        .c()
  }
}
