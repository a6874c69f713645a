/*
 * Describes a paged GraphQL query that lists a page's series, each with a short preview of its
 * articles. An instance holds the three paging variables and five photo sizes, and
 * serializeVariables hands all of them to PostListWriter. The companion builds the query text, the
 * response field tree and the resolver once and shares them across instances. A reply is read into
 * Data, which holds Serieses with a count and a Range. The Range holds a list of SeriesRef, and
 * each SeriesRef carries SeriesArticlesFragment. Range.before is selected from the same range
 * field that takes beforeId as its before argument.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.SeriesArticlesFragment
import app.graphql.adapter.PostListWriter
import app.graphql.adapter.SeriesListAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * ownerId feeds serieses(page:), while beforeId and limit feed range(before:, limit:), and all
 * three may be absent or null. The sizes are read only inside fragments: sizePostTeaserM for
 * article teaser photos, sizeSeriesCoverM for series covers, sizeProfilePhotoS and
 * sizeProfilePhotoM for account profile photos, and sizePhotoM for audio thumbnails.
 */
class SeriesesArticleByPageQuery(
  val ownerId: Optional2<String?>,
  val beforeId: Optional2<String?>,
  val limit: Optional2<Int?>,
  val sizePostTeaserM: PhotoSize,
  val sizeSeriesCoverM: PhotoSize,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePhotoM: PhotoSize
) : TerminalOutcome {
  override fun name(): String = "SeriesesArticleByPage"

  override fun operationId(): String =
      "c1936ed1effc4978489f5cf0aa778f435af32ae66c6738a28669008adb9df7bc"

  override fun document(): String = document

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit {
    // Delegates entirely to PostListWriter, passing this instance so the writer reads each
    // property, with withDefaultValues forwarded unchanged.
    PostListWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun resolver(): Resolver<*> = adapter

  override fun responseFields(): ResponseField = responseField

  /**
   * The three Optional2 values are compared structurally. The five PhotoSize values are compared
   * by reference, so two queries are equal only when they hold the same size instances.
   */
  override fun equals(other: Any?): Boolean = other is SeriesesArticleByPageQuery &&
      this.ownerId == other.ownerId &&
      this.beforeId == other.beforeId &&
      this.limit == other.limit &&
      this.sizePostTeaserM === other.sizePostTeaserM &&
      this.sizeSeriesCoverM === other.sizeSeriesCoverM &&
      this.sizeProfilePhotoS === other.sizeProfilePhotoS &&
      this.sizeProfilePhotoM === other.sizeProfilePhotoM &&
      this.sizePhotoM === other.sizePhotoM

  /**
   * Folds the eight fields in declaration order with the factor 31, so reordering the lines
   * changes the hash without changing equality.
   */
  override fun hashCode(): Int {
    var result = ownerId.hashCode()
    result = 31 * result + beforeId.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    result = 31 * result + sizeSeriesCoverM.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizePhotoM.hashCode()
    return result
  }

  override fun toString(): String = "SeriesesArticleByPageQuery(ownerId=$ownerId, beforeId=$beforeId, limit=$limit, sizePostTeaserM=$sizePostTeaserM, sizeSeriesCoverM=$sizeSeriesCoverM, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePhotoM=$sizePhotoM)"

  /**
   * Holds the object read from the serieses key of the response, and equality and hashing depend
   * on it alone.
   */
  class Data(
    val serieses: Serieses
  ) : TerminalOutcome.TerminalOutcomeKey {
    override fun equals(other: Any?): Boolean = other is Data &&
        this.serieses == other.serieses

    override fun hashCode(): Int = serieses.hashCode()

    override fun toString(): String = "Data(serieses=$serieses)"
  }

  /**
   * count and range both come from the single serieses selection. count is a non-null Int, so a
   * reply that leaves it out cannot be represented.
   */
  class Serieses(
    val count: Int,
    val range: Range
  ) {
    override fun equals(other: Any?): Boolean = other is Serieses &&
        this.count == other.count &&
        this.range == other.range

    override fun hashCode(): Int {
      var result = count.hashCode()
      result = 31 * result + range.hashCode()
      return result
    }

    override fun toString(): String = "Serieses(count=$count, range=$range)"
  }

  /**
   * before is nullable, and Kotlin's hashCode on a null value gives 0. So Range(null, emptyList())
   * hashes to 0*31 + 1 = 1, where 1 is the hash of an empty list.
   */
  class Range(
    val before: String?,
    val data: kotlin.collections.List<SeriesRef>
  ) {
    override fun equals(other: Any?): Boolean = other is Range &&
        this.before == other.before &&
        this.data == other.data

    override fun hashCode(): Int {
      var result = before.hashCode()
      result = 31 * result + data.hashCode()
      return result
    }

    override fun toString(): String = "Range(before=$before, data=$data)"
  }

  /**
   * __typename is kept alongside the fragment because the document selects it before spreading
   * SeriesArticlesFragment. Both fields take part in equality.
   */
  class SeriesRef(
    val __typename: String,
    val seriesArticlesFragment: SeriesArticlesFragment
  ) {
    override fun equals(other: Any?): Boolean = other is SeriesRef &&
        this.__typename == other.__typename &&
        this.seriesArticlesFragment == other.seriesArticlesFragment

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + seriesArticlesFragment.hashCode()
      return result
    }

    override fun toString(): String = "Data1(__typename=$__typename, seriesArticlesFragment=$seriesArticlesFragment)"
  }

  companion object {
    /**
     * Only serieses and its range use the paging variables, and everything else comes from the
     * fragments after it. Each series previews at most two articles, and each article shows at
     * most one category. The creator of an article is read through AccountFragment's Page and User
     * branches. The audio thumbnail's sizeS is fixed at s160x160 instead of coming from a
     * variable.
     */
    val document: String =
        "query SeriesesArticleByPage(\$ownerId: ID, \$beforeId: ID, \$limit: Int, \$sizePostTeaserM: PhotoSize!, \$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePhotoM: PhotoSize!) { serieses(page: \$ownerId) { count range(before: \$beforeId, limit: \$limit) { before data { __typename ...SeriesArticlesFragment } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserReactionFragment on Series { id reactions { count } }  fragment NorteViaFragment on Series { __typename id status stat_target page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } articles { count } bookmark { action } stat { click { share } reach } bookmark_count ...SeriesTeaserReactionFragment }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment SeriesArticlesTeaserFragment on Series { seriesArticles: articles { count range(limit: 2) { before data { __typename ...ArticlePreviewFragment } } } }  fragment SeriesArticlesFragment on Series { __typename ...NorteViaFragment ...SeriesArticlesTeaserFragment }"

    /**
     * The root data field is typed with FieldKeys.queryType. Its selections are taken from
     * app.graphql2.SeriesesQuery.INSTANCE, not from a class named after this query.
     */
    private val responseField: ResponseField = ResponseField.ResponseFieldBuilder("data",
        FieldKeys.queryType).
        selections(app.graphql2.SeriesesQuery.INSTANCE.selections).
        build()

    /**
     * Created once with the companion, this wraps SeriesListAdapter in Adapters.obj, and
     * resolver() returns it for every instance.
     */
    private val adapter: Resolver<*> = Adapters.obj(SeriesListAdapter)
  }
}
