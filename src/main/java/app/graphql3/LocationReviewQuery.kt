/*
 * Describes the LocationReview GraphQL query, which fetches the review of the location with the
 * given id and requests its photos at the two sizes passed in. The three constructor values are
 * the query's variables. d() hands them to PhotoInputWriter for writing, while a(), c() and e()
 * return the adapter, document text and root field held once in the companion object. Data,
 * Location and Review follow the nesting of the response, and both location and review may be
 * absent.
 */
package app.graphql3

import app.feed12.ReviewLocationFragment
import app.graphql.adapter.LocationWrapperAdapter3
import app.graphql.adapter.PhotoInputWriter
import app.graphql2.ReviewLocationQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.d

class LocationReviewQuery(
  val id: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizePhotoM: PhotoSize,
) : n4.a1_2<LocationReviewQuery.Data> {
  override fun a(): n4.a_2<Data> = adapter

  /**
   * The returned string is a constant and does not depend on id or either size, so every instance
   * returns the same value.
   */
  override fun b(): String = "7ac32877292e5e890e7e38921bc8304957a26c51ac2eef08e63add81de4dbbe0"

  override fun c(): String = document

  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    isEncodeVariables: Boolean,
  ) {
    // Writing the three variables is delegated to PhotoInputWriter, which receives this object
    // together with the scalar adapters and the encode flag unchanged.
    PhotoInputWriter.writePhotoInput(writer, this, customScalarAdapters,
        isEncodeVariables)
  }

  override fun e(): n4.r_2 = rootField

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LocationReviewQuery) return false
    if (id != other.id) return false
    // Sizes are compared by reference with !==, so two queries are equal only when they hold the
    // very same PhotoSize instances as well as an equal id.
    if (sizeProfilePhotoS !== other.sizeProfilePhotoS) return false
    if (sizePhotoM !== other.sizePhotoM) return false
    return true
  }

  override fun hashCode(): Int {
    // Folds the fields in declaration order with multiplier 31; for example, field hashes 1, 2 and
    // 3 give (31*1+2)*31+3 = 1026.
    var result = id.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizePhotoM.hashCode()
    return result
  }

  override fun name(): String = "LocationReview"

  override fun toString(): String =
      "LocationReviewQuery(id=$id, sizeProfilePhotoS=$sizeProfilePhotoS, sizePhotoM=$sizePhotoM)"

  class Data(
    val location: Location?,
  ) : n4.a1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (location != other.location) return false
      return true
    }

    /**
     * A missing location hashes to 0, and equals treats two null locations as equal, so all such
     * Data values agree.
     */
    override fun hashCode(): Int = location?.hashCode() ?: 0

    override fun toString(): String = "Data(location=$location)"
  }

  class Location(
    val review: Review?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Location) return false
      if (review != other.review) return false
      return true
    }

    override fun hashCode(): Int = review?.hashCode() ?: 0

    override fun toString(): String = "Location(review=$review)"
  }

  class Review(
    val __typename: String,
    val reviewLocationFragment: ReviewLocationFragment,
  ) {
    /**
     * The type name and the fragment must both match; the same fragment under a different
     * __typename counts as a different Review.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Review) return false
      if (__typename != other.__typename) return false
      if (reviewLocationFragment != other.reviewLocationFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + reviewLocationFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Review(__typename=$__typename, reviewLocationFragment=$reviewLocationFragment)"
  }

  companion object {
    private val adapter: n4.a_2<Data> = LocationWrapperAdapter3.d()

    /**
     * Built once when the companion initialises, from the field name data, the query root type key
     * and the selections that ReviewLocationQuery in app.graphql2 defines.
     */
    private val rootField: n4.r_2 =
        n4.r_2.a_2("data", FieldKeys.queryType).e(app.graphql2.ReviewLocationQuery.INSTANCE.selections).c()

    /**
     * All three variables are declared non-null. $sizeProfilePhotoS reaches only the creator's
     * profile photo (sizeS), and $sizePhotoM only the review's own photo (sizeM). The fragments
     * follow the operation in the same string.
     */
    val document: String
      get() =
        "query LocationReview(\$id: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizePhotoM: PhotoSize!) { location(id: \$id) { review { __typename ...ReviewLocationFragment } } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment ReviewLocationFragment on ReviewLocation { id stat_target status content created_time rating auth { can_feedback can_delete can_edit } creator { __typename ...UserOnAccountShortWithProfilePhotoFragment } photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }"
  }
}
