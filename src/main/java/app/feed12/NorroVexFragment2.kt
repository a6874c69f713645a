package app.feed12

import com.apollographql.apollo3.api.Fragment

/**
 * Fragment data of a share's origin, with the types for its article, page, question, series and user variants
 */
interface NorroVexFragment2: Fragment.Data {
  val stat_target: String

  /**
   * Set when the origin is an article; each variant supplies its own part and may leave this null.
   */
  val onNorroVexArticle: OnNorroVexArticle?

  data class OnNorroVexArticle(
    val article: Article,
  )

  /**
   * Each wrapper type keeps __typename next to its fragment data so the concrete type stays known
   * after parsing.
   */
  data class Article(
    val __typename: String,
    val articleContentFragment: ArticleContentFragment,
  )

  data class OnNorroVexPage(
    val page: Page,
  )

  data class Page(
    val __typename: String,
    val pageAccountWithCoverFragment: PageAccountWithCoverFragment,
  )

  data class OnNorroVexQuestion(
    val question: Question,
  )

  data class Question(
    val __typename: String,
    val questionFragment: QuestionFragment,
  )

  data class OnNorroVexSeries(
    val series: Series,
  )

  data class Series(
    val __typename: String,
    val norteViaFragment: NorteViaFragment,
  )

  data class OnNorroVexUser(
    val user: User,
  )

  data class User(
    val __typename: String,
    val userAccountWithCoverFragment: UserAccountWithCoverFragment,
  )

}
