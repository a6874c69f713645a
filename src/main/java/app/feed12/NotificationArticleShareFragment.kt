/*
 * Holds the shared Article, whose __typename sits alongside its NotificationArticleInfoFragment.
 */
package app.feed12

data class NotificationArticleShareFragment(val article: Article) : n4.n0_2.a_2 {
    data class Article(val __typename: String, val notificationArticleInfoFragment: NotificationArticleInfoFragment)
}
