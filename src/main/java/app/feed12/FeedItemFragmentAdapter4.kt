/*
 * Reads and writes FeedQueryData.Article6 by taking __typename from the current JSON object, then
 * rewinding so PageFragmentAdapter4 parses the same object into the article fragment. toJson emits
 * __typename and then the fragment's fields without opening an object itself, so the caller must
 * open and close it.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object FeedItemFragmentAdapter4 : Adapter<FeedQueryData.Article6> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Article6 {
        var typename: String? = null
        while (true) {
            // Only __typename is matched, and the loop stops at the first name that does not map
            // to index 0, so __typename is captured only when it comes before every other field.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        val articleFragment = PageFragmentAdapter4.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return FeedQueryData.Article6(typename, articleFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Article6) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PageFragmentAdapter4.toJson(writer, customScalarAdapters, value.articleFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
