/*
 * Declares a search item shape with only an id, plus page and user parts, each pairing a
 * stat_target string with its account fragment.
 */
package app.feed12

interface SearchStatItem: n4.n0_2.a_2 {
  val id: String
  data class OnSearchItemPage(
    val stat_target: String,
    val page: Page,
  )
  data class OnSearchItemUser(
    val stat_target: String,
    val user: User,
  )
  data class Page(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  )
  data class User(
    val __typename: String,
    val userOnAccountFragment: UserOnAccountFragment,
  )
}
