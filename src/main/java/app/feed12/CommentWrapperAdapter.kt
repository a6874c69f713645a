/*
 * Converts the comment part of an Activity2 item between JSON and Activity2.OnActivityComment,
 * with ShareItemAdapter handling the nested comment object in both directions.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object CommentWrapperAdapter : Adapter<Activity2.OnActivityComment> {
    private val fieldNames = listOf("comment")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Activity2.OnActivityComment {
        var comment: Activity2.Comment1? = null
        // The loop ends at the first selectName result other than 0. A repeated "comment" key
        // overwrites the earlier value, and an absent key leaves comment null.
        while (reader.selectName(fieldNames) == 0) {
            comment = ShareItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return Activity2.OnActivityComment(comment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Activity2.OnActivityComment,
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Activity2.OnActivityComment,
    ) {
        // Only this key and its value are written, so the caller must open and close the enclosing
        // object.
        writer.name("comment")
        ShareItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.comment)
    }
}
