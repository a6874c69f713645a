/*
 * Handles the id and stat_target pair of FeedQueryData.OnFeedItemIxdeRex. resolve stores each
 * string as its key is matched, stops at the first other result, and reports each missing field by
 * name before building the object; write emits id then stat_target, and accept forwards to it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object IdStatTargetAdapter : Resolver<FeedQueryData.OnFeedItemIxdeRex> {
  private val RESPONSE_NAMES = AbstractQueueBase.p("id", "stat_target")
  @Suppress("NAME_SHADOWING")
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.OnFeedItemIxdeRex {
    var id: String? = null
    var stat_target: String? = null
    while (true) {
      // Keys may arrive in either order, because the branch index rather than the position in the
      // JSON decides which field is set.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        1 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    // Both fields are required, so an object that holds only id still reports stat_target.
    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    return FeedQueryData.OnFeedItemIxdeRex(
      id=id,
      stat_target=stat_target)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.OnFeedItemIxdeRex) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.OnFeedItemIxdeRex) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.stat_target)
  }
}
