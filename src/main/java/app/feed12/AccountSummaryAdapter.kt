/*
 * Maps the four-field menu fragment to and from JSON. resolve reads keys until selectName stops
 * matching, stores each value through its adapter, then passes the name of every field still null
 * to CoroutineFailures.fail before building a TopicMenuFragment. write emits id, name, stat_target
 * and status in that order, and accept forwards to it.
 */
package app.feed12

import app.adapter2.RawLocaleAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.TopicStatusEnum
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object AccountSummaryAdapter : Resolver<TopicMenuFragment> {
  /**
   * The order differs from AccountDetailsAdapter: here "name" is index 1 and "stat_target" is
   * index 2, matching the branches below.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.p("id", "name", "stat_target", "status")
  @Suppress("NAME_SHADOWING")
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicMenuFragment {
    var id: String? = null
    var name: String? = null
    var stat_target: String? = null
    var status: TopicStatusEnum? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        1 -> name = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        // status is decoded by RawLocaleAdapter rather than the string adapter, which yields a
        // TopicStatusEnum.
        3 -> status = RawLocaleAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // All four fields are required, so each missing one is reported by its JSON name.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    if (name == null) {
      CoroutineFailures.fail(reader, "name")
    }
    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }
    if (status == null) {
      CoroutineFailures.fail(reader, "status")
    }
    return TopicMenuFragment(
      id=id,
      name=name,
      stat_target=stat_target,
      status=status)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicMenuFragment) = write(writer, customScalarAdapters, value)
  /**
   * Writes pairs into an object the caller has already opened.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopicMenuFragment) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.name)
    writer.name("stat_target")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.stat_target)
    writer.name("status")
    RawLocaleAdapter.write(writer, customScalarAdapters, value.status)
  }
}
