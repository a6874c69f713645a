/*
 * Describes a GraphQL query that searches articles by keyword, orders them by score and returns
 * one page of results with a paging cursor. The constructor holds the six operation variables.
 * serializeVariables passes them to SearchVariablesAdapter, document supplies the query text, and
 * adapter supplies the parser that builds Data from the response. Parsed results nest as Data,
 * then Search, then Range, then a list of Data1, each wrapping an ArticleSearchItem.
 */
package app.graphql3

import app.feed12.ArticleSearchItem
import app.graphql.adapter.SearchAdapter5
import app.graphql.adapter.SearchVariablesAdapter
import app.graphql2.SearchQuery
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * keyword, limit and beforeId are Optional because the GraphQL variables they fill are nullable,
 * so a caller can leave them out. The PhotoSize values are required because the document declares
 * them non-null.
 */
data class SearchPopularPostsQuery(
    val keyword: Optional<String>,
    val limit: Optional<Int>,
    val beforeId: Optional<String>,
    val sizePostTeaserM: PhotoSize,
    val sizeProfilePhotoS: PhotoSize,
    val sizeProfilePhotoM: PhotoSize
) : Query<SearchPopularPostsQuery.Data> {
  override
  /**
   * Fixed operation identifier returned unchanged. Apollo can send it instead of the document for
   * persisted queries, so it must stay consistent with the text in query.
   */
  fun id(): String = "6397087ceadf5ca05c2c3909ede792cd4c406b27fdc39c71798432b65e4c9a37"

  override
  fun document(): String = query

  override
  fun name(): String = "SearchPopularPosts"

  override
  fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
    // Passes this whole instance, so the adapter reads all six properties. withDefaults is
    // forwarded unchanged.
    SearchVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  override
  fun adapter(): Adapter<Data> = cacheResolver

  override
  fun rootField(): CompiledField = request

  data class Data(val search: Search) : Query.Data

  /**
   * Содержит результаты поиска
   */
  data class Search(val range: Range)

  /**
   * before is selected from the same range whose before argument receives beforeId. A value
   * returned here can therefore be sent back as beforeId to fetch the next page. It may be null.
   */
  data class Range(val before: String?, val data: List<Data1>)

  /**
   * __typename is kept alongside the fragment because items are SearchItem values, and only
   * SearchItemArticle items carry the article fields.
   */
  data class Data1(val __typename: String, val searchItemArticleFragment: ArticleSearchItem)

  companion object {
    /**
     * Each ${'$'} template yields a literal dollar sign, so the text contains GraphQL variables
     * such as $keyword rather than Kotlin interpolation. sizePostTeaserM sets the size of the
     * teaser photo, and the two profile sizes set sizeS and sizeM of creator photos.
     */
    val query: String
      get() = """query SearchPopularPosts(${'$'}keyword: String, ${'$'}limit: Int, ${'$'}beforeId: ID, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { search(mode: article, keyword: ${'$'}keyword, order: score) { range(limit: ${'$'}limit, before: ${'$'}beforeId) { before data { __typename ...SearchItemArticleFragment } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment ArticleTeaserReactionFragment on Article { id reactions { count } }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleSearchPostViewFragment on Article { __typename id type diamonds published_time qualified_time creator { __typename ...AccountFragment } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } ...ArticleTeaserReactionFragment stat { impression click { share } } bookmark { action } attachment { __typename ... on ArticleAttachmentAudio { audio { id duration last_played_sec } } } question { id } location { id name } comments { count_total } invest { __typename ...ArticleInvestShortFragment } }  fragment SearchItemArticleFragment on SearchItem { __typename id ... on SearchItemArticle { stat_target teaser article { __typename ...ArticleSearchPostViewFragment } } }"""

    private val cacheResolver: Adapter<Data> = SearchAdapter5.obj()

    /**
     * The root field is named data and typed as FieldKeys.queryType. Its selections come from
     * SearchQuery.INSTANCE, not from this class.
     */
    private val request: CompiledField =
        CompiledField.Builder("data", FieldKeys.queryType).selections(SearchQuery.INSTANCE.selections).build()
  }
}
