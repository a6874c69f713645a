/*
 * Holds two page adapters. PageDataAdapter reads and writes PageProfileNavigationQuery's data,
 * whose one page field is optional and parsed by ProfileAdapter. EditablePageDataAdapter reads
 * __typename, rewinds, and lets InboxSubscriptionAdapter read the same object as a fragment; when
 * writing it puts both into one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.Resolver
import app.feed12.InboxSubscriptionAdapter
import app.graphql3.CurrentUserPagesEditQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.PageProfileNavigationQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageDataAdapter : Adapter<PageProfileNavigationQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "page"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageProfileNavigationQuery.Data {
        var page: PageProfileNavigationQuery.Page? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A missing or null page leaves the field null without failing.
                0 -> page = ProfileAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PageProfileNavigationQuery.Data(
            page
        )
    }

    public override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: PageProfileNavigationQuery.Data) {
        writer.name("page")
        ProfileAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.page)
    }
}

/**
 * Reads CurrentUserPagesEditQuery's selected page (PageData in another version) as __typename plus a
 * fragment that InboxSubscriptionAdapter parses from the same
 * JSON object.
 */
object EditablePageDataAdapter : Resolver<CurrentUserPagesEditQuery.Page> {
    private val FIELD_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserPagesEditQuery.Page {
        var typename: String? = null
        // Only __typename is picked up in this pass; any other selectName result ends it.
        while (true) when (reader.selectName(FIELD_NAMES)) {
            0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            else -> break
        }
        // Rewind so the fragment adapter reads the same object from the start
        reader.rewind()
        val pageEditableFragment = InboxSubscriptionAdapter.resolve(reader, customScalarAdapters)
        // The elvis runs after the fragment has been read, so a missing __typename fails only once
        // InboxSubscriptionAdapter has already parsed the object.
        return CurrentUserPagesEditQuery.Page(
            __typename = typename ?: CoroutineFailures.fail(reader, "__typename"),
            pageEditableFragment = pageEditableFragment
        )
    }

    /**
     * accept is the Resolver writing entry point and forwards to writeValue, which can also be
     * called directly.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPagesEditQuery.Page) =
        writeValue(writer, customScalarAdapters, value)

    /**
     * No key is written before the fragment, so its output follows __typename in the same JSON
     * object rather than a nested one.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserPagesEditQuery.Page) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        InboxSubscriptionAdapter.accept(writer, customScalarAdapters, value.pageEditableFragment)
    }
}
