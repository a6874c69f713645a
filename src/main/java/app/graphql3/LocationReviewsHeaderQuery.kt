/*
 * Describes a GraphQL query that loads one location by id together with its reviews, read through
 * LocationWithReviewsFragment. The three constructor properties are the query's variables. Writing
 * them is handed to UserPhotoVariablesAdapter. Parsing the reply goes through ResponseAdapter, and
 * the field tree comes from LocationQuery3's locationSelections. OPERATION_DOCUMENT holds the
 * query text with every fragment it needs written inline after it.
 */
package app.graphql3

import app.feed12.LocationWithReviewsFragment
import app.graphql.adapter.LocationOptionalAdapter
import app.graphql.adapter.UserPhotoVariablesAdapter
import app.graphql2.LocationQuery3
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * id picks the location. sizeProfilePhotoS sizes both the location's first photo and each review
 * creator's profile photo. sizePhotoM sizes only the photos attached to reviews.
 */
data class LocationReviewsHeaderQuery(
    val id: String,
    val sizeProfilePhotoS: PhotoSize,
    val sizePhotoM: PhotoSize
    ) : n4.a1_2<LocationReviewsHeaderQuery.Data> {
  /**
   * Returns one fixed string that is the same for every instance, whatever its variables hold.
   */
  override fun b(): String = "ba92dc52225d101d561441074e788eca5c9bc18be45d57e31f26a678d448e390"

  override fun c(): String = OPERATION_DOCUMENT

  override fun name(): String = "LocationReviewsHeader"

  /**
   * Passes this whole instance and the withDefaultValues flag through unchanged, so the variables
   * are read from the properties by name.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaultValues: Boolean) {
    UserPhotoVariablesAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun a(): n4.a_2<Data> = ResponseAdapter

  override fun e(): n4.r_2 = RootField

  /**
   * location is nullable, so a reply without a location for the given id still parses into Data.
   */
  data class Data(
    val location: Location?
  ) : n4.a1_2.a_2

  data class Location(
    val __typename: String,
    val locationWithReviewsFragment: LocationWithReviewsFragment
  )

  companion object {
    /**
     * The getter has no backing field and returns the same literal on every access. reviews is
     * selected twice, for count in LocationFragment and again in LocationWithReviewsFragment.
     * Under standard GraphQL field merging these combine into one object, giving at most four
     * reviews plus the single review field.
     */
    val OPERATION_DOCUMENT: String
      get() =
          "query LocationReviewsHeader(\$id: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizePhotoM: PhotoSize!) { location(id: \$id) { __typename ...LocationWithReviewsFragment } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment ReviewLocationFragment on ReviewLocation { id stat_target status content created_time rating auth { can_feedback can_delete can_edit } creator { __typename ...UserOnAccountShortWithProfilePhotoFragment } photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment LocationWithReviewsFragment on Location { __typename ...LocationFragment reviews { count range(limit: 4) { data { __typename ...ReviewLocationFragment } } } review { __typename ...ReviewLocationFragment } }"

    private val ResponseAdapter: n4.a_2<Data> =
        n4.b_2.d(LocationOptionalAdapter, false)

    /**
     * The root is named "data" and typed with FieldKeys.queryType, which matches this operation
     * being a query.
     */
    private val RootField: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
          .e(LocationQuery3.INSTANCE.locationSelections)
          .c()
  }
}
