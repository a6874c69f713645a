/*
 * Converts a NotificationItem.OnNotificationCommentArticleReply to and from JSON. It takes
 * __typename from the object itself and the comment-reply fragment from CommentFieldAdapter, which
 * reads the same object after a rewind. On writing, __typename and the fragment's fields share one
 * object that the caller must have opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NotificationCommentReplyAdapter : Resolver<NotificationItem.OnNotificationCommentArticleReply> {

    /**
     * The single name gives selectName one match, index 0. Every other result stops the loop
     * below.
     */
    private val RESPONSE_NAMES = AbstractQueueBase.singletonList("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationItem.OnNotificationCommentArticleReply) = writeValue(writer, customScalarAdapters, value)
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationItem.OnNotificationCommentArticleReply {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter needs the whole object, so the reader goes back to its start after
        // the __typename scan.
        reader.rewind()
        val commentArticleReplyFragment = CommentFieldAdapter.resolve(reader, customScalarAdapters)
        // Arguments are positional: typename first, then the fragment. A null typename is passed
        // on to CoroutineFailures.missingField.
        return NotificationItem.OnNotificationCommentArticleReply(typename ?: CoroutineFailures.missingField(reader, "__typename"), commentArticleReplyFragment,)
    }

    /**
     * Fields are written in the same order resolve reads them: __typename first, then the reply
     * fragment's fields.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationItem.OnNotificationCommentArticleReply) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        CommentFieldAdapter.toJson(writer, customScalarAdapters, value.notificationCommentArticleReplyFragment)
    }

}
