/*
 * Maps AudioSaveMutation's AudioSaveData to and from JSON under the key audio_save. That required
 * object is read and written by ObjectIdAdapter2.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.AudioSaveMutation.AudioSaveData
import app.graphql3.AudioSaveMutation.AudioSaveResult
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AudioSaveAdapter: Resolver<AudioSaveData> {
    private val responseNames: List<String> = AbstractQueueBase.e("audio_save")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AudioSaveData {
        var audioSave: AudioSaveResult? = null

        // Each pass asks selectName for the next listed name. Index 0 is the position of
        // audio_save in responseNames, and any other result ends the object.
        while (true) {
            when (reader.selectName(responseNames)) {
                // A body with no audio_save key leaves audioSave null. The elvis below then goes
                // to CoroutineFailures.missingField instead of building AudioSaveData.
                0 -> audioSave = Adapters.obj(ObjectIdAdapter2).resolve(reader, customScalarAdapters)
                else -> return AudioSaveData(
                        audioSave = audioSave ?: CoroutineFailures.missingField(reader, "audio_save")
                )
            }
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AudioSaveData) {
        writer.name("audio_save")
        Adapters.obj(ObjectIdAdapter2).accept(writer, customScalarAdapters, value.audioSave)
    }
}
