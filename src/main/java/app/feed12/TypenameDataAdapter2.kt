/*
 * Builds InboxMessageFragment.OnUser from one object in two passes. The first scans for
 * __typename. The second rewinds to the object's start so InboxCountAdapter3 can read the
 * fragment's fields from the same keys. toJson writes __typename, then lets InboxCountAdapter3 add
 * its fields to that same object, so no nested object is created.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object TypenameDataAdapter2 : Adapter<InboxMessageFragment.OnUser> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): InboxMessageFragment.OnUser {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename =
                    StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val onUser = InboxCountAdapter3.fromJson(reader, customScalarAdapters)
        // missingField is reached only after the fragment has been read, so a missing __typename
        // fails after the second pass.
        return InboxMessageFragment.OnUser(
            __typename = __typename ?: missingField(reader, "__typename"),
            userInboxSubscriptionFragment = onUser,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InboxMessageFragment.OnUser,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        InboxCountAdapter3.toJson(writer, customScalarAdapters, value.userInboxSubscriptionFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
