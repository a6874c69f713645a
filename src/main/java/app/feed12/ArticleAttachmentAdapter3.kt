package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ArticleAttachmentAdapter3 {

    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * The caller passes in the __typename it already read, and a __typename found here replaces it.
     */
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): ArticlePreviewFragment.OtherAttachment {
        var __typename: String? = __typename

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each matching type condition reads its fields again from the start of the object
        val onArticleAttachmentAudio = if (possibleTypes("ArticleAttachmentAudio").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            AudioAdapter.fromJson(reader, customScalarAdapters)
        } else null

        // This rewinds again because the audio branch may already have consumed the object.
        val onArticleAttachmentVideo = if (possibleTypes("ArticleAttachmentVideo").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            VideoAdapter2.fromJson(reader, customScalarAdapters)
        } else null

        // Each possibleTypes check matches one exact __typename, so at most one of audio and video
        // is set. Any other __typename leaves both null.
        return ArticlePreviewFragment.OtherAttachment(
            __typename = __typename,
            onArticleAttachmentAudio = onArticleAttachmentAudio,
            onArticleAttachmentVideo = onArticleAttachmentVideo,
        )
    }

    /**
     * Writes fields only; the caller opens and closes the enclosing object.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.OtherAttachment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Null parts are skipped, so only the matching type's fields follow __typename.
        if (value.onArticleAttachmentAudio != null) { AudioAdapter.toJson(writer, customScalarAdapters, value.onArticleAttachmentAudio) }
        if (value.onArticleAttachmentVideo != null) { VideoAdapter2.toJson(writer, customScalarAdapters, value.onArticleAttachmentVideo) }
    }
}
