/*
 * Builds NotificationItem.OnNotificationArticleComment from a JSON object in two passes. First it
 * pulls "__typename", then it rewinds and lets ArticleAdapter6 parse the whole object into
 * notificationArticleCommentFragment. Writing mirrors this by emitting __typename and then the
 * fragment's own fields into the same object, not under a nested key.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttachmentTypenameAdapter : Resolver<NotificationItem.OnNotificationArticleComment> {
  private val RESPONSE_NAMES = listOf(
      "__typename"
  )

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationItem.OnNotificationArticleComment {
    var typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The rewind is needed because the loop has already consumed keys; without it, ArticleAdapter6
    // would only see what the loop left behind.
    reader.rewind()
    val notificationArticleCommentFragment = ArticleAdapter6.resolve(reader, customScalarAdapters)

    if (typename == null) {
      CoroutineFailures.missingField(reader, "__typename")
    }

    return NotificationItem.OnNotificationArticleComment(
        __typename = typename,
        notificationArticleCommentFragment = notificationArticleCommentFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NotificationItem.OnNotificationArticleComment) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ArticleAdapter6.accept(writer, customScalarAdapters, value.notificationArticleCommentFragment)
  }
}
