/*
 * Reads and writes AudioFragment.SizeM, an object holding __typename plus photo fields that
 * PhotoAdapter8 parses and stores as photoFragment. The typename is scanned first, and the reader
 * is rewound so that PhotoAdapter8 reads the same object again from its start. Writing puts the
 * photo fields into that same object after __typename.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenameWrapperAdapter15 : Adapter<AudioFragment.SizeM> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * The scan stops on the first selectName result other than 0, and missingField receives
     * "__typename" only if that field never appeared.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AudioFragment.SizeM {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()
        val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
        return AudioFragment.SizeM(
            __typename = __typename ?: missingField(reader, "__typename"),
            photoFragment = photoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AudioFragment.SizeM) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Called without writer.name, so the photo fields merge into the current object rather
        // than nesting under a key.
        PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
    }
}
