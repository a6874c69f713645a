/*
 * Holds a page whose __typename travels with its PageOnAccount fragment.
 */
package app.feed12

data class NotificationPageAdmin(
  val page: Page
) : n4.n0_2.a_2 {
  data class Page(
    val __typename: String,
    val pageOnAccountFragment: PageOnAccount
  )
}
