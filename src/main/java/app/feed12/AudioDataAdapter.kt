/*
 * Reads and writes OnArticleAttachmentAudio, whose one required key "audio" is parsed by
 * StatusItemAdapter wrapped in obj(). fromJson returns only after selectName stops matching, and
 * it throws through missingField if "audio" never appeared.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object AudioDataAdapter : Adapter<ArticleUploadFragment.OnArticleAttachmentAudio> {

  private val RESPONSE_NAMES = listOf("audio")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleUploadFragment.OnArticleAttachmentAudio {
    var audio: ArticleUploadFragment.Audio? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A repeated "audio" key is parsed again and replaces the earlier value, while toJson
        // writes it once.
        0 -> audio = StatusItemAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> {
          if (audio == null) {
            missingField(reader, "audio")
          }
          return ArticleUploadFragment.OnArticleAttachmentAudio(
            audio = audio,
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleUploadFragment.OnArticleAttachmentAudio) {
    writer.name("audio")
    StatusItemAdapter.obj().toJson(writer, customScalarAdapters, value.audio)
  }
}
