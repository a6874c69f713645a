/*
 * Describes one GraphQL query that fetches a series by id together with its page, cover photos and
 * permission flags for an optional acting user or page. Each instance holds the variable values.
 * serializeVariables passes them to SeriesCoverInputAdapter, and getMessage returns the query text
 * in DOCUMENT. adapter() and responseFields() return objects that the companion builds once and
 * that all instances share, and these map the JSON response into Data. equals, hashCode and
 * toString all cover the same six constructor properties.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.SeriesFragment
import app.graphql.adapter.SeriesAdapter3
import app.graphql.adapter.SeriesCoverInputAdapter
import app.graphql2.SeriesQuery7
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * Each of the three PhotoSize values picks a different image. sizeSeriesCoverM sizes the series
 * cover, and sizeProfilePhotoS and sizeProfilePhotoM size the owning page's profile photo. The
 * fullscreen cover size is fixed inside the query text and cannot be chosen here.
 */
class SeriesWatcherQuery(
  val seriesId: String,
  val asUser: Optional2<String>,
  val asPage: Optional2<String>,
  val sizeSeriesCoverM: PhotoSize,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : TerminalOutcome {
  override fun adapter(): Resolver<*> = responseAdapter

  /**
   * Writes the variables through SeriesCoverInputAdapter, passing this instance so the adapter can
   * read its properties; withDefaults is forwarded unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) = SeriesCoverInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaults)

  override fun responseFields(): ResponseField = responseFields

  override fun name(): String = "SeriesWatcher"

  override fun getMessage(): String = DOCUMENT

  override fun getCode(): String = "84df53bc28edc642dbb034b8987e346ee200e62683b0fe9a4f217732cf4ad545"

  override fun toString(): String {
    return "SeriesWatcherQuery(seriesId=$seriesId, asUser=$asUser, asPage=$asPage, sizeSeriesCoverM=$sizeSeriesCoverM, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"
  }

  /**
   * Folds the hashes of the same six properties that equals compares, using a multiplier of 31.
   * Any property added to the constructor must go into both methods, or two equal queries could
   * hash differently.
   */
  override fun hashCode(): Int {
    var _result = seriesId.hashCode()
    _result = 31 * _result + (asUser.hashCode())
    _result = 31 * _result + (asPage.hashCode())
    _result = 31 * _result + (sizeSeriesCoverM.hashCode())
    _result = 31 * _result + (sizeProfilePhotoS.hashCode())
    _result = 31 * _result + (sizeProfilePhotoM.hashCode())
    return _result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SeriesWatcherQuery) return false
    if (seriesId != other.seriesId) return false
    if (asUser != other.asUser) return false
    if (asPage != other.asPage) return false
    if (sizeSeriesCoverM != other.sizeSeriesCoverM) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false
    return true
  }

  /**
   * series is nullable, so code reading the result must handle a response with no series.
   */
  data class Data(
    val series: Series?,
  ) : TerminalOutcome.TerminalOutcomeKey

  data class Series(
    val __typename: String,
    val seriesFragment: SeriesFragment,
  )

  companion object {
    private val responseAdapter: Resolver<*> = Adapters.adapterOf<Data>(SeriesAdapter3)
    /**
     * The root "data" field on the query type takes its sub-selections from SeriesQuery7 rather
     * than parsing them out of DOCUMENT.
     */
    private val responseFields: ResponseField = ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).selections(SeriesQuery7.INSTANCE.rootSelections).build()
    /**
     * This is a getter, so the string is rebuilt on every access. ${'$'} emits a literal dollar
     * sign, so GraphQL variable names are not read as Kotlin templates. $asUser and $asPage are
     * used only by the auth field inside SeriesFragment, and s1200x0 is a fixed literal.
     */
    val DOCUMENT: String
      get() =
        "query SeriesWatcher(${'$'}seriesId: ID!, ${'$'}asUser: ID, ${'$'}asPage: ID, ${'$'}sizeSeriesCoverM: PhotoSize!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { series(id: ${'$'}seriesId) { __typename ...SeriesFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: ${'$'}sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment SeriesFragment on Series { __typename ...NorteViaFragment updated_time auth(as_user: ${'$'}asUser, as_page: ${'$'}asPage) { can_edit can_delete can_analyze can_engage can_feedback } share { url } seriesPage: page { __typename ...PageOnAccountFragment } seriesCover: profile { cover { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }"
  }
}
