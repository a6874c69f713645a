/*
 * Describes a GraphQL query that fetches one article by id, with its preview fields through
 * ArticlePreviewFragment and its bookmark action, and exposes it to Apollo's runtime through the
 * Query interface. The constructor fields are the operation's variables. serializeVariables hands
 * this instance to ArticleInputAdapter3 to write them, and responseAdapter turns the returned JSON
 * into Data. rootField supplies the compiled selections. The companion values are shared by every
 * instance, so only the variables differ from one query object to another.
 */
package app.graphql3

import app.feed12.ArticlePreviewFragment
import app.graphql.adapter.BookmarkArticlePreviewWatcherDataAdapter
import app.graphql.adapter.ArticleInputAdapter3
import app.graphql2.ArticleBookmarkMutation
import app.schema.BookmarkAction
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Being a data class, two instances with equal variables compare equal and hash alike. articleId
 * fills $articleId. sizeProfilePhotoS and sizeProfilePhotoM pick the sizeS and sizeM images of
 * creator profile photos, sizePostTeaserM picks the teaser photo, and sizePhotoM picks the audio
 * thumbnail's sizeM, while that thumbnail's sizeS is fixed at s160x160 in the document.
 */
data class BookmarkArticlePreviewWatcherQuery(
  val articleId: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
  val sizePostTeaserM: PhotoSize,
  val sizePhotoM: PhotoSize,
) : Query<BookmarkArticlePreviewWatcherQuery.Data> {

  companion object {
    const val OPERATION_NAME = "BookmarkArticlePreviewWatcher"

    /**
     * Computed by a getter, but it returns the same literal on every call. Each variable it
     * declares is non-null (ID! and PhotoSize!), matching the five non-nullable constructor
     * fields. The bookmark action is selected twice: directly on article and again inside
     * ArticlePreviewFragment.
     */
    val OPERATION_DOCUMENT: String
      get() = "query BookmarkArticlePreviewWatcher(\$articleId: ID!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!, \$sizePhotoM: PhotoSize!) { article(id: \$articleId) { __typename ...ArticlePreviewFragment bookmark { action } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: \$sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: \$sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }"

    /**
     * Returned by id(), which Apollo's runtime uses to name this document, for example in
     * persisted-query requests.
     */
    const val OPERATION_ID = "818e48e5d39b3a54036dc6c10b2d37548b170a611e937ad6658025c131ed45f2"

    /**
     * Built once with the companion. obj() wraps the data adapter so that it reads a JSON object,
     * and adapter() returns this same instance for every query.
     */
    private val responseAdapter: Adapter<Data> = BookmarkArticlePreviewWatcherDataAdapter.obj()

    /**
     * Root field named data on the query type, with its selections taken from
     * ArticleBookmarkMutation.INSTANCE; rootField() returns it.
     */
    private val responseField = CompiledField.Builder("data", FieldKeys.queryType).selections(ArticleBookmarkMutation.INSTANCE.selections).build()
  }

  override fun adapter(): Adapter<Data> = responseAdapter

  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  /**
   * Passes this instance so that the writer can read the constructor fields, and forwards
   * withDefaultValues unchanged.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    ArticleInputAdapter3.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun rootField(): CompiledField = responseField

  /**
   * Typed result for the article field. __typename holds the concrete type name, and bookmark is
   * null when the server returns no bookmark. The fragment's fields stay grouped in
   * articlePreviewFragment rather than being flattened into this class.
   */
  data class Article(
    val __typename: String,
    val bookmark: BookmarkArticlePreviewWatcherQuery.Bookmark?,
    val articlePreviewFragment: ArticlePreviewFragment,
  ) {
  }

  /**
   * action is non-nullable, so a Bookmark always carries a BookmarkAction value.
   */
  data class Bookmark(
    val action: BookmarkAction,
  ) {
  }

  /**
   * Top-level response; article is null when the server returns null for that field.
   */
  data class
  Data(
    val article: BookmarkArticlePreviewWatcherQuery.Article?,
  ) : Query.Data {
  }
}
