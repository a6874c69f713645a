/*
 * Reads and writes an audio attachment object whose one tracked field, audio, is handled by
 * ProfileTypenameAdapter.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.missingField
import r4.JsonReader
import r4.JsonWriter

object AudioAdapter: Adapter<ArticlePreviewFragment.OnArticleAttachmentAudio> {

    private val responseNames = listOf("audio")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlePreviewFragment.OnArticleAttachmentAudio {

        var audio: ArticlePreviewFragment.Audio? = null

        // The loop runs until selectName returns something other than 0, and each 0 overwrites
        // audio with the newest value read.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> audio = Adapters.obj(ProfileTypenameAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // audio is required, so when the loop ends without reading it, missingField is called with
        // the field name before the result is built.
        if (audio == null) {
            missingField(reader, "audio")
        }

        return ArticlePreviewFragment.OnArticleAttachmentAudio(
            audio = audio
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.OnArticleAttachmentAudio
    ) {
        writer.name("audio")
        Adapters.obj(ProfileTypenameAdapter, true).toJson(writer, customScalarAdapters, value.audio)
    }
}
