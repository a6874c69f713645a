/*
 * Maps ExternalLink.SizeM, a __typename plus a PhotoFragment, between JSON and the model. resolve
 * takes __typename, rewinds, and hands the same object to PhotoAdapter8 for the fragment.
 * writeValue writes __typename and then has PhotoAdapter8 write its fields into the same object,
 * and accept simply calls writeValue.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedFragmentV2Adapter : Resolver<ExternalLink.SizeM> {
    /**
     * Index 0 of this list is the only name the loop reads.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExternalLink.SizeM
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExternalLink.SizeM {
        var typename: String? = null
        var photoFragment: PhotoFragment? = null
        // The loop exits on any index other than 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()
        // Read for every typename and before the __typename check.
        photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)

        if (typename == null) {
            // A missing __typename is reported by name to CoroutineFailures.fail.
            CoroutineFailures.fail(reader, "__typename")
        }
        return ExternalLink.SizeM(
            __typename = typename,
            photoFragment = photoFragment
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExternalLink.SizeM
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written after __typename with no name of their own, matching
        // how resolve reads them from the same object.
        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
