/*
 * Converts a BookmarksQuery.Data1 between JSON and objects; the object holds a __typename string
 * and a bookmark fragment that BookmarkAdapter parses and writes. Reading makes two passes over
 * one JSON object: it first picks out __typename, then rewinds so BookmarkAdapter can read the
 * whole object from its start. Writing emits __typename, then lets BookmarkAdapter add its fields
 * to the same object, with no nested key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.BookmarkAdapter
import app.graphql3.BookmarksQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BlogFragmentAdapter : Resolver<BookmarksQuery.Data1> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarksQuery.Data1) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarksQuery.Data1 {
        var typename: String? = null
        while (true) {
            // Index 0 of typenames is the only match; any other result from selectName, including
            // the end of the object, ends the first pass.
            when (reader.selectName(typenames)) {
                0 -> typename = Adapters.stringAdapter.resolve(reader, customScalarAdapters) // __typename
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val BlogFragmentNullStatus = BookmarkAdapter.resolve(reader, customScalarAdapters)

        // The check comes after the fragment parse, so an object without __typename is still read
        // by BookmarkAdapter before CoroutineFailures.fail reports the field name.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return BookmarksQuery.Data1(
            __typename = typename,
            bookmarkFragment = BlogFragmentNullStatus
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarksQuery.Data1) {
        writer.name("__typename")
        Adapters.stringAdapter.accept(writer, customScalarAdapters, value.__typename)

        BookmarkAdapter.toJson(writer, customScalarAdapters, value.bookmarkFragment)
    }

    private val typenames = listOf("__typename")

}
