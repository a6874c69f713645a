/*
 * Converts ArticleAttachMutation.Video to and from JSON. The id field uses the string adapter. The
 * VideoStatus status field uses ScalarValueAdapterFive: resolve when reading and toJson when
 * writing.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleAttachMutation
import app.schema.VideoStatus
import app.adapter2.ScalarValueAdapterFive
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdStatusAdapter3 : Resolver<ArticleAttachMutation.Video> {
  private val RESPONSE_NAMES = listOf("id", "status")

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): ArticleAttachMutation.Video {
    var id: String? = null
    var status: VideoStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
            id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
          }

          1 -> {
            // status is read by ScalarValueAdapterFive rather than a generic adapter, and the
            // result it returns is typed VideoStatus.
            status = ScalarValueAdapterFive.resolve(reader, customScalarAdapters)
          }

        else -> break
      }
    }
    // Both fields must have been seen. For a response holding only {"id":"v1"}, status stays null
    // and CoroutineFailures.fail gets "status".
    return ArticleAttachMutation.Video(
            id = id ?: CoroutineFailures.fail(reader, "id"),
            status = status ?: CoroutineFailures.fail(reader, "status")
    )
  }

  override fun accept(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ArticleAttachMutation.Video
  ) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("status")
    // ScalarValueAdapterFive.toJson is the writing counterpart of the resolve call that reads
    // status.
    ScalarValueAdapterFive.toJson(writer, customScalarAdapters, value.status)
  }
}
