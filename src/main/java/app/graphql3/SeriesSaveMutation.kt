/*
 * Models the SeriesSave GraphQL mutation as a value object whose seven constructor properties are
 * its variables. The companion object holds the query text, the root response field and the
 * response resolver, and the ContextState overrides return them. A caller forms a request from
 * document(), operationId() and serializeVariables(), then uses resolver() to read the reply into
 * Data. Data's nullable series_save wraps a __typename and a SeriesFragment. Equality, hashing and
 * toString cover all seven variables, so two instances built from the same inputs compare equal.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.ContextState
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.feed12.SeriesFragment
import app.graphql.adapter.SeriesSaveAdapter
import app.graphql.adapter.SeriesVariablesWriter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.Columns
import app.schema.PhotoSize

/**
 * seriesId and series become the id and series arguments of series_save. asUser and asPage reach
 * only the auth field inside SeriesFragment. The three PhotoSize values pick image sizes inside
 * the fragments, and they are non-optional to match the `!` on those variables in the document.
 */
public class SeriesSaveMutation(
  public val seriesId: Optional2<Any?>,
  public val series: Optional2<Any?>,
  public val asUser: Optional2<Any?>,
  public val asPage: Optional2<Any?>,
  public val sizeSeriesCoverM: PhotoSize,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
) : ContextState {
  public override fun name(): String = "SeriesSave"

  /**
   * This is a fixed constant, not computed from document(), so editing the query text leaves this
   * value unchanged.
   */
  public override fun operationId(): String = "351e20b9021012629b1fe662944a42ece3f8133f55a822c8a84efb096ff60d42"

  public override fun document(): String = Companion.document()

  public override fun rootField(): ResponseField = responseFields

  public override fun resolver(): Resolver<*> = selections

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Variable writing is delegated to SeriesVariablesWriter, which gets this instance so it can
    // read the properties; withDefaults is passed through unchanged.
    SeriesVariablesWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  public override fun equals(other: Any?): Boolean = this === other || other is SeriesSaveMutation && seriesId == other.seriesId && series == other.series && asUser == other.asUser && asPage == other.asPage && sizeSeriesCoverM == other.sizeSeriesCoverM && sizeProfilePhotoS == other.sizeProfilePhotoS && sizeProfilePhotoM == other.sizeProfilePhotoM

  public override fun hashCode(): Int {
    // Each property is folded in as result = 31 * result + next, in the same order that equals
    // compares them. The first property's hash ends up multiplied by 31 six times, and Int
    // overflow simply wraps.
    var result = seriesId.hashCode()
    result = 31 * result + series.hashCode()
    result = 31 * result + asUser.hashCode()
    result = 31 * result + asPage.hashCode()
    result = 31 * result + sizeSeriesCoverM.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  public override fun toString(): String = "SeriesSaveMutation(seriesId=$seriesId, series=$series, asUser=$asUser, asPage=$asPage, sizeSeriesCoverM=$sizeSeriesCoverM, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  public data class Data(
    public val series_save: SeriesSave?,
  ) : ContextState.Data {
    public override fun toString(): String = "Data(series_save=$series_save)"

    public override fun equals(other: Any?): Boolean = this === other || other is Data && series_save == other.series_save

    public override fun hashCode(): Int {
      // A null series_save hashes to 0, so every Data with no result shares one hash code.
      return series_save?.hashCode() ?: 0
    }
  }

  public data class SeriesSave(
    public val __typename: String,
    public val seriesFragment: SeriesFragment,
  ) {
    /**
     * The printed label is "Series_save", after the response field, not the Kotlin class name
     * SeriesSave.
     */
    public override fun toString(): String = "Series_save(__typename=$__typename, seriesFragment=$seriesFragment)"

    public override fun equals(other: Any?): Boolean = this === other || other is SeriesSave && __typename == other.__typename && seriesFragment == other.seriesFragment

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + seriesFragment.hashCode()
      return result
    }
  }

  public companion object {
    /**
     * Built once when the companion loads and shared by every instance through resolver(). It
     * wraps SeriesSaveAdapter with Adapters.obj.
     */
    private val selections: Resolver<*> = Adapters.obj(SeriesSaveAdapter)

    /**
     * The root field is named "data" and typed with Columns.mutationType. Its selections come from
     * app.graphql2.SeriesSaveMutation.INSTANCE, a different object with the same simple name, so
     * it is written fully qualified to avoid clashing with this class.
     */
    private val responseFields: ResponseField = ResponseField.Builder("data", Columns.mutationType).selections(app.graphql2.SeriesSaveMutation.INSTANCE.selections).build()

    /**
     * Every fragment the operation spreads is appended after it, directly or through other
     * fragments. sizeFullscreen uses the literal s1200x0 rather than a variable. PhotoFragment is
     * reused by the cover size and both profile photo sizes.
     */
    public fun document(): String = "mutation SeriesSave(\$seriesId: ID, \$series: SeriesInput, \$asUser: ID, \$asPage: ID, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { series_save(id: \$seriesId, series: \$series) { __typename ...SeriesFragment } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment SeriesFragment on Series { __typename ...NorteViaFragment updated_time auth(as_user: \$asUser, as_page: \$asPage) { can_edit can_delete can_analyze can_engage can_feedback } share { url } seriesPage: page { __typename ...PageOnAccountFragment } seriesCover: profile { cover { id pixelate sizeFullscreen: size(size: s1200x0) { __typename ...PhotoFragment } } } }"
  }
}
