/*
 * Wraps a single article whose __typename sits alongside a nested NotificationArticleInfoFragment,
 * and implements n4.n0_2.a_2.
 */
package app.feed12

data class NotificationQualifiedArticleFragment(
    val article: Article,
) : n4.n0_2.a_2 {
    data class Article(
        val __typename: String,
        val notificationArticleInfoFragment: NotificationArticleInfoFragment,
    )
}
