/*
 * Defines a single query operation that fetches an article by id with its author, categories,
 * location and investment details, and asks for profile photos at two sizes. Each instance holds
 * only the three variables. The operation text, the response adapter and the field selections live
 * in the companion and are shared by every instance. The overrides hand these out: variables go
 * out through ArticleInputAdapter4, and responses come back through the adapter that wraps
 * ArticleFieldAdapter3 into Data.
 */
package app.graphql3

import app.feed12.ArticleAuthorFragment
import app.graphql.adapter.ArticleFieldAdapter3
import app.graphql.adapter.ArticleInputAdapter4
import app.graphql2.ArticleSelections
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * The three constructor values map one to one onto the non-null $articleId, $sizeProfilePhotoS and
 * $sizeProfilePhotoM variables declared in the document. They are the only state that equality,
 * hashing and toString use.
 */
class ArticleAuthorWatcherQuery(
  val articleId: String,
  val sizeProfilePhotoS: PhotoSize,
  val sizeProfilePhotoM: PhotoSize,
) : n4.a1_2<ArticleAuthorWatcherQuery.Data> {
  /**
   * Pairs the reported __typename with the ArticleAuthorFragment data that the document spreads
   * into the article selection.
   */
  data class Article(
    val __typename: String,
    val articleAuthorFragment: ArticleAuthorFragment,
  )

  data class Data(
    val article: Article?,
  ) : n4.a1_2.a_2

  override fun name(): String = "ArticleAuthorWatcher"

  override fun a(): n4.a_2<Data> = adapter

  override fun b(): String = "a581a9c99971241f52a283acfe584ef6e6cf4e0b3e7463139ab6bad9d911b12f"

  override fun c(): String = document

  /**
   * Hands the whole query to ArticleInputAdapter4, so that delegate alone decides which
   * constructor values are written.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) =
      ArticleInputAdapter4.writeInput(writer, this, customScalarAdapters, withDefaultValues)

  override fun e(): n4.r_2 = Companion.responseFields

  /**
   * Value equality over the three variables: two instances built with the same article id and
   * sizes compare equal whatever their identity.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticleAuthorWatcherQuery) return false

    if (articleId != other.articleId) return false
    if (sizeProfilePhotoS != other.sizeProfilePhotoS) return false
    if (sizeProfilePhotoM != other.sizeProfilePhotoM) return false

    return true
  }

  /**
   * Folds the hashes with a multiplier of 31 in field order. For example, hashes 2, 5 and 7 give
   * (2*31+5)*31+7 = 2084. It must cover the same fields as equals.
   */
  override fun hashCode(): Int {
    var result = articleId.hashCode()
    result = 31 * result + sizeProfilePhotoS.hashCode()
    result = 31 * result + sizeProfilePhotoM.hashCode()
    return result
  }

  override fun toString(): String = 
      "ArticleAuthorWatcherQuery(" +
      "articleId=$articleId, sizeProfilePhotoS=$sizeProfilePhotoS, sizeProfilePhotoM=$sizeProfilePhotoM)"

  companion object {
    /**
     * Wraps ArticleFieldAdapter3 to decode into Data. It is created once and returned by a() for
     * every instance.
     */
    private val adapter: n4.a_2<Data> = n4.b_2.d(ArticleFieldAdapter3, false)

    /**
     * The size field is requested twice, under the aliases sizeS and sizeM, in both the Page and
     * User branches of AccountFragment. Both size variables therefore apply wherever a creator's
     * profile photo appears. Every spread fragment is defined later in this same string.
     */
    private val document: String = "query ArticleAuthorWatcher(${'$'}articleId: ID!, ${'$'}sizeProfilePhotoS: PhotoSize!, ${'$'}sizeProfilePhotoM: PhotoSize!) { article(id: ${'$'}articleId) { __typename ...ArticleAuthorFragment } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: ${'$'}sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: ${'$'}sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment FinancialsFragment on Financials { __typename ... on FinancialsETF { previous_close } ... on FinancialsStock { previous_close } }  fragment InvestFinancialsFragment on Invest { financials_updated_time financials { __typename ...FinancialsFragment } }  fragment ArticleInvestShortFragment on Invest { __typename invest_sentiment invest_security { __typename id symbol ... on InvestSecurityETF { country } ... on InvestSecurityStock { country } } ...InvestFinancialsFragment }  fragment ArticleAuthorFragment on Article { id type published_time qualified_time bookmark { action } creator { __typename ...AccountFragment } categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } location { id name } invest { __typename ...ArticleInvestShortFragment } }"

    /**
     * Puts the querySelections of ArticleSelections under a root named data typed by
     * FieldKeys.queryType. Like the other companion values, it is built once.
     */
    private val responseFields: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(ArticleSelections.INSTANCE.querySelections).c()

    fun document(): String = document
  }
}
