/*
 * Defines a query operation that fetches a question by id in teaser form: its status, title, vote
 * and answer counts, one category and photos at one requested size. Each instance carries only the
 * id and the size. The document, the adapter around QuestionDataAdapter and the selections from
 * QuestionQuery.INSTANCE are built once in the companion and handed out by the overrides.
 */
package app.graphql3

import app.feed12.QuestionTeaserFragment
import app.graphql.adapter.PostTeaserArgsWriter
import app.graphql.adapter.QuestionDataAdapter
import app.graphql2.QuestionQuery
import app.schema.FieldKeys
import app.schema.PhotoSize

/**
 * sizePostTeaserM fills the $sizePostTeaserM variable, which sets the sizeM alias for every photo
 * in the question's photo range.
 */
class QuestionTeaserWatcherQuery(
  val id: String,
  val sizePostTeaserM: PhotoSize,
) : n4.a1_2<QuestionTeaserWatcherQuery.Data> {
  data class Question(
    val __typename: String,
    val questionTeaserFragment: QuestionTeaserFragment,
  )

  data class Data(
    val question: Question?,
  ) : n4.a1_2.a_2

  override fun name(): String = "QuestionTeaserWatcher"

  override fun a(): n4.a_2<Data> = adapter

  override fun b(): String = "375b12a6927e6031498566875cc66e4e995a4a7a2d599134e2f2b530521d0fa1"

  override fun c(): String = document

  /**
   * Delegates variable output to PostTeaserArgsWriter, with this query as the source.
   */
  override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) =
      PostTeaserArgsWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  override fun e(): n4.r_2 = Companion.responseFields

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QuestionTeaserWatcherQuery) return false

    if (id != other.id) return false
    if (sizePostTeaserM != other.sizePostTeaserM) return false

    return true
  }

  /**
   * Uses the same field order as equals: id hash * 31 + size hash. For example, 4*31+9 = 133.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + sizePostTeaserM.hashCode()
    return result
  }

  override fun toString(): String = 
      "QuestionTeaserWatcherQuery(" +
      "id=$id, sizePostTeaserM=$sizePostTeaserM)"

  companion object {
    private val adapter: n4.a_2<Data> = n4.b_2.d(QuestionDataAdapter, false)

    /**
     * Categories are cut to one entry by range(limit: 1), while the photo range takes no limit
     * argument.
     */
    private val document: String = "query QuestionTeaserWatcher(${'$'}id: ID!, ${'$'}sizePostTeaserM: PhotoSize!) { question(id: ${'$'}id) { __typename ...QuestionTeaserFragment } }  fragment PhotoFragment on Photo { src width height }  fragment ArticleCategoryFragment on ArticleCategory { id name icon }  fragment QuestionTeaserFragment on Question { id status stat_target created_time title photos { range { data { id pixelate sizeM: size(size: ${'$'}sizePostTeaserM) { __typename ...PhotoFragment } } } } upvote_count downvote_count answer_count article_categories { range(limit: 1) { data { __typename ...ArticleCategoryFragment } } } }"

    private val responseFields: n4.r_2 = n4.r_2.a_2("data", FieldKeys.queryType).e(QuestionQuery.INSTANCE.selections).c()

    fun document(): String = document
  }
}
