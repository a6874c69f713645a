/*
 * Maps the article_types object of SeriesHeaderWatcherQuery, which holds three Int counts named
 * read, video and audio, to and from JSON. resolve takes the keys in any order, using the index
 * that selectName returns, and requires all three. accept writes them in a fixed order, read, then
 * video, then audio, with one shared Int adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.SeriesHeaderWatcherQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReadVideoAudioAdapter : Resolver<SeriesHeaderWatcherQuery.Article_types> {
    private val RESPONSE_NAMES = listOf("read", "video", "audio")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SeriesHeaderWatcherQuery.Article_types {
        var read: Int? = null
        var video: Int? = null
        var audio: Int? = null

        while (true) {
            // The indexes follow RESPONSE_NAMES: 0 is read, 1 is video, 2 is audio; for example
            // {"audio":1,"read":4,"video":0} sets audio, then read, then video, and the next
            // result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> read = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                1 -> video = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                2 -> audio = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The checks run read, video, audio, so only the first missing field is reported; with
        // video and audio both absent, fail names video.
        if (read == null) fail(reader, "read")

        if (video == null) fail(reader, "video")

        if (audio == null) fail(reader, "audio")

        return SeriesHeaderWatcherQuery.Article_types(
            read = read,
            video = video,
            audio = audio
        );

    }
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: SeriesHeaderWatcherQuery.Article_types) {
        // Local alias for the adapter used by all three writes below.
        val IntAdapter = Adapters.IntAdapter

        writer.name("read")
        IntAdapter.accept(writer, customScalarAdapters, value.read)

        writer.name("video")
        IntAdapter.accept(writer, customScalarAdapters, value.video)

        writer.name("audio")
        IntAdapter.accept(writer, customScalarAdapters, value.audio)

    }
}
