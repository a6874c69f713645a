/*
 * Converts a JSON object with "id" and "last_played_sec" to an AudioPlayMutation.AudioPlay and
 * back, mapping the JSON key last_played_sec to the property lastPlayedSec. resolve gathers both
 * keys before building the result, and accept writes them in the fixed order id, then
 * last_played_sec.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.AudioPlayMutation
import r4.JsonReader
import r4.JsonWriter

object LastPlayedAdapter : Resolver<AudioPlayMutation.AudioPlay> {
    private val RESPONSE_NAMES = listOf("id", "last_played_sec")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AudioPlayMutation.AudioPlay {
        var id: String? = null
        var lastPlayedSec: Int? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // last_played_sec is a nullable Int, so an explicit null in the JSON leaves it
                // null, just as a missing key does.
                1 -> lastPlayedSec = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only id is required; when it is absent, it goes to CoroutineFailures.fail.
        return AudioPlayMutation.AudioPlay(
            id = id ?: CoroutineFailures.fail(reader, "id"),
            lastPlayedSec = lastPlayedSec,
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AudioPlayMutation.AudioPlay) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AudioPlayMutation.AudioPlay) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        writer.name("last_played_sec")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.lastPlayedSec)

    }
}
