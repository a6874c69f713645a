/*
 * Represents a GraphQL mutation that sets an audio item's thumbnail by two IDs and reads back the
 * audio's id. The client calls adapter, document, name, id, serializeVariables and rootField;
 * these delegate to adapters and a companion object whose values are built once and shared by
 * every instance. The response parses into AudioSaveThumbnailData, which wraps an
 * AudioSaveThumbnailAudio holding the returned id.
 */
package app.graphql3

import app.graphql.adapter.AudioSaveThumbnailAdapter
import app.graphql.adapter.AudioVariablesAdapter
import app.graphql2.AudioThumbnailMutation
import app.schema.Columns
import app.coroutine.context.Adapter
import com.apollographql.apollo3.api.CompiledField
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.obj

public data class AudioSaveThumbnailMutation(
  public val audioId: String,
  public val thumbnailId: String,
) : Mutation<AudioSaveThumbnailMutation.AudioSaveThumbnailData> {

  public override fun adapter(): Adapter<AudioSaveThumbnailData> = adapter

  public override fun id(): String = "feba13a29b0110cffbeb97f29f24c75d562e91c5c294d35a26110ddbd65cc1d3"

  public override fun document(): String = AudioSaveThumbnailDocument.document()

  public override fun name(): String = "AudioSaveThumbnail"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      // Passes this instance so the adapter can read audioId and thumbnailId, and forwards
      // withDefaultValues unchanged.
      AudioVariablesAdapter.writeVariables(writer, this,  customScalarAdapters, withDefaultValues)
  }

  public override fun rootField(): CompiledField = rootField

  /**
   *   mutation AudioSaveThumbnail($audioId: ID!, $thumbnailId: ID!) {
   *     audio_save_thumbnail(id: $audioId, thumbnail: $thumbnailId) {
   *       id
   *     }
   *   }
   */
  public companion object AudioSaveThumbnailDocument {
    /**
     * ${'$'} emits a literal dollar sign, so $audioId stays a GraphQL variable and is not a Kotlin
     * string template.
     */
    public fun document(): String = "mutation AudioSaveThumbnail(${'$'}audioId: ID!, ${'$'}thumbnailId: ID!) { audio_save_thumbnail(id: ${'$'}audioId, thumbnail: ${'$'}thumbnailId) { id } }"

    private val adapter: Adapter<AudioSaveThumbnailData> = AudioSaveThumbnailAdapter.obj(false)

    /**
     * The root field is named data on the mutation type, and its selections come from
     * AudioThumbnailMutation rather than from this document.
     */
    private val rootField: CompiledField =
        CompiledField.Builder(
            name="data",
            type=Columns.mutationType)
            .selections(AudioThumbnailMutation.INSTANCE.audioThumbnailSelections)
            .build()

  }

  public data class AudioSaveThumbnailData(
    public val audioSaveThumbnail: AudioSaveThumbnailAudio,
  ) : Mutation.Data {
    /**
     * Prints the schema field name audio_save_thumbnail rather than the Kotlin property name.
     */
    override fun toString(): String = "Data(audio_save_thumbnail=$audioSaveThumbnail)"
  }

  public data class AudioSaveThumbnailAudio(
    public val id: String,
  ) {
    override fun toString(): String = "Audio_save_thumbnail(id=$id)"
  }
}
