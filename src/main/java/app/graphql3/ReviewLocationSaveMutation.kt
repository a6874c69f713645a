/*
 * Describes a GraphQL mutation that saves a location review. An instance holds the four variables,
 * and serializeVariables passes them to ReviewWriter. The companion gives every instance the same
 * query text, response field tree and resolver. The reply is read into Data, which holds
 * ReviewLocationSaveResult, which in turn holds Location.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.LocationWithReviewsFragment
import app.graphql.adapter.ReviewLocationSaveAdapter
import app.graphql.adapter.ReviewWriter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.PhotoSize
import app.schema.ReviewLocationInput

/**
 * id is optional and review is required. The two PhotoSize values are not arguments of
 * review_location_save; only size selections inside the fragments read them.
 */
class ReviewLocationSaveMutation(
  val id: Optional2<String?>,
  val review: ReviewLocationInput,
  val sizeProfilePhotoS: PhotoSize,
  val sizePhotoM: PhotoSize
) : ContextState {
  override fun name(): String = "ReviewLocationSave"

  /**
   * A constant string that is the same for every instance, whatever the variables are.
   */
  override fun operationId(): String =
      "08523018bb9cbdb4b590269c00209105f40818738a52ccec4b7bfbaa5e87cfac"

  override fun document(): String = document

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
    // The whole instance is passed, so ReviewWriter reads the four properties itself, and
    // withDefaultValues is forwarded unchanged.
    ReviewWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun resolver(): Resolver<*> = adapter

  override fun responseFields(): ResponseField = responseField

  /**
   * id and review are compared structurally, but the PhotoSize values are compared by reference,
   * so they match only when both sides hold the same instance.
   */
  override fun equals(other: Any?): Boolean = other is ReviewLocationSaveMutation &&
      this.id == other.id &&
      this.review == other.review &&
      this.sizeProfilePhotoS === other.sizeProfilePhotoS &&
      this.sizePhotoM === other.sizePhotoM

  /**
   * Each step multiplies by 31 before adding the next hash, so the order of fields matters. With
   * hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810, and overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + review.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizePhotoM.hashCode()
    return result
  }

  override fun toString(): String = "ReviewLocationSaveMutation(id=$id, review=$review, sizeProfilePhotoS=$sizeProfilePhotoS, sizePhotoM=$sizePhotoM)"

  class Data(
    val review_location_save: ReviewLocationSaveResult
  ) : ContextState.ContextStateKey {
    override fun equals(other: Any?): Boolean = other is Data &&
        this.review_location_save == other.review_location_save

    override fun hashCode(): Int = review_location_save.hashCode()

    override fun toString(): String = "Data(review_location_save=$review_location_save)"
  }

  /**
   * Both fields are non-null and match the id and location selections of review_location_save in
   * the document.
   */
  class ReviewLocationSaveResult(
    val id: String,
    val location: Location
  ) {
    override fun equals(other: Any?): Boolean = other is ReviewLocationSaveResult &&
        this.id == other.id &&
        this.location == other.location

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + location.hashCode()
      return result
    }

    override fun toString(): String = "Review_location_save(id=$id, location=$location)"
  }

  /**
   * __typename sits beside the fragment data because the document selects it before spreading
   * LocationWithReviewsFragment.
   */
  class Location(
    val __typename: String,
    val locationWithReviewsFragment: LocationWithReviewsFragment
  ) {
    override fun equals(other: Any?): Boolean = other is Location &&
        this.__typename == other.__typename &&
        this.locationWithReviewsFragment == other.locationWithReviewsFragment

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + locationWithReviewsFragment.hashCode()
      return result
    }

    override fun toString(): String = 
        "Location(__typename=$__typename, locationWithReviewsFragment=$locationWithReviewsFragment)"
  }

  companion object {
    /**
     * The mutation itself selects only id and location, and every other field comes from the
     * appended fragments. $sizeProfilePhotoS sizes the location and creator photos, and
     * $sizePhotoM sizes the review photos. The range arguments cap location photos at one and
     * listed reviews at four.
     */
    val document: String =
        "mutation ReviewLocationSave(\$id: ID, \$review: ReviewLocationInput!, \$sizeProfilePhotoS: PhotoSize!, \$sizePhotoM: PhotoSize!) { review_location_save(id: \$id, review: \$review) { id location { __typename ...LocationWithReviewsFragment } } }  fragment PhotoFragment on Photo { src width height }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment ReviewLocationFragment on ReviewLocation { id stat_target status content created_time rating auth { can_feedback can_delete can_edit } creator { __typename ...UserOnAccountShortWithProfilePhotoFragment } photo { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } } }  fragment LocationWithReviewsFragment on Location { __typename ...LocationFragment reviews { count range(limit: 4) { data { __typename ...ReviewLocationFragment } } } review { __typename ...ReviewLocationFragment } }"

    /**
     * The root field is named data and uses the mutation type from Columns. Its selections come
     * from the INSTANCE in app.graphql2 rather than being built here.
     */
    private val responseField: ResponseField = ResponseField.ResponseFieldBuilder("data", Columns.accessors.mutationType).
        selections(app.graphql2.ReviewLocationSaveMutation.INSTANCE.selections).
        build()

    /**
     * Wraps ReviewLocationSaveAdapter once in Adapters.obj, and resolver() returns this same
     * object for every instance.
     */
    private val adapter: Resolver<*> = Adapters.obj(ReviewLocationSaveAdapter)
  }
}
