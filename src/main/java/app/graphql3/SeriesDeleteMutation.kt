/*
 * Describes the SeriesDelete GraphQL mutation, which deletes the series with the given id and
 * reads the deleted series back as SeriesFragment. The constructor values are the operation
 * variables: serialize hands this instance to ProfileVariablesAdapter3 to write them, and
 * getMessage and getCode supply the document text and its hash. Results are read through ADAPTER,
 * built once from SeriesDeleteAdapter, into Data holding a nullable SeriesDeleteResult, with
 * RESPONSE_FIELDS describing the root selection.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.SeriesFragment
import app.graphql.adapter.ProfileVariablesAdapter3
import app.graphql.adapter.SeriesDeleteAdapter
import app.schema.Columns
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * id is the only required ID; asUser and asPage feed only the auth(as_user, as_page) selection in
 * SeriesFragment, which returns can_edit, can_delete and related flags for that identity.
 * sizeSeriesCoverM sizes the cover in NorteViaFragment, and the two profile sizes size the page
 * photo in PageOnAccountFragment.
 */
public data class SeriesDeleteMutation(
  public val id: String,
  public val asUser: Optional2<String>,
  public val asPage: Optional2<String>,
  public val sizeSeriesCoverM: PhotoSize,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
) : ContextState {
  public override fun adapter(): Resolver<Data> = ADAPTER

  // Hash that identifies this operation's document.
  public override fun getCode(): String =
      "ab72792a3502768b2b0e301d79976e08daf80ed75e306667592961c2b13f0710"

  /**
   * Returns the complete mutation document, the same constant that getQueryString exposes.
   */
  public override fun getMessage(): String = getQueryString()

  public override fun serialize(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    ProfileVariablesAdapter3.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  public override fun responseFields(): ResponseField = RESPONSE_FIELDS

  /**
   * Matches the operation name SeriesDelete declared in QUERY_STRING.
   */
  public override fun name(): String = "SeriesDelete"

  /**
   * series is nullable, and a null result leaves no SeriesFragment to read.
   */
  public data class Data(
    public val series: SeriesDeleteResult?,
  ) : ContextState.ContextStateKey

  /**
   * The document's root field is series_delete, selected with __typename before the SeriesFragment
   * spread, and both values end up here.
   */
  public data class SeriesDeleteResult(
    public val __typename: String,
    public val seriesFragment: SeriesFragment,
  )

  public companion object {
    private val ADAPTER: Resolver<Data> = Adapters.d(SeriesDeleteAdapter)

    /**
     * The selections come from the class of the same name in app.graphql2, written fully qualified
     * because this class shadows that name.
     */
    private val RESPONSE_FIELDS: ResponseField = ResponseField.ResponseFieldBuilder("data",
        Columns.accessors.mutationType).e(app.graphql2.SeriesDeleteMutation.INSTANCE.selections).c()

    /**
     * SeriesFragment pulls in NorteViaFragment, PageOnAccountFragment and further nested
     * fragments, and each spread needs its definition here. sizeFullscreen passes the literal
     * s1200x0 instead of a variable, so the caller cannot set it.
     */
    private const val QUERY_STRING: String =
        "mutation SeriesDelete(\$id: ID!, \$asUser: ID, \$asPage: ID, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { series_delete(id: \$id) { __typename ...SeriesFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment SeriesFragment on Series { __typename ...NorteViaFragment updated_time auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_engage can_feedback } share { url } seriesPage: page { __typename ...PageOnAccountFragment } seriesCover: profile { cover { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }"

    public fun getQueryString(): String = QUERY_STRING
  }
}
