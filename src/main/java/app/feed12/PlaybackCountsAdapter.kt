/*
 * Maps the three required integer counts of NorteViaFragment.Article_types to and from JSON.
 * resolve fills read, video and audio from the fields it recognizes, then checks each for null
 * before constructing the result. write emits them back as read, video, audio, and accept simply
 * calls write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * reads NorteViaFragment.Article_types, where read, video and audio are all required integers.
 */
object PlaybackCountsAdapter : Resolver<NorteViaFragment.Article_types> {
    private val RESPONSE_NAMES = listOf("read", "video", "audio")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NorteViaFragment.Article_types {
        var read: Int? = null
        var video: Int? = null
        var audio: Int? = null
        // For {"read":3,"video":1,"audio":0} the scan returns 0, 1 and 2 in turn and then a result
        // that ends the loop, leaving read=3, video=1, audio=0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> read = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                1 -> video = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                2 -> audio = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only null counts as missing, so a count of 0 passes these checks.
        if (read == null) {
            CoroutineFailures.missingField(reader, "read")
        }

        if (video == null) {
            CoroutineFailures.missingField(reader, "video")
        }

        if (audio == null) {
            CoroutineFailures.missingField(reader, "audio")
        }

        return NorteViaFragment.Article_types(
            read = read,
            video = video,
            audio = audio
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorteViaFragment.Article_types) {
        write(writer, customScalarAdapters, value)
    }

    /**
     * No object start or end is written here, so the caller must already have the enclosing object
     * open.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorteViaFragment.Article_types) {

        (writer.name("read"))
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.read)

        (writer.name("video"))
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.video)

        (writer.name("audio"))
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.audio)
    }
}
