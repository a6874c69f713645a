/*
 * Converts ArticleUploadFragment.OnArticleAttachmentVideo. resolve reads the nested object under
 * the video key through IdStatusAdapter, and accept delegates to writeVideo, which writes that key
 * back.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads ArticleUploadFragment.OnArticleAttachmentVideo, whose only field, "video", is required.
 */
internal object VideoAdapter : Resolver<ArticleUploadFragment.OnArticleAttachmentVideo> {
    private val RESPONSE_NAMES = listOf("video")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleUploadFragment.OnArticleAttachmentVideo {
        var video: ArticleUploadFragment.Video? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> video = IdStatusAdapter.obj().resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // The missing-video check runs after the loop, so the key can appear anywhere in the
        // object; a repeated key keeps the last value read.
        if (video == null) {
            reader.fail("video")
        }
        return ArticleUploadFragment.OnArticleAttachmentVideo(video = video)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleUploadFragment.OnArticleAttachmentVideo) {
        writeVideo(writer, customScalarAdapters, value)
    }

    /**
     * writeVideo opens and closes no object of its own: it calls writer.name directly, so an
     * object must already be open on the writer when it is called.
     */
    fun writeVideo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleUploadFragment.OnArticleAttachmentVideo) {
        writer.name("video")
        IdStatusAdapter.obj().accept(writer, customScalarAdapters, value.video)
    }
}
