/*
 * Maps FeedQueryData.Data to and from JSON. resolve picks up __typename and then gives the object
 * to SearchItemPageUnionAdapter, whose result is stored as searchItemAccountSuggestFragment. write
 * emits __typename and then lets the same union adapter write straight after it, with no key of
 * its own.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object ObjectTypenameAdapter : Resolver<FeedQueryData.Data> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Data {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The loop above only looks for __typename. The rewind comes before the union adapter
        // reads the same object for the fragment fields.
        reader.rewind()
        val SearchItemAccountSuggestFragment = SearchItemPageUnionAdapter.resolve(reader, customScalarAdapters)

        return FeedQueryData.Data(
                __typename = __typename ?: reader.fail("__typename"),
                searchItemAccountSuggestFragment = SearchItemAccountSuggestFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Data) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Data) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        SearchItemPageUnionAdapter.accept(writer, customScalarAdapters, value.searchItemAccountSuggestFragment)
    }
}
