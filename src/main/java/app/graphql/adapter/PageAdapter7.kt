/*
 * Converts ShareArticlesQuery.Range between JSON and its model: an optional "before" string and a
 * required "data" list whose items TypenameAndItemAdapter handles through Adapters.list and
 * Adapters.obj. resolve fills one local per key, matching the index selectName returns to the
 * order of RESPONSE_NAMES, then builds Range; write emits both keys in that same order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ShareArticlesQuery.Range
import app.graphql3.ShareArticlesQuery.Data1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object PageAdapter7 : Resolver<Range> {
  /**
   * Order matters: index 0 is "before" and index 1 is "data" in the when below, so inserting a
   * name here shifts which branch each key reaches.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.listOfArray(*arrayOf(
    "before",
    "data"
  ))

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Range,
  ) = write(writer, customScalarAdapters, value as Range)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Range {
    // before may stay null and Range takes it as is; only a missing data list is routed to
    // CoroutineFailures.fail.
    var before_: String? = null
    var data_: List<Data1>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> before_ = Adapters.OptionalStringAdapter.resolve(reader, customScalarAdapters) as String?
        1 -> data_ = Adapters.list(Adapters.obj(TypenameAndItemAdapter, true)).resolve(reader, customScalarAdapters) as List<Data1>
        else -> break
      }
    }
    return Range(
      before = before_,
      data = data_ ?: CoroutineFailures.fail(reader, "data")
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Range) {
    writer.name("before")
    Adapters.OptionalStringAdapter.accept(writer, customScalarAdapters, value.before)
    writer.name("data")
    Adapters.list(Adapters.obj(TypenameAndItemAdapter,
        true)).write(writer, customScalarAdapters, value.data)
  }
}
