/*
 * Converts the Serieses object of ArticleSaveCreateArticleMutation, whose only field is a required
 * count, between JSON and that class. resolve loops until selectName returns anything but 0, then
 * demands a count. write, which accept calls, emits "count" through IntAdapter so the output has
 * the shape resolve expects.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.ArticleSaveCreateArticleMutation
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CountWrapperAdapter : Resolver<ArticleSaveCreateArticleMutation.Serieses> {
  /**
   * The single entry sits at index 0, the only index resolve handles.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.single("count")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleSaveCreateArticleMutation.Serieses) {
    write(writer, customScalarAdapters, value)
  }


  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSaveCreateArticleMutation.Serieses {
    var _count: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _count = IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A count of 0 is kept as is; only a count that was never read, still null, reaches fail.
    return ArticleSaveCreateArticleMutation.Serieses(
        count = _count ?: fail(reader, "count")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleSaveCreateArticleMutation.Serieses) {
    writer.name("count")
    IntAdapter.accept(writer, customScalarAdapters, value.count)
  }
}
