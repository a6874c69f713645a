/*
 * Converts SeriesHeaderWatcherQuery.Page to and from JSON by splitting the work. This adapter owns
 * __typename, and AccountAdapter2 parses the whole object again into pageOnAccountShortFragment.
 * On output, __typename is emitted before AccountAdapter2.toJson adds the fragment's fields.
 */
package app.graphql.adapter

import app.coroutine.context.fail
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.AccountAdapter2
import app.graphql3.SeriesHeaderWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageFragmentAdapter : Resolver<SeriesHeaderWatcherQuery.Page> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesHeaderWatcherQuery.Page {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The typename loop has read past the object's fields, so the reader goes back to the
        // start of the current object and AccountAdapter2 sees every field, __typename included.
        reader.rewind()
        val pageOnAccountShortFragment = AccountAdapter2.resolve(reader, customScalarAdapters)

        // The null check comes after the fragment read, so a missing __typename is reported only
        // after AccountAdapter2 has finished.
        require(typename != null) { fail(reader, "__typename") }
        return SeriesHeaderWatcherQuery.Page(
                __typename = typename,
                pageOnAccountShortFragment = pageOnAccountShortFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesHeaderWatcherQuery.Page) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        AccountAdapter2.toJson(writer, customScalarAdapters, value.pageOnAccountShortFragment)
    }
}
