/*
 * Describes the SeriesOrigin GraphQL query, which fetches one series by id and reads it through
 * NorteViaFragment, with the cover photo size chosen by the caller. d passes the instance to
 * SeriesCoverInputWriter.write to write the two variables. The shared companion adapter and field
 * tree are what a and e return.
 */
package app.graphql3

import app.feed12.NorteViaFragment
import app.graphql.adapter.SeriesAdapter7
import app.graphql.adapter.SeriesCoverInputWriter
import app.graphql2.SeriesQuery3
import app.schema.FieldKeys
import app.schema.PhotoSize

class SeriesOriginQuery(seriesId: String, sizeSeriesCoverM: PhotoSize) : n4.a1_2<SeriesOriginQuery.Data> {
  /**
   * Sent as the non-null ID argument of series(id:).
   */
  val seriesId: String = seriesId

  /**
   * Used only for the sizeM cover photo in NorteViaFragment.
   */
  val sizeSeriesCoverM: PhotoSize = sizeSeriesCoverM

  // Operation id
  override fun b(): String = "9c2342ab4daaa2ce310d103362a00a8525d3110dd970e8276fbb615db80148a2"

  override fun toString(): String =
      "SeriesOriginQuery(seriesId=$seriesId, sizeSeriesCoverM=$sizeSeriesCoverM)"

  /**
   * Example: if seriesId hashes to 3 and the size to 4, the result is 3 * 31 + 4 = 97.
   */
  override fun hashCode(): Int = seriesId.hashCode() * 31 + sizeSeriesCoverM.hashCode()

  override fun equals(other: Any?): Boolean =
      other is SeriesOriginQuery && other.seriesId == seriesId && other.sizeSeriesCoverM ==
      sizeSeriesCoverM

  // Adapter of the response data
  override fun a(): n4.a_2<Data> = adapter

  // Writes the operation variables
  override fun d(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    activateDefaultValues: Boolean,
  ) = SeriesCoverInputWriter.write(writer, this, customScalarAdapters, activateDefaultValues)

  /**
   * The same name follows the query keyword in document().
   */
  override fun name(): String = "SeriesOrigin"

  // GraphQL document
  override fun c(): String = document()

  // Root field "data" with its selections
  override fun e(): n4.r_2 = responseFields

  /**
   * series is nullable, so callers have to handle a reply without one.
   */
  data class Data(
    val series: Series?,
  ) : n4.a1_2.a_2

  data class Series(
    val __typename: String,
    val norteViaFragment: NorteViaFragment,
  )

  companion object {
    private val adapter: n4.a_2<Data> = n4.b_2.d(SeriesAdapter7, false)

    /**
     * Built once from the data field of FieldKeys.queryType and the selections in
     * SeriesQuery3.INSTANCE.
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType)
        .e(SeriesQuery3.INSTANCE.selections).c()

    fun document(): String =
        "query SeriesOrigin(${'$'}seriesId: ID!, ${'$'}sizeSeriesCoverM: PhotoSize!) { series(id: ${'$'}seriesId) { __typename ...NorteViaFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: ${'$'}sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }"
  }
}
