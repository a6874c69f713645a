/*
 * Reads the Creator of a comment-reply notification: the __typename key plus a fragment parsed
 * from the same JSON object by ArticleAttachmentAdapter. resolve scans for __typename, rewinds,
 * then hands the whole object to the fragment adapter. accept writes __typename first and then the
 * fragment's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object NotificationArticleAdapter : Resolver<NotificationCommentArticleReplyFragment.Creator> {
  private val TYPENAME_NAMES = AbstractQueueBase.listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NotificationCommentArticleReplyFragment.Creator {
    var typename: String? = null
    loop@	while (true) {
      when (reader.selectName(TYPENAME_NAMES)) {
        0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The scan above consumed keys. Rewinding returns the reader to the start of the object so the
    // fragment adapter can read its own fields.
    reader.rewind()
    val accountFragment = ArticleAttachmentAdapter.resolve(reader, customScalarAdapters)
    // This check runs only after the fragment has been read, so a missing __typename is reported
    // after the reader has moved on.
    if (typename == null) {
      CoroutineFailures.fail(reader, "__typename")
    }
    return NotificationCommentArticleReplyFragment.Creator(__typename = typename, accountFragment =
        accountFragment)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NotificationCommentArticleReplyFragment.Creator,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    ArticleAttachmentAdapter.accept(writer, customScalarAdapters, value.accountFragment)
  }
}
