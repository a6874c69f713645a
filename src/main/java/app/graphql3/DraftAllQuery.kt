/*
 * Describes one GraphQL query that loads a page's draft series and draft articles. It bundles the
 * query's variables, its text and the classes that hold the parsed response. The Query methods
 * give a client the document, a fixed id, the name, a variable writer, a response adapter and a
 * root field. Variable writing is handed to PageQueryInputAdapter2, response reading to the
 * adapter built from SeriesAndArticlesAdapter, and the root selections come from
 * SeriesArticlesQuery3. The nested data classes mirror the response: each top-level field wraps a
 * range holding a before cursor and a list of nullable items.
 */
package app.graphql3

import app.feed12.ArticlePreviewFragment
import app.feed12.SeriesTeaserFragment
import app.graphql.adapter.PageQueryInputAdapter2
import app.graphql.adapter.SeriesAndArticlesAdapter
import app.graphql2.SeriesArticlesQuery3
import app.schema.FieldKeys
import app.schema.PhotoSize
import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional
import app.coroutine.context.Query
import app.coroutine.context.obj
import r4.JsonWriter
import java.util.Calendar

/**
 * Each constructor property matches a variable in DOCUMENT by name. The Optional ones match the
 * variables declared without "!" ($articleBefore, $articleLimit, $seriesLimit). Renaming a
 * property without changing DOCUMENT can leave a variable with no matching property.
 */
data class DraftAllQuery(
  val pageId: String,
  val articleBefore: Optional<String?>,
  val articleLimit: Optional<Int?>,
  val seriesLimit: Optional<Int?>,
  val loadDraftSeries: Boolean,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizeSeriesCoverM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
  val sizePhotoM: PhotoSize,
) : Query<DraftAllQuery.Data> {
  /**
   * Query document (GraphQL)
   */
  override fun document(): String = DOCUMENT

  /**
   * Query ID
   */
  override fun id(): String = "c6aa6fb31dd1c22b882ddc40562a00a4b64b45cbf84ea54eb6c4eceb91f55d14"

  /**
   * Query name (GraphQL)
   */
  override fun name(): String = "DraftAll"

  /**
   * Passes this query and the withDefaults flag unchanged to PageQueryInputAdapter2, so the JSON
   * written for the variables comes entirely from that adapter.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
   ): Unit = PageQueryInputAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaults)

  /**
   * Returns the companion's single adapter instance rather than building a new one on each call.
   */
  override fun adapter(): Adapter<Data> = defaultAdapters

  /**
   * Returns the companion's prebuilt field, whose selections come from SeriesArticlesQuery3 and
   * not from DOCUMENT.
   */
  override fun rootField(): CompiledField = operation

  data class Data(
    val serieses: Serieses?,
    val articles: Articles,
  ) : Query.Data

  data class Serieses(
    val range: Range,
  )

  /**
   * In DOCUMENT the series range takes only $seriesLimit, so this before value has no matching
   * input variable in this query.
   */
  data class Range(
    val before: String?,
    val data: List<Data1?>,
  )

  /**
   * __typename sits beside the fragment data. The fragment's fields are held in
   * seriesTeaserFragment rather than flattened into this class.
   */
  data class Data1(
    val __typename: String,
    val seriesTeaserFragment: SeriesTeaserFragment,
  )

  data class Articles(
    val range: Range1,
  )

  /**
   * The articles range is called with before: $articleBefore, so a before value from one response
   * can be passed back as articleBefore to request the next range.
   */
  data class Range1(
    val before: String?,
    val data: List<Data2?>,
  )

  /**
   * updated_time is selected both inside ArticlePreviewFragment and directly on each item in
   * DOCUMENT. This class exposes it as a Calendar next to the fragment data.
   */
  data class Data2(
    val __typename: String,
    val updated_time: Calendar,
    val articlePreviewFragment: ArticlePreviewFragment,
  )

  companion object {
    private val defaultAdapters: Adapter<Data> =
        SeriesAndArticlesAdapter.obj(false)

    /**
     * Builds a field named "data" on FieldKeys.queryType, using the selections of
     * SeriesArticlesQuery3.INSTANCE.
     */
    private val operation: CompiledField = CompiledField.Builder("data", FieldKeys.queryType)
        .selections(SeriesArticlesQuery3.INSTANCE.selections)
        .build()

    /**
     * The "\$" escapes keep the variable markers out of Kotlin string templates. All fragments are
     * appended after the operation in one string. The draft status and the s160x160 audio
     * thumbnail size are written into the text, so changing them means editing this string. id()
     * returns a fixed string that is not computed from this text.
     */
    val DOCUMENT: String = "query DraftAll(\$pageId: ID!, \$articleBefore: ID, \$articleLimit: Int, \$seriesLimit: Int, \$loadDraftSeries: Boolean!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizeSeriesCoverM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { serieses(page: \$pageId, status: draft) @include(if: \$loadDraftSeries) { range(limit: \$seriesLimit) { before data { __typename ...SeriesTeaserFragment } } } articles(creator: { id: \$pageId type: page } , status: draft) { range(before: \$articleBefore, limit: \$articleLimit) { before data { __typename ...ArticlePreviewFragment updated_time } } } }  fragment PageOnAccountShortFragment on Page { id name verified_time official_account { type } }  fragment PhotoFragment on Photo { src width height }  fragment SeriesTeaserFragment on Series { id status page { __typename ...PageOnAccountShortFragment } profile { title introduction cover { id pixelate sizeM: size(size: \$sizeSeriesCoverM) { __typename ...PhotoFragment } } } article_types { read video audio } auth { can_edit can_delete can_feedback } articles { count } bookmark { action } }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }"
  }
}
