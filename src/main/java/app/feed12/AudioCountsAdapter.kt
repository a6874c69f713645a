/*
 * Converts the integer counters audio_0s and audio_0s_uniq between JSON and
 * ArticleStatsFragment.Audio. Both keys are required. resolve reads them in any order, then
 * reports each absent one through CoroutineFailures.fail. write emits them in the fixed order of
 * RESPONSE_NAMES.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object AudioCountsAdapter : Resolver<ArticleStatsFragment.Audio> {
  /**
   * Positions here must match the when branches in resolve: index 0 fills audio_0s and index 1
   * fills audio_0s_uniq. Reordering this list without the branches would swap the two counters.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.of(
    "audio_0s",
    "audio_0s_uniq"
  )

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Audio {
    var audio_0s: Int? = null
    var audio_0s_uniq: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> audio_0s = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        1 -> audio_0s_uniq = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in declaration order, so audio_0s is checked before audio_0s_uniq.
    if(audio_0s == null) CoroutineFailures.fail(reader, "audio_0s")
    if(audio_0s_uniq == null) CoroutineFailures.fail(reader, "audio_0s_uniq")

    return ArticleStatsFragment.Audio(
      audio_0s = audio_0s,
      audio_0s_uniq = audio_0s_uniq,
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleStatsFragment.Audio) {
    write(writer, customScalarAdapters, value)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleStatsFragment.Audio) {
    writer.name("audio_0s")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.audio_0s)
    writer.name("audio_0s_uniq")
    Adapters.IntAdapter.accept(writer, customScalarAdapters, value.audio_0s_uniq)
  }
}
