/*
 * Reads NotificationInboxMessageFragment.UserReceiver from one JSON object in passes. The first
 * pass reads the __typename key. The TypenameCreatorAdapter fragment is then read for every
 * object, and the TypenameInfoAdapter fragment only when the typename matches Page. Before each
 * fragment pass, reader.rewind() returns to the object's start, because the first pass has already
 * moved through it. write follows the same order and emits the Page fields only when onPage is
 * set.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object PageAdapter6 {

    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
    ): NotificationInboxMessageFragment.UserReceiver {
        // Starts from the caller's typename; a __typename key in the object replaces it.
        var __typename: String? = typename
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        check(__typename != null) {
            "__typename was not found"
        }

        reader.rewind()
        val onUser =
            TypenameCreatorAdapter.fromJson(reader, customScalarAdapters)

        // Any typename other than Page leaves this null, and the second rewind is skipped.
        var onPage: NotificationInboxMessageFragment.OnPage? = null

        // The Page fragment is only read when the object's type matches it.
        if (possibleTypes("Page").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onPage =
                TypenameInfoAdapter.fromJson(reader, customScalarAdapters)
        }

        return NotificationInboxMessageFragment.UserReceiver(
            __typename = __typename,
            onUser = onUser,
            onPage = onPage,
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NotificationInboxMessageFragment.UserReceiver,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TypenameCreatorAdapter.toJson(writer, customScalarAdapters, value.onUser)
        if (value.onPage != null) {
            TypenameInfoAdapter.toJson(writer, customScalarAdapters, value.onPage)
        }
    }

    private val FIELD_NAMES = listOf("__typename")
}
