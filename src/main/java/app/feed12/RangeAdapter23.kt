/*
 * Converts VoucherContentFragment.Locations to and from a JSON object whose only field, "range",
 * is itself an object handled by DataAdapter9. Adapters.obj wraps DataAdapter9 for both the read
 * and the write. The range is required, so a missing or null one goes to CoroutineFailures.fail
 * before Locations is built. resolve and accept only forward to read and write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter23 : Resolver<VoucherContentFragment.Locations> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherContentFragment.Locations {
    var range: VoucherContentFragment.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // DataAdapter9 parses the nested range object, and the as cast makes the result a nullable
        // Range for the null check below.
        0 -> range =
            Adapters.obj(DataAdapter9).resolve(reader, customScalarAdapters) as VoucherContentFragment.Range?
        else -> break
      }
    }
    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }
    return VoucherContentFragment.Locations(
      range
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VoucherContentFragment.Locations
  ) {
    writer.name("range")
    Adapters.obj(DataAdapter9).accept(writer, customScalarAdapters, value.range)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherContentFragment.Locations = read(reader, customScalarAdapters)

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VoucherContentFragment.Locations) =
      write(writer, customScalarAdapters, value as VoucherContentFragment.Locations)

  private val RESPONSE_NAMES: List<String> = listOf<String>("range")
}
