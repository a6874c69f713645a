/*
 * Defines a query operation that pages through a user's ranked article categories, each with its
 * category details and a percent. The constructor values are the id, a before-cursor and a page
 * size. The document, the adapter around PersonalizationUserAdapter and the selections from
 * PersonalizationRankQuery are shared companion values. Variables go out through
 * CommentPageVariablesWriter. The response maps down the nested chain Data, Personalization_user,
 * Rank_article_categories, Range and Data1.
 */
package app.graphql3

import app.feed12.ArticleCategoryRankFragment
import app.graphql.adapter.CommentPageVariablesWriter
import app.graphql.adapter.PersonalizationUserAdapter
import app.graphql2.PersonalizationRankQuery
import app.schema.FieldKeys

/**
 * In the document, $id and $limit are non-null while $beforeId is declared as a nullable ID.
 */
class PersonalizationUserQuery(
  val id: String,
  val beforeId: n4.y0_2<String>,
  val limit: Int,
) : n4.a1_2<PersonalizationUserQuery.Data> {
  data class Data1(
    val __typename: String,
    val articleCategoryRankFragment: ArticleCategoryRankFragment,
  )

  /**
   * before may be null in the response. data is a non-null list, which may still hold no entries.
   */
  data class Range(
    val before: String?,
    val `data`: List<Data1>,
  )

  data class Rank_article_categories(
    val range: Range,
  )

  data class Personalization_user(
    val rank_article_categories: Rank_article_categories,
  )

  /**
   * The type allows personalization_user to be null, so callers have to handle a Data without it.
   */
  data class Data(
    val personalization_user: Personalization_user?,
  ) : n4.a1_2.a_2

  override fun name(): String = "PersonalizationUser"

  override fun a(): n4.a_2<Data> = adapter

  override fun b(): String = "1ff54902ed4a0c78e42eee628f9d3a28d9fbc8e0e24f26dade02f53dd7dd3422"

  override fun c(): String = document

  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) =
      CommentPageVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun e(): n4.r_2 = Companion.responseFields

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PersonalizationUserQuery) return false

    if (id != other.id) return false
    if (beforeId != other.beforeId) return false
    if (limit != other.limit) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + beforeId.hashCode()
    // limit is already an Int, so it is added as is. For example, id hash 10, beforeId hash 3 and
    // limit 20 give (10*31+3)*31+20 = 9723.
    result = 31 * result + limit
    return result
  }

  override fun toString(): String = 
      "PersonalizationUserQuery(" +
      "id=$id, beforeId=$beforeId, limit=$limit)"

  companion object {
    private val adapter: n4.a_2<Data> = n4.b_2.d(PersonalizationUserAdapter, false)

    /**
     * $limit and $beforeId are both arguments of the same range field, so together they bound the
     * one list of ranks that is returned.
     */
    private val document: String = "query PersonalizationUser(${'$'}id: ID!, ${'$'}beforeId: ID, ${'$'}limit: Int!) { personalization_user(id: ${'$'}id) { rank_article_categories { range(limit: ${'$'}limit, before: ${'$'}beforeId) { before data { __typename ...ArticleCategoryRankFragment } } } } }  fragment ArticleCategoryRankFragment on ArticleCategoryRank { id category { id icon name } percent }"

    private val responseFields: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(PersonalizationRankQuery.INSTANCE.selections).c()

    fun document(): String = document
  }
}
