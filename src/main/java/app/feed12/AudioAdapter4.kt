/*
 * Reads and writes the required "audio" object of an article attachment as JSON. PlaybackAdapter
 * handles the nested object's fields in both directions. resolve collects the field, then reports
 * it through CoroutineFailures.fail if it never appeared; accept only forwards to write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object AudioAdapter4 : Resolver<ArticleSearchPostViewFragment.OnArticleAttachmentAudio> {
  private val RESPONSE_NAMES = AbstractQueueBase.of(
    "audio"
  )

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment.OnArticleAttachmentAudio {
    var audio: ArticleSearchPostViewFragment.Audio? = null

    // The loop keeps reading while selectName returns index 0. Any other result ends the scan of
    // this object's known fields.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> audio = Adapters.obj<ArticleSearchPostViewFragment.Audio>(PlaybackAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The check runs after the loop, so the position of "audio" inside the object does not matter.
    // A missing "audio" is reported by its JSON name.
    if(audio == null) CoroutineFailures.fail(reader, "audio")

    return ArticleSearchPostViewFragment.OnArticleAttachmentAudio(
      audio = audio,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleSearchPostViewFragment.OnArticleAttachmentAudio) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleSearchPostViewFragment.OnArticleAttachmentAudio) {
    writer.name("audio")
    Adapters.obj<ArticleSearchPostViewFragment.Audio>(PlaybackAdapter).accept(writer, customScalarAdapters, value.audio)
  }
}
