/*
 * Converts the page variant of an inbox message fragment to and from JSON as __typename plus the
 * PageOnAccount fields in one flat object. AccountAdapter handles the account part in both
 * directions: write appends after __typename, and fromJson reads from a rewound reader.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameInfoAdapter : Adapter<NotificationInboxMessageFragment.OnPage> {
    private val RESPONSE_KEYS = listOf(
        "__typename"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationInboxMessageFragment.OnPage) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // AccountAdapter is given the writer with no key written first, so the page account fields
        // sit next to __typename in the same object.
        AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationInboxMessageFragment.OnPage {
        var typename: String? = null
        var pageOnAccountFragment: PageOnAccount? = null

        // The reader must already be inside the object; the loop ends when no further __typename
        // key is found.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        pageOnAccountFragment = AccountAdapter.fromJson(reader, customScalarAdapters)

        // missingField throws, so a page without __typename is rejected after AccountAdapter has
        // already read it.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return NotificationInboxMessageFragment.OnPage(
            __typename = typename,
            pageOnAccountFragment = pageOnAccountFragment
        )
    }
}
