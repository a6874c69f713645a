/*
 * Immutable Fragment.Data record whose nested classes shape its parts: Creator and Invest each
 * pair a __typename with a nested fragment, and Categories reaches its entries through Range.
 */
package app.feed12

import app.coroutine.context.Fragment
import app.schema.ArticleType
import app.schema.BookmarkAction
import java.util.Calendar

data class ArticleAuthorFragment(
  val id: String,
  val type: ArticleType,
val published_time: Calendar?,
val qualified_time: Calendar?,
val bookmark: Bookmark?,
val creator: Creator,
val categories: Categories,
val location: Location?,
val invest: Invest?,
) : Fragment.Data {
data class Creator(val __typename: String, val accountFragment: app.feed12.AccountData)

data class Location(val id: String, val name: String)

data class Invest(val __typename: String, val articleInvestShortFragment: ArticleInvestShortFragment)

data class Categories(val range: Range)

data class Bookmark(val action: BookmarkAction)



/**
 * The list itself is required, but any entry in it may be null.
 */
data class Range(val data: List<Data?>)

data class Data(
  val __typename: String,
  val articleCategoryFragment: ArticleCategoryFragment,
)
}
