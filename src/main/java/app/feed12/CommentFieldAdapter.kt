/*
 * Converts a comment-reply notification fragment to and from JSON. Its only field is a required
 * nested comment object, and NotificationArticleCommentAdapter does the inner reading and writing.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object CommentFieldAdapter : Adapter<NotificationCommentArticleReplyFragment> {
    /**
     * selectName returns a key's index in this list, so branch 0 in fromJson means comment.
     */
    private val RESPONSE_KEYS = listOf(
        "comment"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationCommentArticleReplyFragment) {
        writer.name("comment")
        NotificationArticleCommentAdapter.obj().toJson(writer, customScalarAdapters, value.comment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationCommentArticleReplyFragment {
        var _comment:  NotificationCommentArticleReplyFragment.Comment? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj() makes the inner adapter open and close the comment's own nested JSON
                // object around its read.
                0 -> _comment = NotificationArticleCommentAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        val comment_ = _comment
        if (comment_ == null) {
            // missingField throws, so an object with no comment key never yields a result.
            missingField(reader, "comment")
        }

        return NotificationCommentArticleReplyFragment(
            comment = comment_
        )
    }
}
