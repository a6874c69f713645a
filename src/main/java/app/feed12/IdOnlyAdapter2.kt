/*
 * Converts a Sponsor to and from its single id field. resolve reads until selectName stops
 * returning 0, reports a missing id through CoroutineFailures.fail, and builds the Sponsor; write
 * emits the one pair, and accept forwards to it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import r4.JsonReader
import r4.JsonWriter

object IdOnlyAdapter2 : Resolver<Sponsor> {
  private val RESPONSE_NAMES = AbstractQueueBase.e("id")
  @Suppress("NAME_SHADOWING")
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sponsor {
    var id: String? = null
    while (true) {
      // Only index 0 is known, so any other result stops reading, and a repeated id key overwrites
      // the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
        else -> break
      }
    }
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }
    return Sponsor(
      id=id)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sponsor) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sponsor) {
    writer.name("id")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
  }
}
