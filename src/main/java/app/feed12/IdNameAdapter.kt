/*
 * Maps a JSON object that holds "id" and "name" strings to ArticlePreviewFragment.Data and back.
 * resolve collects both fields in any order from an object that is already open, passes each
 * missing one to CoroutineFailures.fail, then builds the value. write emits both fields in a fixed
 * order and does not open or close the object itself.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object IdNameAdapter : Resolver<ArticlePreviewFragment.Data>{
  private val RESPONSE_KEYS = AbstractQueueBase.keysOf("id", "name")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticlePreviewFragment.Data {
    var id: String? = null
    var name: String? = null
    while(true) {
      // selectName gives 0 for "id" and 1 for "name", and any other result ends the loop. A key
      // seen twice keeps its last value.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (name == null) {
      CoroutineFailures.fail(reader, "name")
    }
    return ArticlePreviewFragment.Data(
        id = id,
        name = name
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticlePreviewFragment.Data,
  ) = write(writer, customScalarAdapters, value as ArticlePreviewFragment.Data)

  /**
   * Writes id before name, the same order as RESPONSE_KEYS.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticlePreviewFragment.Data) {
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.name)
  }
}
