/*
 * fromJson takes __typename by key, then rewinds so InvestFragmentAdapter can pick its own fields
 * from the same object. toJson writes __typename and then lets InvestFragmentAdapter add its keys
 * to that object. Neither method opens or closes the object, so the reader or writer must already
 * be positioned inside it.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Reads and writes a qualified article as its __typename plus the NotificationArticleInfoFragment
 * fragment, flattened into one JSON object.
 */
object TypenameFragmentAdapter2 : Adapter<NotificationQualifiedArticleFragment.Article> {
    /**
     * Only __typename is matched; every other key is passed over here and read later by
     * InvestFragmentAdapter.
     */
    private val RESPONSE_KEYS = listOf(
        "__typename"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationQualifiedArticleFragment.Article) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name precedes this call, so the fragment's keys follow __typename at the same level.
        InvestFragmentAdapter.toJson(writer, customScalarAdapters, value.notificationArticleInfoFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationQualifiedArticleFragment.Article {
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

        // missingField throws, so the article is built only when __typename was present; the
        // fragment has already been read by then.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return NotificationQualifiedArticleFragment.Article(
            __typename = typename,
            notificationArticleInfoFragment = notificationArticleInfo
        )
    }
}
