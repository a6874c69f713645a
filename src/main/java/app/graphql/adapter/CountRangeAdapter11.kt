/*
 * Converts the Voucher_units object of VoucherUnitsQuery, a count and a range, to and from JSON.
 * resolve gathers both keys, requires each of them and builds the value. write emits count and
 * then range. The nested range object goes through PageSliceAdapter, wrapped in Adapters.obj, in
 * both directions.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherUnitsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object CountRangeAdapter11: Resolver<VoucherUnitsQuery.Voucher_units> {
  private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("count", "range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitsQuery.Voucher_units {
    // Nullable holders let the checks after the loop tell a missing key from a present one, even
    // though both fields are required in the result.
    var count: Int? = null
    var range: VoucherUnitsQuery.Range? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        // count is read with the plain IntAdapter rather than a nullable one.
        0 -> count = Adapters.IntAdapter.resolve(reader, customScalarAdapters)
        1 -> range = Adapters.obj(PageSliceAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // count is checked before range, so an object lacking both reaches the count check first.
    if(count == null) {
      CoroutineFailures.fail(reader, "count")
    }

    if(range == null) {
      CoroutineFailures.fail(reader, "range")
    }

    return VoucherUnitsQuery.Voucher_units(count = count, range = range)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitsQuery.Voucher_units) = write(writer, customScalarAdapters, value)
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitsQuery.Voucher_units) {
    // Keys are always written in the fixed order count, range, whatever order they arrived in
    // during resolve.
    writer.name("count")
    Adapters.IntAdapter.write(writer, customScalarAdapters, value.count)
    writer.name("range")
    Adapters.obj(PageSliceAdapter).write(writer, customScalarAdapters, value.range)
  }
}
