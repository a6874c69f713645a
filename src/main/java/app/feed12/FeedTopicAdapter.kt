/*
 * Reads and writes SizeFullscreenAlt, a __typename string plus a photoFragment that PhotoAdapter8
 * parses from the same JSON object. fromJson finds __typename, rewinds, then hands the object to
 * PhotoAdapter8. writeFields writes __typename and passes the fragment on to PhotoAdapter8.b.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.feed12.UserProfileFragment.SizeFullscreenAlt

object FeedTopicAdapter : Adapter<SizeFullscreenAlt> {
    private val responseNames: List<String> = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SizeFullscreenAlt {
        var typename: String? = null
        // The label lets break leave the while loop from inside when. Index 0 is __typename, and
        // any other result stops the scan.
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        reader.rewind()
        val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
        // A null __typename is reported only after PhotoAdapter8 has read the object. Because
        // missingField never returns, __typename is non-null below.
        if (typename == null) missingField(reader, "__typename")
        return SizeFullscreenAlt(
            __typename = typename,
            photoFragment = photoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeFullscreenAlt) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SizeFullscreenAlt) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PhotoAdapter8.b(writer, customScalarAdapters, value.photoFragment)
    }
}
