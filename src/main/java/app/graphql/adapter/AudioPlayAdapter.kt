/*
 * Reads and writes AudioPlayMutation.Data, which holds one field, "audio_play". Its object is
 * handled by LastPlayedAdapter wrapped in n4.b_2.c on both the read and write paths.
 */
package app.graphql.adapter

import app.graphql3.AudioPlayMutation.AudioPlay
import app.graphql3.AudioPlayMutation.Data

object AudioPlayAdapter : n4.a_2<Data> {
    private val responseNames = listOf("audio_play")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Data {
        var audio_play: AudioPlay? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> audio_play = n4.b_2.c(LastPlayedAdapter).a(reader,
                    customScalarAdapters)
                else -> break@loop
            }
        }
        // If the loop never saw index 0, audio_play is still null, and the value given to Data
        // comes from n4.f_2.a with the reader and "audio_play".
        return Data(audio_play = audio_play ?: n4.f_2.a(reader, "audio_play"))
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data) {
        writeAudioPlay(writer, customScalarAdapters, value)
    }

    fun writeAudioPlay(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Data) {
        writer.p0("audio_play")
        n4.b_2.c(LastPlayedAdapter).b(writer, customScalarAdapters, value.audio_play)
    }
}
