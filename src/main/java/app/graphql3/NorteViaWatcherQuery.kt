/*
 * Describes the NorteViaWatcher GraphQL query, which fetches one series by id and returns its
 * fields through NorteViaFragment. It implements TerminalOutcome, and the overrides hand out the
 * shared companion objects. code() returns the identifier string, message() returns the query
 * text, and adapter() and responseFields() return the adapter and field tree. serializeVariables
 * hands the two variables to SeriesCoverWriter. The result comes back as Data, whose nullable
 * series wraps the fragment.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.NorteViaFragment
import app.graphql.adapter.SeriesCoverWriter
import app.graphql.adapter.SeriesHolderAdapter
import app.graphql2.SeriesQuery4
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.CustomScalarAdapters

/**
 * Variables for the NorteViaWatcher query. seriesId fills the non-null $seriesId: ID!, and
 * sizeSeriesCoverM only sets the size of the series cover photo. Both take part in equals,
 * hashCode and toString.
 */
class NorteViaWatcherQuery(
  val seriesId: String,
  val sizeSeriesCoverM: PhotoSize
) : TerminalOutcome {
  override fun adapter(): Resolver<*> = adapter

  override fun code(): String = OPERATION_CODE

  /**
   * message() returns the full query text, while code() returns only the short identifier string.
   */
  override fun message(): String = OPERATION_CODE1

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this so SeriesCoverWriter can read seriesId and sizeSeriesCoverM, and forwards
    // withDefaultValues unchanged.
    SeriesCoverWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun responseFields(): ResponseField = responseFields

  override fun name(): String = "NorteViaWatcher"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NorteViaWatcherQuery) return false

    if (this.seriesId != other.seriesId) return false
    if (this.sizeSeriesCoverM != other.sizeSeriesCoverM) return false

    return true
  }

  /**
   * Combines the same two fields as equals, for example 5 * 31 + 7 = 162 for hashes 5 and 7, and
   * lets Int overflow wrap.
   */
  override fun hashCode(): Int {
    var result = seriesId.hashCode()
    result = result * 31 + sizeSeriesCoverM.hashCode()
    return result
  }

  override fun toString(): String =
      "NorteViaWatcherQuery(seriesId=$seriesId, sizeSeriesCoverM=$sizeSeriesCoverM)"

  /**
   * series is nullable, so a response with no matching series still produces a Data.
   */
  public data class Data(
    public val series: Series?
  ) : TerminalOutcome.TerminalOutcomeKey

  public data class Series(
    public val __typename: String,
    public val norteViaFragment: NorteViaFragment
  )

  companion object {
    val OPERATION_CODE1 : String = "query NorteViaWatcher(\$seriesId: ID!, \$sizeSeriesCoverM: PhotoSize!) { series(id: \$seriesId) { __typename ...NorteViaFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }"

    val OPERATION_CODE : String =
        "4bc2e886b4605ebaaa03f0a6e3f5cc6dac15103bd386e8133c6cc7b58d266148"

    /**
     * Created once, when the companion is first used, and returned by adapter() for every
     * instance.
     */
    private val adapter = Adapters.obj(SeriesHolderAdapter)

    /**
     * Built once under "data" from SeriesQuery4.INSTANCE.selections, separately from the text in
     * OPERATION_CODE1.
     */
    private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).selections(SeriesQuery4.INSTANCE.selections).build()
  }
}
