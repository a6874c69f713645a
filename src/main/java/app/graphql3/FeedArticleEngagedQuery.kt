/*
 * Describes the FeedArticleEngaged GraphQL operation. It reads a page of the article-engage feed
 * and, when asked, the user's ranked article categories. The constructor properties are the
 * variables: serializeVariables writes them, queryDocument supplies the text, and the companion's
 * shared values give the adapter and response fields. The nested data classes mirror the response
 * tree from Data down through Feed, Range and Data1, or Personalization_user,
 * Rank_article_categories, Range1 and Data2.
 */
package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Optional2
import app.coroutine.context.Resolver
import app.coroutine.context.ResponseField
import app.coroutine.context.TerminalOutcome
import app.feed12.ArticleCategoryRankFragment
import app.feed12.FeedItem2
import app.graphql.adapter.FeedAdapter2
import app.graphql.adapter.NotificationsQueryInputAdapter
import app.graphql.selections.FeedArticleEngagedQuerySelections
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * limit and beforeId drive the feed page, while userId and personalizationCategoryLimit drive the
 * category ranking, which is requested only if includePersonalization is true. beforeId is the
 * only property wrapped in Optional2, and its variable, \$beforeId: ID, is the only nullable one
 * in the query text.
 */
data class FeedArticleEngagedQuery(
    val beforeId: Optional2<String?>,
    val limit: Int,
    val userId: String,
    val personalizationCategoryLimit: Int,
    val includePersonalization: Boolean,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize,
    val sizePostTeaserM: PhotoSize,
    val sizePhotoM: PhotoSize,
) : TerminalOutcome {
  /**
   * Returns the one Resolver built from FeedAdapter2 in the companion, whatever the variables.
   */
  override fun adapter(): Resolver<*> = operationOptions

  override fun operationId(): String =
      "9c67e1d7a8c55bb1abbfb464b32be2637e9bcc054b97db75aa3b9874772fd319"

  override fun queryDocument(): String = QueryDocument.queryText()

  /**
   * NotificationsQueryInputAdapter writes the variables from this whole query object and receives
   * the boolean flag unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaults: Boolean,
  ): Unit = NotificationsQueryInputAdapter.writeInput(writer, this, customScalarAdapters,
      withBooleanDefaults)

  override fun responseFields(): ResponseField = responseField

  override fun name(): String = "FeedArticleEngaged"

  companion object QueryDocument {
    private val operationOptions: Resolver<*> = Adapters.obj(FeedAdapter2)

    /**
     * The nested selections come from FeedArticleEngagedQuerySelections, not from parsing
     * queryText.
     */
    private val responseField: ResponseField =
        ResponseField.ResponseFieldBuilder("data", FieldKeys.queryType).selections(FeedArticleEngagedQuerySelections.selections).build()

    /**
     * The category range always passes before: null, so ranks are read only from the start. An
     * audio thumbnail's sizeS is fixed at s160x160 instead of coming from a variable.
     */
    public fun queryText(): String =
        "query FeedArticleEngaged(\$beforeId: ID, \$limit: Int!, \$userId: ID!, \$personalizationCategoryLimit: Int!, \$includePersonalization: Boolean!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { feed(mode: v6_article_engage) { range(limit: \$limit, before: \$beforeId) { before data { __typename ...FeedArticleEngagedItemFragment } } } personalization_user(id: \$userId) @include(if: \$includePersonalization) { rank_article_categories { range(limit: \$personalizationCategoryLimit, before: null) { before data { __typename ...ArticleCategoryRankFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }  fragment FeedArticleEngagedItemFragment on FeedItem { __typename id stat_target ... on FeedItemArticle { article { __typename ...ArticlePreviewFragment } } }  fragment ArticleCategoryRankFragment on ArticleCategoryRank { id category { id icon name } percent }"
  }

  public data class Data(
    public val feed: Feed,
    public val personalization_user: Personalization_user?,
  ) : TerminalOutcome.TerminalOutcomeKey

  /**
   * One feed item, holding __typename and the parsed FeedArticleEngagedItemFragment, typed here as
   * FeedItem2.
   */
  public data class Data1(
    public val __typename: String,
    public val feedArticleEngagedItemFragment: FeedItem2,
  )

  public data class Data2(
    public val __typename: String,
    public val articleCategoryRankFragment: ArticleCategoryRankFragment,
  )

  public data class Feed(
    public val range: Range,
  )

  public data class Personalization_user(
    public val rank_article_categories: Rank_article_categories,
  )

  /**
   * before is the nullable value that range returns next to its items, and data holds one Data1
   * per item.
   */
  public data class Range(
    public val before: String?,
    public val `data`: List<Data1>,
  )

  /**
   * Has the same shape as Range, but its data holds Data2 category ranks instead of feed items.
   */
  public data class Range1(
    public val before: String?,
    public val `data`: List<Data2>,
  )

  public data class Rank_article_categories(
    public val range: Range1,
  )
}
