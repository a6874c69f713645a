package app.feed12

import app.feed12.AccountData as AccountFragment
import app.coroutine.context.ContextStatus

/**
 * Wraps one reply comment. Its article and creator are required, and only content may be null.
 */
data class NotificationCommentArticleReplyFragment(
  val comment: Comment,
) : ContextStatus.ContextStatusKey {
  data class Article(
    val __typename: String,
    val notificationArticleInfoFragment: NotificationArticleInfoFragment,
  )

  data class Creator(
    val __typename: String,
    val accountFragment: AccountFragment,
  )

  data class Comment(
    val id: String,
    val content: String?,
    val article: Article,
    val creator: Creator,
  )
}
