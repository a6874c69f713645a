/*
 * Declares a search result as a fragment with a typename, an optional id and nullable accessors
 * for its page and sponsored-page forms. Page and Page1 have identical fields, each wrapping a
 * PageOnAccount.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment

interface SearchItem : Fragment.Data {
  val typename: String
  val id: String?
  fun asOnSearchItemPage(): OnSearchItemPage?
  fun asOnSearchItemPageSponsor(): OnSearchItemPageSponsor?

  data class OnSearchItemPage(
    val page: Page,
  )

  data class Page(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  )

  data class OnSearchItemUser(
    val user: User,
  )

  data class User(
    val __typename: String,
    val userOnAccountFragment: UserOnAccountFragment,
  )

  data class OnSearchItemPageSponsor(
    val page: Page1,
  )

  data class Page1(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount,
  )
}
