/*
 * Builds UserQuery's Bookmark from a single JSON object that is read twice: first for
 * "__typename", then in full by BookmarkAdapter after a rewind, with the result stored as
 * bookmarkFragment. Writing mirrors this by putting "__typename" first and letting
 * BookmarkAdapter.toJson add the fragment's fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.BookmarkAdapter
import app.graphql3.UserQuery.Bookmark
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenameAdapter12 : Resolver<Bookmark> {
    private val FIELD_NAMES = AbstractQueueBase.singleFieldNames("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bookmark) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bookmark {
        var typename: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the object again from the start for the fragment
        reader.rewind()
        // The rewind above must come first; otherwise BookmarkAdapter would start from wherever
        // the typename loop stopped, not from the start of the object.
        var bookmarkFragment = BookmarkAdapter.resolve(reader, customScalarAdapters)

        // This check runs after the fragment read, so a failure inside BookmarkAdapter surfaces
        // before a missing __typename does.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return Bookmark(
            __typename = typename,
            bookmarkFragment = bookmarkFragment,
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bookmark) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // No name is written before toJson, so the fragment's fields sit beside "__typename"
        // rather than under a key of their own.
        BookmarkAdapter.toJson(writer, customScalarAdapters, value.bookmarkFragment)
    }
}
