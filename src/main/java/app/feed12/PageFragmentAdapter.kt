/*
 * Reads an origin object into InboxSubscriptionFragment.UserOrigin and writes it back. The order
 * is __typename first, then a page part only when the typename meets the Page condition, then a
 * user part read for every typename. Each part is read after rewinding to the object's start, so
 * both adapters see all of its fields.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions

object PageFragmentAdapter {
    private val RESPONSE_NAMES = listOf("__typename")

    fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String
    ): InboxSubscriptionFragment.UserOrigin {
        // Starts from the typename the caller already read. A __typename field in the object
        // replaces it.
        var typename: String? = typename
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        val checkTypename: String =
            checkNotNull(typename) { "__typename was not found" }
        // userOrigin holds the page part, and is null when TypeConditions.evaluate rejects the
        // typename for Page.
        val userOrigin: InboxSubscriptionFragment.OnPage1?
        // Fragment fields are read again from the start of the object
        userOrigin = if (TypeConditions.evaluate(TypeConditions.typeCondition("Page"), customScalarAdapters.possibleTypes, checkTypename, customScalarAdapters.runtimeTypes, null)) {
            reader.rewind()
            ProductTypenameAdapter.resolve(reader, customScalarAdapters)
        } else {
            null
        }
        // Rewound again because the loop, and possibly the page adapter, has moved the reader.
        // onUser is read with no type check.
        reader.rewind()
        val name = TypenameAdapter21.resolve(reader, customScalarAdapters)
        return InboxSubscriptionFragment.UserOrigin(
            __typename = checkTypename,
            onPage = userOrigin,
            onUser = name
        )
    }

    fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: InboxSubscriptionFragment.UserOrigin
    ) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The page part is written only when present and the user part always, mirroring resolve.
        val originOnPage = value.onPage
        if (originOnPage != null) {
            ProductTypenameAdapter.writeValue(writer, customScalarAdapters, originOnPage)
        }
        TypenameAdapter21.toJson(writer, customScalarAdapters, value.onUser)
    }

}
