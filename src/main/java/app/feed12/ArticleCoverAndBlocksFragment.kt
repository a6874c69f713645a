/*
 * Holds one article's cover data as an immutable value: plain scalar fields, small nested records
 * for options, question and topics, and an embedded blocks fragment. The nested classes follow the
 * response's object nesting. Topics wraps a Range that pairs an optional before string with a list
 * whose entries may each be null.
 */
package app.feed12

import app.schema.ArticleType
import java.util.Calendar
import app.coroutine.context.Fragment

public data class ArticleCoverAndBlocksFragment(
  public val __typename: String,
  public val id: String,
  public val title: String?,
  public val type: ArticleType,
  public val is_monetize_ad: Boolean,
  public val updated_time: Calendar,
  public val options: Options,
  public val question: Question?,
  public val topics: Topics,
  public val articleBlocksFragment: ArticleBlocksFragment
) : Fragment.Data {
  public data class Options(
    public val can_comment: Boolean
  )

  public data class Question(
    public val __typename: String,
    public val questionShortFragment: QuestionShortFragment
  )

  public data class Topics(
    public val range: Range
  )

  public data class Range(
    public val before: String?,
    public val data: List<Data?>
  )

  /**
   * One list entry, which carries its own __typename next to the topic menu fragment.
   */
  public data class Data(
    public val __typename: String,
    public val topicMenuFragment: TopicMenuFragment
  )
}
