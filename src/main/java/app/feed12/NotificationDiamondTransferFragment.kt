/*
 * Holds a diamond transfer's target. The target's article may be null; otherwise it carries its
 * __typename and a NotificationArticleInfoFragment.
 */
package app.feed12

import app.coroutine.context.ContextStatus

data class NotificationDiamondTransferFragment (
    val diamond_transfer: Diamond_transfer,
): ContextStatus.ContextStatusKey {
    data class Diamond_transfer(
        val target: Target
    )

    data class Target(
        val article: Article?
    )

    data class Article(
        val __typename: String,
        val notificationArticleInfoFragment: NotificationArticleInfoFragment
    )
}
