/*
 * Describes one GraphQL query operation that fetches a page of articles created by a given page
 * and filtered by status, together with the variables it is sent with. The constructor properties
 * are the operation variables, and serialize hands them to ArticlesPageSeriesVariablesAdapter.
 * message returns the query text held in the companion, while adapter and rootField supply the
 * response parser and the root selection set. The nested data classes mirror the response shape:
 * articles, then range, then a list of article previews, each carried as an
 * ArticlePreviewFragment.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticlePreviewFragment
import app.graphql.adapter.ArticlesAdapter
import app.graphql.adapter.ArticlesPageSeriesVariablesAdapter
import app.graphql2.ArticlesQuery
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.ArticleStatus
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * The plain properties match the required declarations in the document, while dateBefore, beforeId
 * and limit are optional there and so are wrapped in Optional2. The four PhotoSize values are used
 * only inside fragments: sizeProfilePhotoS and sizeProfilePhotoM for account profile photos,
 * sizePostTeaserM for the teaser photo, and sizePhotoM for the audio thumbnail, whose sizeS stays
 * fixed at s160x160.
 */
data class ArticlesPageSeriesQuery(
  val pageId: String,
  val status: ArticleStatus,
  val dateBefore: Optional2<String?>,
  val beforeId: Optional2<String?>,
  val limit: Optional2<Int?>,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
  val sizePhotoM: PhotoSize,
) : TerminalOutcome {
  /**
   * Returns a fixed literal that does not depend on the variables, so every instance of this query
   * reports the same value.
   */
  override fun code(): String = "ba2f9fc7d99d59bab70e3e507ea7fa2945b0959ed4aa00f9bb34f40cfa290f78"

  override fun message(): String = app.graphql3.ArticlesPageSeriesQuery.Companion.document

  override fun name(): String = "ArticlesPageSeries"

  /**
   * ArticlesPageSeriesVariablesAdapter writes the variable JSON. A variable added here also has to
   * be written there and declared in the document.
   */
  override fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) = ArticlesPageSeriesVariablesAdapter.serialize(writer, this, customScalarAdapters, withDefaults)

  /**
   * Both adapter and rootField return companion values built once, so all instances share one
   * parser and one selection set.
   */
  override fun adapter(): Resolver<*> = adapter

  override fun rootField(): ResponseField = request

  public data class Data(
      public val articles: Articles,
      ) : TerminalOutcome.TerminalOutcomeKey

  /**
   * count is selected on articles itself, outside range, so the beforeId and limit arguments do
   * not apply to it.
   */
  public data class Articles(
    public val count: Int,
    public val range: Range,
  )

  /**
   * Field order follows the document, data then before. Because before is nullable and each list
   * entry may be null, readers have to handle both.
   */
  public data class Range(
    public val `data`: List<Data1?>,
    public val before: String?,
  )

  /**
   * __typename is requested next to the fragment spread, so the concrete type of each entry comes
   * back together with the fragment fields held in articlePreviewFragment.
   */
  public data class Data1(
    public val __typename: String,
    public val articlePreviewFragment: ArticlePreviewFragment,
  )

  public companion object {
    private val adapter: Resolver<*> = Adapters.obj(ArticlesAdapter)

    /**
     * The root selection set is ArticlesQuery.INSTANCE.selections, shared with that class rather than
     * defined under this query's own name.
     */
    private val request: ResponseField = ResponseField.Builder("data", FieldKeys.queryType).selections(ArticlesQuery.INSTANCE.selections).build()

    /**
     * A getter returning one literal: the operation followed by every fragment it reaches,
     * directly or through other fragments. pageId is sent as the creator id, with the creator type
     * fixed to page. The star field reuses articles with the status fixed to qualified and is
     * independent of the status variable.
     */
    internal val document: String
      get() = "query ArticlesPageSeries(\$pageId: ID!, \$status: ArticleStatus!, \$dateBefore: String, \$beforeId: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { articles(creator: { id: \$pageId type: page } , date_before: \$dateBefore, status: \$status) { count range(before: \$beforeId, limit: \$limit) { data { __typename ...ArticlePreviewFragment } before } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }"
  }
}
