/*
 * Converts a SearchItem2.OnSearchItemPage to and from JSON through its single required key, page,
 * whose object is handled by TypenameOtherAdapter; accept forwards to write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes the page part of a search item as JSON.
 */
object PageAdapter7 : Resolver<SearchItem2.OnSearchItemPage> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.OnSearchItemPage) {
        write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchItem2.OnSearchItemPage {
        var page: SearchItem2.Page? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // write uses the same object adapter with the same true flag, so both
                // directions go through TypenameOtherAdapter alike.
                0 -> page = Adapters.obj(TypenameOtherAdapter, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // page has no null fallback: if the key is absent, the loop ends with page still null and
        // this check fails with the field name, so every result carries a page.
        require(page != null) { CoroutineFailures.fail(reader, "page") }
        return SearchItem2.OnSearchItemPage(
            page = page,
        )
    }

    private val RESPONSE_KEYS = listOf("page")

    /**
     * Writes only the page name and its value, into an object the caller has already opened.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItem2.OnSearchItemPage) {
        writer.name("page")
        Adapters.obj(TypenameOtherAdapter, true).accept(writer, customScalarAdapters, value.page)
    }
}
