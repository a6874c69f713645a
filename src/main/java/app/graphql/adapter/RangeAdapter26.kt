/*
 * Converts the Articles object of PageFeedQuery, whose only field is a required range, to and from
 * JSON. resolve reads range through DataWrapperAdapter2 wrapped by Adapters.obj, reports it by
 * name if missing and builds Articles. write emits the range key with the same adapter chain.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.PageFeedQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object RangeAdapter26: Resolver<PageFeedQuery.Articles> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageFeedQuery.Articles {
    // Starts null so that the check after the loop can tell whether the range key was seen.
    var range: PageFeedQuery.DataRange? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(DataWrapperAdapter2).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if(range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return PageFeedQuery.Articles(range = range)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageFeedQuery.Articles) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PageFeedQuery.Articles) {
    // write opens no object of its own. It adds the range key to the object the caller is writing.
    writer.name("range")
    Adapters.obj(DataWrapperAdapter2).write(writer, customScalarAdapters, value.range)
  }
}
