/*
 * Reads and writes TopicFragment.SizeFullscreen, which pairs a __typename string with a photo
 * fragment parsed from the same JSON object. resolve scans for __typename, then rewinds so
 * PhotoAdapter8 parses the object from its start. writeValue emits __typename and lets
 * PhotoAdapter8.toJson add its fields through the same writer.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object TypenameFragmentAdapter23 : Resolver<TopicFragment.SizeFullscreen> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFragment.SizeFullscreen) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicFragment.SizeFullscreen {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.StringAdapter
                .resolve(reader, customScalarAdapters)
        }
        // Without the rewind, PhotoAdapter8 would start where the __typename scan stopped and
        // would not see fields that came earlier.
        reader.rewind()
        val photoFragment = PhotoAdapter8.resolve(reader,
                customScalarAdapters)

        if (typename == null) CoroutineFailures.missingField(reader, "__typename")
        return TopicFragment.SizeFullscreen(typename,
                photoFragment)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicFragment.SizeFullscreen) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
    }
}
