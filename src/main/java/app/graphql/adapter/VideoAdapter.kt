/*
 * Converts the OnArticleAttachmentVideo variant of ArticleAttachMutation between JSON and Kotlin.
 * The variant holds a single required video object, whose fields IdStatusAdapter3 reads and
 * writes.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleAttachMutation
import r4.JsonReader
import r4.JsonWriter

object VideoAdapter : Resolver<ArticleAttachMutation.OnArticleAttachmentVideo> {
  private val VIDEO_KEYS = listOf("video")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): ArticleAttachMutation.OnArticleAttachmentVideo {
    var video: ArticleAttachMutation.Video? = null
    while (true) {
      when (reader.selectName(VIDEO_KEYS)) {
        // IdStatusAdapter3 decodes the video object whole, and a repeated video key replaces the
        // earlier result.
        0 -> video = Adapters.obj(IdStatusAdapter3).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing video key is reported through CoroutineFailures.fail before construction. The
    // write path passes value.video to an adapter with no nullable wrapper.
    if (video == null) CoroutineFailures.fail(reader, "video")
    return ArticleAttachMutation.OnArticleAttachmentVideo(video = video)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleAttachMutation.OnArticleAttachmentVideo
  ) = write(writer, customScalarAdapters, value as ArticleAttachMutation.OnArticleAttachmentVideo)

  fun write(
    writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAttachMutation.OnArticleAttachmentVideo
  ) {
    writer.name("video")
    Adapters.obj(IdStatusAdapter3).accept(writer, customScalarAdapters, value.video)
  }
}
