/*
 * Reads and writes PageReceiver, starting from a type name the caller supplies that a __typename
 * field in the object may replace. After scanning for __typename, read resolves the user part with
 * TypenameCreatorAdapter only when possibleTypes("User") accepts the type name. It always resolves
 * the page part with TypenameInfoAdapter, rewinding before each so both read the object from its
 * start. write emits __typename, then the user part when present, then the page part.
 */
package app.feed12

import app.feed12.NotificationInboxMessageFragment.OnUser

import app.feed12.NotificationInboxMessageFragment.PageReceiver
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.evaluate
import app.coroutine.context.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFragmentAdapter {
    private val TYPENAME_FIELDS = listOf("__typename")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): PageReceiver {
        var currentTypename: String? = typename

        while (true) {
            when (reader.selectName(TYPENAME_FIELDS)) {
                0 -> currentTypename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        if (currentTypename == null) throw IllegalStateException("__typename was not found")

        var onUser: OnUser? = null
        // If the type name fails this check, onUser stays null and any user fields in the object
        // are skipped.
        if (possibleTypes("User").evaluate(customScalarAdapters.typeNames, currentTypename, customScalarAdapters.fragmentNames, null)) {
            reader.rewind()
            onUser = TypenameCreatorAdapter.resolve(reader, customScalarAdapters)
        }

        // This rewind is needed whether or not the user branch ran, since the typename scan or
        // TypenameCreatorAdapter has already moved the reader.
        reader.rewind()
        val onPage = TypenameInfoAdapter.resolve(reader, customScalarAdapters)

        return PageReceiver(currentTypename, onUser, onPage)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageReceiver) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        // When onUser is null nothing is written for it, and the output then holds only __typename
        // and the page fields.
        if (value.onUser != null) TypenameCreatorAdapter.accept(writer, customScalarAdapters, value.onUser)
        TypenameInfoAdapter.accept(writer, customScalarAdapters, value.onPage)
    }
}
