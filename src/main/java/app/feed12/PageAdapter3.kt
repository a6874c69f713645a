package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes FeedItem.OnFeedItemPage, whose single required field "page" is delegated to
 * OnFeedItemTypenameAdapter through Adapters.obj with the same arguments on read and write.
 */
object PageAdapter3 : Resolver<FeedItem.OnFeedItemPage> {

    private val RESPONSE_NAMES = listOf<String>(
        "page"
    )

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItem.OnFeedItemPage {
        var page: FeedItem.Page? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The !! rejects an explicit null page at once. A page field that never appears
                // leaves page null for the check below, where fail is called with its name.
                0 -> page = Adapters.obj(OnFeedItemTypenameAdapter, true).resolve(reader, customScalarAdapters)!!
                else -> break
            }
        }

        if (page == null) {
            CoroutineFailures.fail(reader, "page")
        }

        return FeedItem.OnFeedItemPage(page!!)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem.OnFeedItemPage) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItem.OnFeedItemPage) {
        // Only the "page" key is written, with no object opened here.
        writer.name("page")
        Adapters.obj(OnFeedItemTypenameAdapter, true).accept(writer, customScalarAdapters, value.page)
    }
}
