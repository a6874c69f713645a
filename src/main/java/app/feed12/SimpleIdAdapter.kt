/*
 * Maps the same single id field as IdOnlyAdapter2, but produces FeedQueryData.Sponsor rather than
 * the top-level Sponsor. resolve reads until selectName stops matching id and reports a missing id
 * through CoroutineFailures.fail; write emits the single pair, and accept forwards to it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object SimpleIdAdapter : Resolver<FeedQueryData.Sponsor> {
  private val RESPONSE_NAMES = AbstractQueueBase.e("id")
  @Suppress("NAME_SHADOWING")
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedQueryData.Sponsor {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    // An object without an id key leaves id null and reaches this check.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    return FeedQueryData.Sponsor(
      id=id)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Sponsor) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedQueryData.Sponsor) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
  }
}
