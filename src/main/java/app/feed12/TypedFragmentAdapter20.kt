/*
 * Converts SeriesNotification.SizeS, made of a __typename and a PhotoFragment, to and from JSON.
 * resolve reads __typename, rewinds and lets PhotoAdapter8 parse the same object into the
 * fragment. accept goes through writeValue, which writes __typename and then lets PhotoAdapter8
 * add its fields without a key of their own.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentAdapter20 : Resolver<SeriesNotification.SizeS> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesNotification.SizeS
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesNotification.SizeS {
        var typename: String? = null
        // This local is nullable only so it can be declared before the loop; it is assigned after
        // the rewind for every input.
        var photoFragment: PhotoFragment? = null
        // The loop stops at any index but 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()
        // The photo fragment is parsed whatever the typename is; there is no type condition.
        photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

        // This is checked after the fragment read, so PhotoAdapter8 runs even when __typename is
        // absent.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        return SeriesNotification.SizeS(
            __typename = typename,
            photoFragment = photoFragment
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesNotification.SizeS
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // PhotoAdapter8 is used through accept here and through resolve above.
        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
