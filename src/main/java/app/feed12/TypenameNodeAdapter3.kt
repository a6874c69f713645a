/*
 * Converts Activity2.CreatorAccount, which holds __typename plus a fragment that
 * PageOrUserAdapter3 reads from the same object. After the __typename scan, fromJson rewinds and
 * passes the whole object to PageOrUserAdapter3; only then does a missing __typename raise
 * missingField. toJson writes __typename and the fragment fields into one flat object, matching
 * that layout.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameNodeAdapter3 : Adapter<Activity2.CreatorAccount> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): Activity2.CreatorAccount {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val accountShortFragment = PageOrUserAdapter3.fromJson(reader, customScalarAdapters)
        return Activity2.CreatorAccount(
            __typename = __typename ?: missingField(reader, "__typename"),
            accountShortFragment = accountShortFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Activity2.CreatorAccount,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PageOrUserAdapter3.toJson(writer, customScalarAdapters, value.accountShortFragment)
    }

    /**
     * Only __typename is matched here; the fragment's keys are read by PageOrUserAdapter3 after
     * the rewind.
     */
    private val FIELD_NAMES = listOf("__typename")
}
