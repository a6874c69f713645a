package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Adapter of [ArticlePreviewFragment.ArticleAttachmentVideoAttachment].
 */
object ArticleAttachmentAudioAdapter2 {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * The caller passes the __typename it already read. A __typename key found here replaces it.
     */
    fun readArticleAttachmentAudio(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        __typename: String
    ): ArticlePreviewFragment.ArticleAttachmentVideoAttachment {
        var __typename = __typename
        // __typename
        while (true) {
            // Stops at the first key that is not __typename. The rest of the object is left for
            // the rewinds below.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // onArticleAttachmentAudio
        val on_ArticleAttachmentAudio =
            if (possibleTypes("ArticleAttachmentAudio").evaluate(
                    customScalarAdapters.falseVariables, __typename,
                    customScalarAdapters.deferredFragmentIdentifiers, null
                )
            ) {
                // Rewinds so the audio adapter reads the object from its first key, not from where
                // the __typename loop stopped.
                reader.rewind()
                AudioAdapter.fromJson(reader, customScalarAdapters)
            } else {
                null
            }

        // videoAttachment
        reader.rewind()
        // The video part is read for every __typename, so this rewind and read happen
        // unconditionally.
        val videoAttachment = VideoAdapter2.fromJson(reader, customScalarAdapters)

        return ArticlePreviewFragment.ArticleAttachmentVideoAttachment(
            __typename,
            on_ArticleAttachmentAudio,
            videoAttachment
        )
    }

    /**
     * Writes __typename, then the audio fields only when present, then the video fields. The
     * caller opens and closes the object.
     */
    fun writeArticleAttachmentAudio(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticlePreviewFragment.ArticleAttachmentVideoAttachment
    ) {
        // __typename
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // onArticleAttachmentAudio
        if (value.onArticleAttachmentAudio != null) {
            AudioAdapter.toJson(
                writer,
                customScalarAdapters,
                value.onArticleAttachmentAudio
            )
        }

        // videoAttachment
        VideoAdapter2.toJson(
            writer,
            customScalarAdapters,
            value.onArticleAttachmentVideo
        )
    }
}
