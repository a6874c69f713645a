/*
 * Holds an article category rank: id, category details and a percent, usable as a ContextStatus
 * key.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class ArticleCategoryRankFragment(
  val id: String,
  val category: Category,
  val percent: Double,
) : ContextStatus.ContextStatusKey {
  data class Category(
    val id: String,
    val icon: String,
    val name: String,
  )
}
