/*
 * Holds one article's content as immutable values: its identity and type, optional publish and
 * qualify times, creator, options, categories, topics, bookmark count and state, optional location
 * and investment details. It implements Fragment.Data, and nested classes only group fields with
 * no logic beyond data-class equality and copy. Investment security data comes as one of three
 * InvestSecurity variants that differ only in which market wrapper is non-null.
 */
package app.feed12

import app.coroutine.context.Fragment
import app.schema.ArticleType
import app.schema.BookmarkAction
import app.schema.InvestSecurityArticleSentiment
import java.util.Calendar

data class ArticleContentFragment(
  val __typename: String,
  val id: String,
  val stat_target: String,
  val type: ArticleType,
  val published_time: Calendar?,
  val qualified_time: Calendar?,
  val is_monetize_ad: Boolean,
  val invest: Invest?,
  val creator: Creator,
  val options: Options,
  val categories: Categories,
  val topics: Topics,
  val bookmark_count: Int,
  val bookmark: Bookmark?,
  val location: Location?,
  val articleCoverAndBlocksFragment: ArticleCoverAndBlocksFragment

) : Fragment.Data {
  data class Invest(
    val __typename: String,
    val invest_security: InvestSecurity,
    val invest_sentiment: InvestSecurityArticleSentiment,
    val investFinancialsFragment: InvestFinancialsFragment
  )

  /**
   * Lets callers read investSecurityFragment without first checking which of the three variants
   * they hold.
   */
  interface InvestSecurity {
    val investSecurityFragment: InvestSecurityFragment
  }

  /**
   * The stock variant guarantees onInvestSecurityStock is non-null, while onInvestSecurityETF may
   * still be null.
   */
  data class InvestSecurityStockInvest_security(
    val __typename: String,
    val onInvestSecurityStock: OnInvestSecurityStock,
    val onInvestSecurityETF: OnInvestSecurityETF?,
    override val investSecurityFragment: InvestSecurityFragment,
  ) : InvestSecurity

  /**
   * Mirrors the stock variant: onInvestSecurityETF is non-null here, while onInvestSecurityStock
   * may be null.
   */
  data class InvestSecurityETFInvest_security(
    val __typename: String,
    val onInvestSecurityStock: OnInvestSecurityStock?,
    val onInvestSecurityETF: OnInvestSecurityETF,
    override val investSecurityFragment: InvestSecurityFragment,
  ) : InvestSecurity

  /**
   * Both market wrappers are nullable, so callers must handle each being absent.
   */
  data class OtherInvest_security(
    val __typename: String,
    val onInvestSecurityStock: OnInvestSecurityStock?,
    val onInvestSecurityETF: OnInvestSecurityETF?,
    override val investSecurityFragment: InvestSecurityFragment,
  ) : InvestSecurity

  data class OnInvestSecurityStock(val market: String)

  data class OnInvestSecurityETF(val market: String)

  data class Topics(
    val range: Range1,
  )

  data class Creator(
    val __typename: String,
    val accountFragment: AccountData,
  )

  data class Location(
    val id: String,
    val name: String,
  )

  data class Options(
    val show_monetize_ad: Boolean,
  )

  data class Bookmark(
    val action: BookmarkAction,
  )


  /**
   * Topics use this shape, with a nullable before field that categories' Range lacks.
   */
  data class Range1(
    val before: String?,
    val data: List<Data1>,
  )

  data class Range(
    val data: List<Data>,
  )

  data class Data1(
    val __typename: String,
    val topicMenuFragment: TopicMenuFragment,
  )

  data class Categories(
    val range: Range,
  )


  data class Data(
    val __typename: String,
    val articleCategoryFragment: ArticleCategoryFragment
  )

}
