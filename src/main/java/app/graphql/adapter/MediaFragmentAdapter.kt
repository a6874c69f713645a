/*
 * Converts a PhotoSaveMutation.PreferredSize between JSON and objects; the object holds a
 * __typename string and a photo fragment that PhotoAdapter8 reads and writes. Resolving first
 * scans for __typename, then rewinds and lets PhotoAdapter8 read the same object from the start
 * for the fragment fields. Writing puts __typename first, then has PhotoAdapter8.toJson add its
 * fields beside it in that object, so no nested key is made.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.PhotoAdapter8
import app.graphql3.PhotoSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaFragmentAdapter : Resolver<PhotoSaveMutation.PreferredSize> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoSaveMutation.PreferredSize) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PhotoSaveMutation.PreferredSize {
        var typename: String? = null
        while (true) {
            // typenames has a single entry, so index 0 is the only match; any other result from
            // selectName ends the scan.
            when (reader.selectName(typenames)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) // __typename
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object again
        reader.rewind()
        val PhotoFragmentNullStatus = PhotoAdapter8.resolve(reader, customScalarAdapters)

        // The fragment is parsed before this check, so a payload with no __typename is fully read
        // by PhotoAdapter8 before CoroutineFailures.fail names the field.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return PhotoSaveMutation.PreferredSize(
            __typename = typename,
            photoFragment = PhotoFragmentNullStatus
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PhotoSaveMutation.PreferredSize) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        PhotoAdapter8.toJson(writer, customScalarAdapters, value.photoFragment)
    }

    private val typenames = listOf("__typename")

}
