package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads and writes an article as its typename plus the NotificationArticleInfoFragment fragment fields,
 * all kept flat in one JSON object.
 */
object TypenameWrapperAdapter : Adapter<NotificationArticleCommentFragment.Article> {
    private val RESPONSE_KEYS = listOf(
        "__typename"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationArticleCommentFragment.Article) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment writes its fields into the same object after typename, without a key or
        // nested object of its own.
        InvestFragmentAdapter.toJson(writer, customScalarAdapters, value.notificationArticleInfoFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationArticleCommentFragment.Article {
        var typename: String? = null
        var notificationArticleInfo: NotificationArticleInfoFragment? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        notificationArticleInfo = InvestFragmentAdapter.fromJson(reader, customScalarAdapters)

        // This check runs after the fragment read, so a fragment error surfaces first.
        // missingField does not return.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return NotificationArticleCommentFragment.Article(
            typename = typename,
            notificationArticleInfoFragment = notificationArticleInfo
        )
    }
}
