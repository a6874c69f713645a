/*
 * Converts the JSON object for an article-reply comment into a
 * NotificationCommentArticleReplyFragment.Comment and back. fromJson accepts fields in any order
 * and hands the nested article and creator objects to other adapters. It then checks which fields
 * are required. toJson writes the four fields in KEYS order through writeComment.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object NotificationArticleCommentAdapter : Adapter<NotificationCommentArticleReplyFragment.Comment> {
    /**
     * selectName returns an index into this list, so the order here must match the branches of the
     * when in fromJson.
     */
    private val KEYS = listOf("id", "content", "article", "creator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationCommentArticleReplyFragment.Comment {
        var id: String? = null
        var content: String? = null
        var article: NotificationCommentArticleReplyFragment.Article? = null
        var creator: NotificationCommentArticleReplyFragment.Creator? = null
        // Reads name/value pairs until selectName gives an index outside 0–3. If a key repeats,
        // its later value overwrites the earlier one.
        loop@ while (true) {
            when (reader.selectName(KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // content is the only field read through the nullable adapter and the only one
                // left unchecked afterwards, so it may stay null.
                1 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> article = TypedObjectAdapter3.obj(true).fromJson(reader, customScalarAdapters)
                3 -> creator = NotificationArticleAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // id, article and creator are required. Each one still null after the loop is reported
        // through missingField, along with the reader and the field name.
        if (id == null) {
            missingField(reader, "id")
        }
        if (article == null) {
            missingField(reader, "article")
        }
        if (creator == null) {
            missingField(reader, "creator")
        }
        return NotificationCommentArticleReplyFragment.Comment(id, content, article, creator)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationCommentArticleReplyFragment.Comment) {
        writeComment(writer, customScalarAdapters, value)
    }

    /**
     * Writes only name/value pairs, with no beginObject or endObject, so the caller must already
     * have an object open on writer. content is written even when it is null.
     */
    fun writeComment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationCommentArticleReplyFragment.Comment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("content")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
        writer.name("article")
        TypedObjectAdapter3.obj(true).toJson(writer, customScalarAdapters, value.article)
        writer.name("creator")
        NotificationArticleAdapter.obj(true).toJson(writer, customScalarAdapters, value.creator)
    }
}
