/*
 * Converts an audio object with id, duration and last_played_sec between JSON and
 * ArticleSearchPostViewFragment.Audio. Only id is required, and resolve passes it to
 * CoroutineFailures.fail when it is absent. The two integer fields are read through
 * Adapters.intAdapter and are passed on as null when the object lacks them. write emits all three
 * names in a fixed order into an object the caller has opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object PlaybackAdapter : Resolver<ArticleSearchPostViewFragment.Audio> {
  private val RESPONSE_KEYS =  AbstractQueueBase.keysOf("id", "duration", "last_played_sec")
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSearchPostViewFragment.Audio {
    var id: String? = null
    var duration: Int? = null
    var last_played_sec: Int? = null
    while(true) {
      // The indices follow RESPONSE_KEYS: 0 is id, 1 is duration and 2 is last_played_sec. Any
      // other result ends the loop.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> duration = Adapters.intAdapter.resolve(reader, customScalarAdapters)
        2 -> last_played_sec = Adapters.intAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // duration and last_played_sec get no check. For example, {"id":"a"} yields Audio with id "a"
    // and both integers left null.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    return ArticleSearchPostViewFragment.Audio(
        id = id,
        duration = duration,
        last_played_sec = last_played_sec
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleSearchPostViewFragment.Audio,
  ) = write(writer, customScalarAdapters, value as ArticleSearchPostViewFragment.Audio)

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleSearchPostViewFragment.Audio) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("duration")
    Adapters.intAdapter.accept(writer, customScalarAdapters, value.duration)
    writer.name("last_played_sec")
    Adapters.intAdapter.accept(writer, customScalarAdapters, value.last_played_sec)
  }
}
