/*
 * Reads and writes ShareSeriesQuery.Data1, an object combining a __typename with fields read by
 * PageFragmentAdapter4. Reading first scans the object for "__typename", then rewinds and gives
 * the whole object to PageFragmentAdapter4. Writing emits "__typename" and then lets
 * PageFragmentAdapter4 add its fields to the same JSON object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PageFragmentAdapter4
import app.graphql3.ShareSeriesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedNodeAdapter6 : Resolver<ShareSeriesQuery.Data1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShareSeriesQuery.Data1 {
        // Unlike a reader seeded with a typename, this one starts from null. An object with no
        // "__typename" key therefore reaches missingField, and only after the fragment has been
        // parsed.
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment fields are read again from the start of the same object.
        reader.rewind()
        val articleFragment = PageFragmentAdapter4.resolve(reader, customScalarAdapters)
        if (__typename == null) {
            CoroutineFailures.missingField(reader, "__typename")
        }
        return ShareSeriesQuery.Data1(__typename, articleFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShareSeriesQuery.Data1) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        PageFragmentAdapter4.accept(writer, customScalarAdapters, value.articleFragment)
    }
}
