/*
 * Holds the shared Page, whose __typename sits alongside its PageOnAccount fragment.
 */
package app.feed12

data class NotificationPageShareFragment(val page: Page) : n4.n0_2.a_2 {
    data class Page(val __typename: String, val pageOnAccountFragment: PageOnAccount)
}
