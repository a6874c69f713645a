/*
 * Converts ArticleAttachmentFragment.OnArticleAttachmentVideo to and from a JSON object whose
 * single required key, video, is handled by TypenameFragmentAdapter3 wrapped in obj(true). toJson
 * delegates to write, and fromJson reads the key and then validates it.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object VideoAdapter4 : Adapter<ArticleAttachmentFragment.OnArticleAttachmentVideo> {
  private val RESPONSE_NAMES: List<String> = listOf("video")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleAttachmentFragment.OnArticleAttachmentVideo,
  ) {
    write(writer, customScalarAdapters, `value`)
  }

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleAttachmentFragment.OnArticleAttachmentVideo {
    var video: ArticleAttachmentFragment.Video? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the video object before TypenameFragmentAdapter3 reads it, so that
        // adapter may rewind within it; write uses the same wrapping.
        0 -> video = TypenameFragmentAdapter3.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent video key throws here rather than producing a null video.
    if (video == null) missingField(reader, "video")
    return ArticleAttachmentFragment.OnArticleAttachmentVideo(
      video = video
    )
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArticleAttachmentFragment.OnArticleAttachmentVideo,
  ) {
    writer.name("video")
    TypenameFragmentAdapter3.obj(true).toJson(writer, customScalarAdapters,
        `value`.video)
  }
}
