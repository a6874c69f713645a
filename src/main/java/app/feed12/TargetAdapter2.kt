/*
 * Reads and writes a fullscreen-size photo object made of a __typename and a photo fragment that
 * covers the same JSON object. fromJson collects __typename, rewinds, and lets PhotoAdapter8 read
 * the whole object again. toJson forwards to writeTarget.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * Adapter of [QuestionFragment.SizeFullscreen].
 */
object TargetAdapter2 : Adapter<QuestionFragment.SizeFullscreen> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): QuestionFragment.SizeFullscreen {
        var typename: String? = null
        // Only __typename is recognised, and the loop ends on any other selectName result.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        // PhotoFragment
        reader.rewind()
        // The rewind before this read returns the reader to the object's first key, so
        // PhotoAdapter8 sees every key wherever the loop stopped.
        val photoFragment = PhotoAdapter8.fromJson(reader, customScalarAdapters)
        // __typename is checked only after the photo read, so a missing __typename fails in
        // missingField after PhotoAdapter8 has consumed the object.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return QuestionFragment.SizeFullscreen(
            __typename = typename,
            photoFragment = photoFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuestionFragment.SizeFullscreen
    ) {
        writeTarget(writer, customScalarAdapters, value)
    }

    fun writeTarget(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuestionFragment.SizeFullscreen
    ) {
        // __typename
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )
        // PhotoFragment
        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
