/*
 * Converts a BookmarkData.Article to and from JSON. resolve takes __typename from the object, then
 * rewinds so PostAdapter4 parses the whole object into articlePreviewFragment. write emits
 * __typename and then lets PostAdapter4.writeValue add its fields to the same open object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes a bookmarked article as JSON, together with its preview fragment.
 */
object TypenameFragmentAdapter15 : Resolver<BookmarkData.Article> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkData.Article) {
        write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BookmarkData.Article {
        var typename: String? = null

        while (true) {
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding lets PostAdapter4 read every field of the object, including the __typename
        // that the loop has already taken.
        reader.rewind()
        val articlePreviewFragment = PostAdapter4.resolve(reader, customScalarAdapters)

        // __typename is required, and the check runs only after the preview fragment has been
        // read.
        require(typename != null) { CoroutineFailures.fail(reader, "__typename") }
        return BookmarkData.Article(
            __typename = typename,
            articlePreviewFragment = articlePreviewFragment,
        )
    }

    private val TYPENAME_KEYS = listOf("__typename")

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BookmarkData.Article) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        PostAdapter4.writeValue(writer, customScalarAdapters, value.articlePreviewFragment)
    }
}
