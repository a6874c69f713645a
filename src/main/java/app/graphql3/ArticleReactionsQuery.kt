/*
 * Describes the ArticleReactions GraphQL query, which reads an article's reaction total and one
 * cursor-bounded range of reactions, each with its ReactionArticleFragment and creator account.
 * The constructor values are the operation variables: d passes this instance to
 * ArticleVariablesAdapter2 to write them as JSON, c supplies the document text and b its hash. A
 * response is modeled as Data, then Article, Reactions, Range and a list of ReactionNode, read
 * through the adapter returned by a and the field description returned by e.
 */
package app.graphql3

import app.coroutine.context.CustomScalarAdapters
import app.feed12.ReactionArticleFragment
import app.graphql.adapter.ArticleFieldAdapter2
import app.graphql.adapter.ArticleVariablesAdapter2
import app.graphql2.ArticleReactionsQuery2
import app.schema.FieldKeys
import app.schema.PhotoSize
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * articleId, before, after and limit fill the nullable $articleId, $before, $after and $limit
 * variables, while both PhotoSize values are required and size the creator's profile photo in the
 * sizeS and sizeM slots.
 */
public data class ArticleReactionsQuery(
  public val articleId: n4.y0_2<String?>,
  public val before: n4.y0_2<String?>,
  public val after: n4.y0_2<String?>,
  public val limit: n4.y0_2<Int?>,
  public val sizeProfilePhotoS: PhotoSize,
  public val sizeProfilePhotoM: PhotoSize,
) : n4.a1_2<ArticleReactionsQuery.Data> {
  public override fun a(): n4.a_2<Data> = ADAPTER

  // Hash that identifies this operation's document.
  public override fun b(): String =
      "460cf04bffad56309a4da13c354e0d9ef77b6636167a94640fb86b3adad2089d"

  /**
   * Returns the same constant as getQueryString, which is the query followed by every fragment it
   * spreads.
   */
  public override fun c(): String = getQueryString()

  public override fun d(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    ArticleVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  public override fun e(): n4.r_2 = RESPONSE_FIELDS

  public override fun name(): String = "ArticleReactions"

  /**
   * Only article is nullable here; once it is present, reactions, count, range and data are all
   * non-null.
   */
  public data class Data(
    public val article: Article?,
  ) : n4.a1_2.a_2

  public data class Article(
    public val reactions: Reactions,
  )

  public data class Reactions(
    public val count: Int,
    public val range: Range,
  )

  /**
   * before is the nullable before field selected on range; data holds that range's reaction
   * entries.
   */
  public data class Range(
    public val before: String?,
    public val data: List<ReactionNode>,
  )

  public data class ReactionNode(
    public val __typename: String,
    public val reactionArticleFragment: ReactionArticleFragment,
  )

  public companion object {
    private val ADAPTER: n4.a_2<Data> = n4.b_2.d(ArticleFieldAdapter2, false)

    private val RESPONSE_FIELDS: n4.r_2 = n4.r_2.a_2("data",
        FieldKeys.queryType).e(ArticleReactionsQuery2.INSTANCE.selections).c()

    /**
     * PhotoFragment is defined once but spread four times, since the Page and User account
     * fragments each ask for sizeS and sizeM, so each PhotoSize variable is used in two places.
     */
    private const val QUERY_STRING: String =
        "query ArticleReactions(\$articleId: ID, \$before: ID, \$after: ID, \$limit: Int, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!) { article(id: \$articleId) { reactions { count range(after: \$after, before: \$before, limit: \$limit) { before data { __typename ...ReactionArticleFragment } } } } }  fragment PhotoFragment on Photo { src width height }  fragment PageOnAccountFragment on Page { id stat_target alias name verified_time hide { action } profile { website tel photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } options { show_monetize_ad } official_account { type } }  fragment UserOnAccountFragment on User { id stat_target alias name verified_time hide { action } profile { photo { id pixelate sizeS: size(size: \$sizeProfilePhotoS) { __typename ...PhotoFragment } sizeM: size(size: \$sizeProfilePhotoM) { __typename ...PhotoFragment } } } auth { can_follow can_edit } followers { count } follow { action } star: articles(status: qualified) { count } inbox_subscription_unread_count }  fragment AccountFragment on Account { __typename ... on Page { __typename ...PageOnAccountFragment } ... on User { __typename ...UserOnAccountFragment } }  fragment ReactionArticleFragment on ReactionArticle { id creator { __typename ...AccountFragment } action }"

    public fun getQueryString(): String = QUERY_STRING
  }
}
