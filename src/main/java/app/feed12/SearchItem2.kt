/*
 * Declares the shape of a search result item that extends n4.n0_2.a_2. It exposes a typename, an
 * id, nullable top search, voucher and question parts, and an asTopic accessor. Each nested
 * OnSearchItem class wraps the payload for one result kind. Each payload class pairs its
 * __typename with a fragment object.
 */
package app.feed12

interface SearchItem2: n4.n0_2.a_2 {
  val typename: String
  val id: String
  val topSearch: OnSearchItemTopSearch?
  val voucher: OnSearchItemVoucher?
  val question: OnSearchItemQuestion?
  fun asTopic(): OnSearchItemTopic?
  data class Article(
    val __typename: String,
    val articleSearchPostViewFragment: ArticleSearchPostViewFragment,
  )
  /**
   * teaser may be null, but every article result carries an Article.
   */
  data class OnSearchItemArticle(
    val teaser: String?,
    val article: Article,
  )
  data class OnSearchItemPage(
    val page: Page,
  )
  data class OnSearchItemPageSponsor(
    val page: Page1,
  )
  data class OnSearchItemQuestion(
    val question: Question,
  )
  data class OnSearchItemTopSearch(
    val keyword: String,
  )
  /**
   * The interface has no property for this part; it is reached only through asTopic.
   */
  data class OnSearchItemTopic(
    val topic: Topic,
  )
  data class OnSearchItemUser(
    val user: User,
  )
  data class OnSearchItemVoucher(
    val voucher: Voucher,
  )
  /**
   * Page1 has the same fields as Page but is a separate type, so a value of one cannot be passed
   * where the other is expected.
   */
  data class Page1(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  )
  data class Page(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  )
  data class Question(
    val __typename: String,
    val questionFragment: QuestionFragment,
  )
  data class Topic(
    val __typename: String,
    val topicShortWithIntroductionFragment: TopicShortWithIntroductionFragment,
  )
  data class User(
    val __typename: String,
    val userOnAccountFragment: UserOnAccountFragment,
  )
  data class Voucher(
    val __typename: String,
    val voucherContentFragment: VoucherContentFragment,
  )
}
