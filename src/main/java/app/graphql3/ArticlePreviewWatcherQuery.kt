/*
 * Defines a read-only GraphQL query that fetches one article by id, along with everything
 * ArticlePreviewFragment selects. The constructor holds the article id and four photo-size values,
 * which fill the matching variables named in DOCUMENT_DOCUMENT. The overrides return the shared
 * response adapter from the companion object, a fixed constant string, the document text, a
 * variable writer that delegates to ArticleInputAdapter7, and a root field built from the aliased
 * ArticleQuery selections. Equality and hashing cover all five variables, and a response arrives
 * as Data holding a nullable Article.
 */
package app.graphql3

import app.feed12.ArticlePreviewFragment
import app.graphql.adapter.ArticleAdapter9
import app.graphql.adapter.ArticleInputAdapter7
import app.graphql2.ArticleQuery as ArticlePreviewWatcherQuerySelections
import app.schema.PhotoSize
import app.schema.QueryType
import app.coroutine.context.d

/**
 * A GraphQL Query operation written in Kotlin
 */
public class ArticlePreviewWatcherQuery(
  public val articleId: String,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
  public val sizePostTeaserM: PhotoSize,
  public val sizePhotoM: PhotoSize,
) : n4.a1_2<ArticlePreviewWatcherQuery.Data> {
  /**
   * Returns the companion's ADAPTER, so every instance hands out the same object instead of
   * building one per call.
   */
  public override fun a(): n4.a_2<Data> = ADAPTER

  /**
   * Returns the same 64-character hexadecimal constant for every instance, whatever its variables
   * are.
   */
  public override fun b(): String =
      "6ac4329d05c6e7ee048c68412d8301490db6162cf6c9bdcec22d8c0ae2b1429d"

  /**
   * The returned text keeps its $articleId and $size… placeholders unfilled; the constructor
   * values reach the writer only through d().
   */
  public override fun c(): String = DOCUMENT_DOCUMENT

  /**
   * Passes this whole instance, with the writer, the scalar adapters and withDefaults unchanged,
   * to ArticleInputAdapter7.write, so the way the variables are written is decided there, not
   * here.
   */
  public override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
    ArticleInputAdapter7.write(writer, this, customScalarAdapters,
        withDefaults)
  }

  /**
   * ROOT_FIELD takes its selection tree from the aliased ArticleQuery class, not from
   * DOCUMENT_DOCUMENT, so a change to one leaves the other unchanged.
   */
  public override fun e(): n4.r_2 = ROOT_FIELD

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ArticlePreviewWatcherQuery) return false

    // Checks all five constructor values, and hashCode mixes the same five, so equal queries also
    // hash equal; a new property has to be added to both.
    return articleId == other.articleId &&
        sizeProfilePhotoS == other.sizeProfilePhotoS &&
        sizeProfilePhotoM == other.sizeProfilePhotoM &&
        sizePostTeaserM == other.sizePostTeaserM &&
        sizePhotoM == other.sizePhotoM
  }

  public override fun hashCode(): Int {
    // Folds the hashes in declaration order with multiplier 31. If articleId hashed to 1 and every
    // size to 0, result goes 1, 31, 961, 29791, 923521; Int overflow wraps silently.
    var result = articleId.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    result = 31 * result + sizePhotoM.hashCode()
    return result
  }

  /**
   * Matches the operation name declared after "query" in DOCUMENT_DOCUMENT.
   */
  public override fun name(): String = "ArticlePreviewWatcher"

  public override fun toString(): String = """ArticlePreviewWatcherQuery(articleId=$articleId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM, sizePostTeaserM=$sizePostTeaserM, sizePhotoM=$sizePhotoM)"""

  /**
   * An article
   */
  public data class Article(
    public val __typename: String,
    public val articlePreviewFragment: ArticlePreviewFragment,
  )

  /**
   * An operation exposed as a Response type
   */
  public class Data(
    public val article: Article?,
  ) : n4.a1_2.a_2 {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      // Article is a data class, so this compares __typename and the fragment by value rather than
      // by identity.
      return article == other.article
    }

    /**
     * article is nullable, and Kotlin's hashCode on a null receiver gives 0, so a Data without an
     * article hashes to 0.
     */
    public override fun hashCode(): Int = article.hashCode()

    public override fun toString(): String = """Data(article=$article)"""
  }

  public companion object {
    /**
     * Companion vals are initialised once, so all query instances share this adapter and
     * ROOT_FIELD below.
     */
    private val ADAPTER: n4.a_2<Data> = ArticleAdapter9.d()

    /**
     * The root field is named "data" and typed with QueryType.type.
     */
    private val ROOT_FIELD: n4.r_2 =
        n4.r_2.a_2("data", QueryType.type).e(ArticlePreviewWatcherQuerySelections.INSTANCE.selections).c()

    /**
     * ${'$'} yields a literal dollar sign, which a bare $ would not, because it would start a
     * Kotlin template. Inside, the audio thumbnail's sizeS is fixed at s160x160 while its sizeM
     * follows $sizePhotoM, the article's auth is asked with as_user and as_page set to null,
     * categories are limited to one, and both account fragments reuse $sizeProfilePhotoS and
     * $sizeProfilePhotoM.
     */
    public val DOCUMENT_DOCUMENT: String
      get() =
          "query ArticlePreviewWatcher(${'$'}articleId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!, ${'$'}sizePostTeaserM: PhotoSize!, ${'$'}sizePhotoM: PhotoSize!) { article(id: ${'$'}articleId) { __typename ...ArticlePreviewFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment AudioFragment on Audio { id src status duration thumbnail { id pixelate sizeM: size(size: ${'$'}sizePhotoM) { __typename ...PhotoFragment } sizeS: size(size: s160x160) { __typename ...PhotoFragment } } last_played_sec }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticlePreviewFragment on Article { id stat_target type published_time updated_time qualified_time status question { id } auth(as_user: null, as_page: null) { can_edit can_delete can_boost can_analyze } creator { __typename ...AccountFragment } teaser { title photo { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } categories { range(limit: 1) { data { id name } } } share { url } attachment { __typename ... on ArticleAttachmentAudio { audio { __typename ...AudioFragment } } ... on ArticleAttachmentVideo { video { id status } } } origin { __typename ... on NorroVexArticle { article { id } } } bookmark { action } options { qualify_extend } invest { __typename ...ArticleInvestShortFragment } }"
  }
}
