package app.graphql3

import app.feed12.ReviewLocationFragment
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.graphql.adapter.LocationAdapter2
import app.graphql.adapter.PhotoListVariablesAdapter
import app.coroutine.context.d

@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
data class LocationReviewsQuery(
  val locationId: String,
  val beforeId: n4.y0_2<String?>,
  val limit: Int,
  val sizeProfilePhotoS: PhotoSize,
  val sizePhotoM: PhotoSize,
) : n4.a1_2<LocationReviewsQuery.Data> {
  /**
   * Literal operation id that is not computed from DOCUMENT, so editing the query does not change
   * it.
   */
  override fun b(): String =  "a0a3b420f7111d5e3f845c8703037e8068f53d72064543081f494138896b7970"

  override fun c(): String = DOCUMENT

  /**
   * limit is Int! in the query and a plain Int here, so it is always sent. Only beforeId is
   * optional.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    PhotoListVariablesAdapter.write(writer = writer, value = this,
        customScalarAdapters = customScalarAdapters, withDefaultValues = withDefaults)
  }

  override fun a(): n4.a_2<Data> = ADAPTER

  override fun e(): n4.r_2 = ROOT_FIELD

  override fun name(): String = "LocationReviews"

  /**
   * location is nullable, so callers must handle a null location.
   */
  data class Data(
    val location: Location?,
  ) : n4.a1_2.a_2

  data class Reviews(
    val count: Int,
    val range: Range,
  )

  data class Range(
    val before: String?,
    val data: List<Data1>,
  )

  data class Data1(
    val `__typename`: String,
    val reviewLocationFragment: ReviewLocationFragment,
  )

  data class Location(
    val id: String,
    val reviews: Reviews,
  )

  companion object {
    // Response adapter wrapped once as an unbuffered object adapter
    private val ADAPTER: n4.a_2<Data> = LocationAdapter2.d()

    private val ROOT_FIELD: n4.r_2 =
        n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.LocationReviewsQuery.INSTANCE.selections).c()

    /**
     * ReviewLocationFragment spreads UserOnAccountShortWithProfilePhotoFragment, which spreads
     * UserOnAccountShortFragment and PhotoFragment. All of these must stay defined here, and
     * sizeProfilePhotoS and sizePhotoM are declared because those fragments read them.
     */
    val DOCUMENT: String
      get() = "query LocationReviews(\$locationId: ID!, \$beforeId: ID, \$limit: Int!, \$sizeProfilePhotoS: PhotoSize!, \$sizePhotoM: PhotoSize!) { location(id: \$locationId) { id reviews { count range(limit: \$limit, before: \$beforeId) { before data { __typename ...ReviewLocationFragment } } } } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment ReviewLocationFragment on ReviewLocation { id stat_target status content created_time rating auth { can_feedback can_delete can_edit } creator { __typename ...UserOnAccountShortWithProfilePhotoFragment } photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }"
  }
}
