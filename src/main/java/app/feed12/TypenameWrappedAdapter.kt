/*
 * Reads and writes the SizeS part of AudioFragment as a __typename string plus a photo fragment,
 * whose fields PhotoAdapter8 handles inside the same object. Writing puts the typename before the
 * fragment fields. Reading collects the typename and then hands the reader to PhotoAdapter8.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

// MARK: - TypenameWrappedAdapter

object TypenameWrappedAdapter : Adapter<AudioFragment.SizeS> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AudioFragment.SizeS) {
        writer.p0("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AudioFragment.SizeS {
        var typename: String? = null
        loop@ while(true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Kept before PhotoAdapter8 reads, since both steps work through the one reader and the
        // typename loop has already ended.
        reader.m()
        val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
        // A missing __typename goes to missingField, while the photo fragment is used exactly as
        // PhotoAdapter8 returns it.
        return AudioFragment.SizeS(
                __typename = typename ?: missingField(reader, "__typename"),
                photoFragment = photoFragment,
        )
    }
}
