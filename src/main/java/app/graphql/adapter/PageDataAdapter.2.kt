package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.InboxSubscriptionAdapter
import app.graphql3.CurrentUserPagesEditQuery.PageData
import json.JsonReader
import json.JsonWriter

/**
 * Reads PageData as __typename plus a fragment that InboxSubscriptionAdapter parses from the same
 * JSON object.
 */
object PageDataAdapter : Resolver<PageData> {
    private val FIELD_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageData {
        var typename: String? = null
        while (true) when (reader.selectName(FIELD_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            else -> break
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        // This runs before the __typename check, so a fragment error is reported ahead of a
        // missing __typename.
        val pageEditableFragment = InboxSubscriptionAdapter.resolve(reader, customScalarAdapters)
        return PageData(
            typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            pageEditableFragment = pageEditableFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageData) =
        writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageData) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // InboxSubscriptionAdapter writes its fields into this same object after __typename, with
        // no key of its own.
        InboxSubscriptionAdapter.writeValue(writer, customScalarAdapters, value.pageEditableFragment)
    }
}
