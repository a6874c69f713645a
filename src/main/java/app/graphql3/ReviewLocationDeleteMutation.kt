/*
 * Describes a GraphQL mutation that calls review_location_delete with one review id. It reads back
 * the review's fields through ReviewLocationFragment, plus its location through LocationFragment.
 * The data class carries the three variables, and its overrides return the name, text, persisted
 * id, response adapter and root field and write the variables. The companion builds the shared
 * values once.
 */
package app.graphql3

import app.feed12.LocationFragment
import app.feed12.ReviewLocationFragment
import app.graphql.adapter.ReviewLocationDeleteAdapter
import app.graphql.adapter.ReviewInputAdapter2
import app.schema.Columns
import app.schema.PhotoSize

/**
 * reviewId is a non-null String to match the required ID! variable; only two photo sizes appear
 * because the selected fragments reference no other size variables.
 */
public data class ReviewLocationDeleteMutation(
  public val reviewId: String,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizePhotoM: PhotoSize,
) : n4.r0_2<ReviewLocationDeleteMutation.Data> {
  /**
   * Matches the operation name written after "mutation" in queryText.
   */
  override fun name(): String = "ReviewLocationDelete"

  // Operation document
  override fun c(): String = ReviewLocationDeleteQueryText.queryText()

  // Persisted operation id
  override fun b(): String = "556bc4c69cbe29f33af76e16b852d10bc6c8aba527925c06faf0eacf0f4fcde6"

  // Response adapter
  override fun a(): n4.a_2<Data> = ReviewLocationDeleteQueryText.responseAdapter

  // Writes the operation variables
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      withDefaults: Boolean) {
    // Passes this whole instance to ReviewInputAdapter2 and forwards withDefaults unchanged.
    ReviewInputAdapter2.write(writer, this, customScalarAdapters, withDefaults)
  }

  // Root "data" field with its selections
  override fun e(): n4.r_2 = ReviewLocationDeleteQueryText.dataField

  public data class Data(
    public val review_location_delete: Review_location_delete,
  ) : n4.r0_2.a_2

  /**
   * Mirrors the mutation result: __typename and the ReviewLocationFragment fields sit beside the
   * nested location selection.
   */
  public data class Review_location_delete(
    public val __typename: String,
    public val location: Location,
    public val reviewLocationFragment: ReviewLocationFragment,
  )

  /**
   * Holds the location's type name together with its LocationFragment fields.
   */
  public data class Location(
    public val __typename: String,
    public val locationFragment: LocationFragment,
  )

  public companion object ReviewLocationDeleteQueryText {
    /**
     * Built from app.graphql2.ReviewLocationDeleteMutation.INSTANCE.rootSelections under the
     * mutation root type from Columns, where the activities query uses FieldKeys.queryType.
     */
    private val dataField: n4.r_2 =
        n4.r_2.a_2("data", Columns.mutationType).e(app.graphql2.ReviewLocationDeleteMutation.INSTANCE.rootSelections).c()

    private val responseAdapter: n4.a_2<Data> = n4.b_2.d(ReviewLocationDeleteAdapter, false, 1, null)

    /**
     * sizeProfilePhotoS sizes both the review creator's photo and the location's first photo;
     * sizePhotoM sizes the review's own photo.
     */
    public fun queryText(): String =
        "mutation ReviewLocationDelete(${'$'}reviewId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { review_location_delete(id: ${'$'}reviewId) { __typename ...ReviewLocationFragment location { __typename ...LocationFragment } } }  fragment UserOnAccountShortFragment on User { id name verified_time }  fragment PhotoFragment on Photo { src width height }  fragment UserOnAccountShortWithProfilePhotoFragment on User { __typename ...UserOnAccountShortFragment alias profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } }  fragment ReviewLocationFragment on ReviewLocation { id stat_target status content created_time rating auth { can_feedback can_delete can_edit } creator { __typename ...UserOnAccountShortWithProfilePhotoFragment } photo { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } } }  fragment LocationShortFragment on Location { id stat_target status coordinate { latitude longitude } name bookmark { action } photos { range(limit: 1) { data { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } } } } share { url } auth { can_feedback can_edit } categories { range { data { id name } } } page { id } }  fragment LocationFragment on Location { __typename ...LocationShortFragment address is_local review_summary { rating_mean } reviews { count } review { id } tel website auth { can_engage can_claim can_unclaim } page { id name auth { can_inbox_read can_follow } follow { action } } }"
  }
}
