/*
 * Holds a question's teaser data: identity, status, creation time, title, vote and answer counts,
 * an optional photo list and a required category list.
 */
package app.feed12

import app.schema.QuestionStatus
import java.util.Calendar

data class QuestionTeaserFragment(
  val id: String,
  val status: QuestionStatus,
  val stat_target: String,
  val created_time: Calendar,
  val title: String,
  val photos: Photos?,
  val upvote_count: Int,
  val downvote_count: Int,
  val answer_count: Int,
  val article_categories: Article_categories,
) : n4.n0_2.a_2 {
  data class Photos(
    val range: Range,
  )

  /**
   * Photo entries in this list may be null, while category entries in Range1.data may not.
   */
  data class Range(
    val data: List<Data?>,
  )

  /**
   * Each photo entry pairs its id and pixelate string with a PhotoFragment wrapped together with
   * its __typename.
   */
  data class Data(
    val id: String,
    val pixelate: String,
    val sizeM: SizeM,
  )

  data class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment,
  )

  data class Article_categories(
    val range: Range1,
  )

  data class Range1(
    val data: List<Data1>,
  )

  data class Data1(
    val __typename: String,
    val articleCategoryFragment: ArticleCategoryFragment,
  )
}
