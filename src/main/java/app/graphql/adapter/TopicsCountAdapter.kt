/*
 * Converts the topic count of a newly saved article between JSON and
 * ArticleSaveCreateArticleMutation.Topics, which has one required count field.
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

/**
 * The saved article's topics { count }, which TopicsAdapter2 reads; CountWrapperAdapter's shape for serieses.
 */
object TopicsCountAdapter : Resolver<ArticleSaveCreateArticleMutation.Topics> {
  private val RESPONSE_NAMES = AbstractQueueBase.single("count")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ArticleSaveCreateArticleMutation.Topics) {
    writer.name("count")
    IntAdapter.accept(writer, customScalarAdapters, value.count)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleSaveCreateArticleMutation.Topics {
    var _count: Int? = null
    while (true) {
      // The loop keeps the last count read at index 0 and stops on any other result.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _count = IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The elvis tests for null only, so {"count":0} yields Topics(count = 0), and a missing count
    // goes to fail.
    return ArticleSaveCreateArticleMutation.Topics(
        count = _count ?: fail(reader, "count")
    )
  }
}
