/*
 * Reads and writes the AudioSaveThumbnailAudio object of AudioSaveThumbnailMutation, which carries
 * only a required string "id" handled by Adapters.StringAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.AudioSaveThumbnailMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object IdOnlyAdapter : Resolver<AudioSaveThumbnailMutation.AudioSaveThumbnailAudio>
    {
  private object RESPONSE_NAMES {
    public val RESPONSE_NAMES: List<String> = listOf("id")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AudioSaveThumbnailMutation.AudioSaveThumbnailAudio {
    var id: String? = null
    while(true) {
      // A result of 0 assigns id and replaces any earlier occurrence; any other result leaves the
      // loop with whatever has been read so far.
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no id was read, CoroutineFailures.fail receives the reader and the name "id", and its
    // result is used as the value.
    return AudioSaveThumbnailMutation.AudioSaveThumbnailAudio(
      id = if (id == null) CoroutineFailures.fail(reader, "id") else id
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AudioSaveThumbnailMutation.AudioSaveThumbnailAudio,
  ) {
    writer.p0("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
  }
}
