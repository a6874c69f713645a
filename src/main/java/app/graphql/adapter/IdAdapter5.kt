/*
 * Converts VideoSaveMutation.Video_save to and from a JSON object with one required string field,
 * "id", which is read and written through StringAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VideoSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdAdapter5 : Resolver<VideoSaveMutation.Video_save> {
    private val RESPONSE_NAMES = listOf("id")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoSaveMutation.Video_save {
        var id: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // id stays null only when no "id" key was matched before selectName stopped returning 0.
        // That case is reported through missingField before Video_save is built.
        if (id == null) {
            CoroutineFailures.missingField(reader, "id")
        }
        return VideoSaveMutation.Video_save(id)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoSaveMutation.Video_save) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    }
}
