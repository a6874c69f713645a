/*
 * Maps ArticleTopicsQuery.Topics, whose single required key range holds an object handled by
 * CursorPageAdapter. Reading collects the key, then checks it was present. Writing always emits
 * range through the same adapter, so the two directions share one field layout.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ArticleTopicsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeValueAdapter : Resolver<ArticleTopicsQuery.Topics> {
  val RESPONSE_NAMES = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleTopicsQuery.Topics {
    var range : ArticleTopicsQuery.Range? = null

    // Unknown keys are skipped inside selectName. The loop ends only when selectName returns -1 at
    // the end of the object.
    loop@while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        0 -> range = Adapters.obj(CursorPageAdapter).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A null or absent range is reported through CoroutineFailures.fail under the JSON key name
    // before Topics is constructed.
    val _range = range
    if (_range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return ArticleTopicsQuery.Topics(
      range = _range
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleTopicsQuery.Topics) = write(writer, customScalarAdapters, value)
  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ArticleTopicsQuery.Topics
  ) {
    writer.name("range")
    Adapters.obj(CursorPageAdapter).write(writer, customScalarAdapters, value.range)
  }
}
