/*
 * Immutable value of three strings, id, name and icon, compared by content.
 */
package app.feed12

data class ArticleCategoryFragment(
  val id: String,
  val name: String,
  val icon: String,
) : n4.n0_2.a_2
