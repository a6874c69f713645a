/*
 * Holds, as immutable data classes with no logic, one article with its block list, creator,
 * teaser, and optional origin, share link, attachment and invest data. Most nested types pair a
 * __typename string with one wrapped fragment object. The origin is a NorroVex2: five variants
 * each require the one branch of their kind, while OtherOrigin leaves all five branches nullable.
 * The outer class implements ContextStatus.Key, and its data-class equals and hashCode cover all
 * ten properties.
 */
package app.feed12

import app.coroutine.context.ContextStatus
import app.schema.ArticleStatus

/**
 * Creator, teaser and allBlocks are required; origin, share, attachment and invest may be null, so
 * readers must handle their absence.
 */
data class ArticleBlocksFragment(
  val id: String,
  val stat_target: String,
  val status: ArticleStatus,
  val origin: NorroVex2?,
  val share: Share?,
  val creator: Creator,
  val teaser: Teaser,
  val allBlocks: AllBlocks,
  val attachment: Attachment?,
  val invest: Invest?,
) : ContextStatus.Key {
  data class Share(
    val url: String?,
  )

  data class Teaser(
    val title: String?,
    val photo: Photo?,
  )

  data class Creator(
    val __typename: String,
    val accountShortFragment: Owner,
  )

  /**
   * Count is stored apart from data, and nothing here ties it to data.size, so the two may differ,
   * for example a count of 40 with 10 entries in data.
   */
  data class AllBlocks(
    val count: Int,
    val data: List<Data>,
  )

  data class Attachment(
    val __typename: String,
    val articleAttachmentFragment: ArticleAttachmentFragment,
  )

  data class Photo(
    val id: String,
    val pixelate: String,
    val sizeM: SizeM,
  )

  /**
   * A plain interface, not sealed, so a `when` over NorroVex2 needs an else branch, and types
   * outside this file may also implement it.
   */
  interface NorroVex2

  /**
   * Requires onNorroVexQuestion; the other four branches stay nullable.
   */
  data class NorroVexQuestionOrigin(
    val __typename: String,
    val stat_target: String,
    val onNorroVexArticle: OnNorroVexArticle?,
    val onNorroVexPage: OnNorroVexPage?,
    val onNorroVexUser: OnNorroVexUser?,
    val onNorroVexSeries: OnNorroVexSeries?,
    val onNorroVexQuestion: OnNorroVexQuestion,
  ) : NorroVex2

  /**
   * Unlike the named variants, every branch here is nullable, so a reader has to null-check each
   * one, and all five may be null.
   */
  data class OtherOrigin(
    val __typename: String,
    val stat_target: String,
    val onNorroVexArticle: OnNorroVexArticle?,
    val onNorroVexPage: OnNorroVexPage?,
    val onNorroVexUser: OnNorroVexUser?,
    val onNorroVexSeries: OnNorroVexSeries?,
    val onNorroVexQuestion: OnNorroVexQuestion?,
  ) : NorroVex2

  data class NorroVexUserOrigin(
    val __typename: String,
    val stat_target: String,
    val onNorroVexArticle: OnNorroVexArticle?,
    val onNorroVexPage: OnNorroVexPage?,
    val onNorroVexUser: OnNorroVexUser,
    val onNorroVexSeries: OnNorroVexSeries?,
    val onNorroVexQuestion: OnNorroVexQuestion?,
  ) : NorroVex2

  data class SizeM(
    val __typename: String,
    val photoFragment: PhotoFragment,
  )

  data class NorroVexPageOrigin(
    val __typename: String,
    val stat_target: String,
    val onNorroVexArticle: OnNorroVexArticle?,
    val onNorroVexPage: OnNorroVexPage,
    val onNorroVexUser: OnNorroVexUser?,
    val onNorroVexSeries: OnNorroVexSeries?,
    val onNorroVexQuestion: OnNorroVexQuestion?,
  ) : NorroVex2

  data class NorroVexSeriesOrigin(
    val __typename: String,
    val stat_target: String,
    val onNorroVexArticle: OnNorroVexArticle?,
    val onNorroVexPage: OnNorroVexPage?,
    val onNorroVexUser: OnNorroVexUser?,
    val onNorroVexSeries: OnNorroVexSeries,
    val onNorroVexQuestion: OnNorroVexQuestion?,
  ) : NorroVex2

  /**
   * Both fragments are required whenever invest itself is present.
   */
  data class Invest(
    val __typename: String,
    val articleInvestShortFragment: ArticleInvestShortFragment,
    val investFinancialsFragment: InvestFinancials,
  )

  data class OnNorroVexUser(
    val user: User,
  )

  data class OnNorroVexArticle(
    val article: Article,
  )

  data class OnNorroVexPage(
    val page: Page,
  )

  /**
   * One entry of AllBlocks.data, wrapping a Block2 beside its __typename.
   */
  data class Data(
    val __typename: String,
    val blockFragment: Block2,
  )

  /**
   * Each named origin variant makes only the branch matching its kind non-null; here
   * onNorroVexArticle. The other four stay nullable and may still be set.
   */
  data class NorroVexArticleOrigin(
    val __typename: String,
    val stat_target: String,
    val onNorroVexArticle: OnNorroVexArticle,
    val onNorroVexPage: OnNorroVexPage?,
    val onNorroVexUser: OnNorroVexUser?,
    val onNorroVexSeries: OnNorroVexSeries?,
    val onNorroVexQuestion: OnNorroVexQuestion?,
  ) : NorroVex2

  data class OnNorroVexQuestion(
    val question: Question,
  )

  /**
   * Wraps the user branch's account fragment; Page does the same for pages.
   */
  data class User(
    val __typename: String,
    val userOnAccountShortFragment: UserOnAccountShortFragment,
  )

  data class Question(
    val id: String,
  )

  data class Page(
    val __typename: String,
    val pageOnAccountShortFragment: PageOnAccountShortFragment,
  )

  data class Article(
    val id: String,
  )

  data class OnNorroVexSeries(
    val series: Series,
  )

  /**
   * Question, Article and Series carry only an id, unlike User and Page, which carry account
   * fragments.
   */
  data class Series(
    val id: String,
  )

}
