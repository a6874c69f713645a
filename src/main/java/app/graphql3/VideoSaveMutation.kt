/*
 * Sends a mutation with one required string key and reads back only the saved video's id. The
 * companion builds the response adapter and root field once and holds the mutation text.
 */
package app.graphql3

import app.graphql.adapter.KeyWriter
import app.graphql.adapter.VideoSaveAdapter
import app.schema.Columns
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

data class VideoSaveMutation(
    val key: String
) : r0_2<VideoSaveMutation.Data> {
  // Response adapter
  override fun a(): a_2<Data> = adapter

  // Operation id
  override fun b(): String = "be29f2df07048bb2abff260909dedb2c383ae47a0df63d4229d8343cf9b04067"

  // Operation document
  override fun c(): String = VideoSaveCompanion.document()

  // Writes the operation variables
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaults: Boolean
  ) {
    // KeyWriter receives the whole mutation object together with the withDefaults flag.
    KeyWriter.write(writer, this, customScalarAdapters, withDefaults)
  }

  // Root field
  override fun e(): r_2 = responseFields

  override fun name(): String = "VideoSave"

  data class Video_save(
    val id: String
  )

  data class Data(
    val video_save: Video_save
  ) : r0_2.a_2

  companion object VideoSaveCompanion {
    private val adapter: a_2<Data>

    private val responseFields: r_2

    init {
      adapter = VideoSaveAdapter.d()
      // Uses Columns.mutationType as the root type. The app.graphql2 class is fully qualified
      // because it shares this class's simple name.
      responseFields = r_2.a_2("data", Columns.mutationType).e(app.graphql2.VideoSaveMutation.INSTANCE.videoSaveMutation).c()
    }

    /**
     * ${'$'} produces the literal $key that the operation declares.
     */
    fun document(): String =
        "mutation VideoSave(${'$'}key: String!) { video_save(key: ${'$'}key) { id } }"
  }
}
