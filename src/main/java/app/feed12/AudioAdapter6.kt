/*
 * Converts the object holding an article attachment's audio between JSON and
 * ArticleStatsFragment.OnArticleAttachmentAudio, with the single required "audio" key read and
 * written as a nested object through TrackProgressAdapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AudioAdapter6 : Resolver<ArticleStatsFragment.OnArticleAttachmentAudio> {
  private val fieldNames = listOf("audio")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ArticleStatsFragment.OnArticleAttachmentAudio {
    var audio: ArticleStatsFragment.Audio1? = null

    // Index 0 is the only match in fieldNames. Any other result from selectName ends the loop, and
    // a repeated "audio" key overwrites the earlier value.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> audio = Adapters.obj(TrackProgressAdapter).resolve(reader, customScalarAdapters)
        else ->  break
      }
    }

    // This is checked only after the loop, so a missing "audio" key fails with that JSON name
    // instead of producing an object with no audio.
    if (audio == null) CoroutineFailures.fail(reader, "audio")

    return ArticleStatsFragment.OnArticleAttachmentAudio(
      audio = audio
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleStatsFragment.OnArticleAttachmentAudio,
  ) {
    writer.name("audio")
    Adapters.obj(TrackProgressAdapter).accept(writer, customScalarAdapters, value.audio)
  }
}
