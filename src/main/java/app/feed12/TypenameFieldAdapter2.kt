/*
 * Converts NotificationItem.OnNotificationArticleQualify, which pairs __typename with a fragment
 * that ArticleWrapperAdapter2 reads from the same JSON object. fromJson first scans the object for
 * __typename, then rewinds and hands the whole object to ArticleWrapperAdapter2. toJson writes
 * __typename, then writes the fragment's fields flat into the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameFieldAdapter2 : Adapter<NotificationItem.OnNotificationArticleQualify> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NotificationItem.OnNotificationArticleQualify {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The first loop has already moved past the fields the fragment needs. Without this
        // rewind, ArticleWrapperAdapter2 would start where that loop stopped instead of at the
        // object's first key.
        reader.rewind()
        val qualifiedArticleFragment =
            ArticleWrapperAdapter2.fromJson(reader, customScalarAdapters)
        return NotificationItem.OnNotificationArticleQualify(
            __typename = __typename ?: missingField(reader, "__typename"),
            notificationQualifiedArticleFragment = qualifiedArticleFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationItem.OnNotificationArticleQualify,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ArticleWrapperAdapter2.toJson(
            writer,
            customScalarAdapters,
            value.notificationQualifiedArticleFragment,
        )
    }

    private val FIELD_NAMES = listOf("__typename")
}
