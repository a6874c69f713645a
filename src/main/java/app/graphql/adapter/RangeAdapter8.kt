/*
 * Converts the Vouchers object of LocationVouchersQuery, which wraps one required range, between
 * JSON and Kotlin. BeforeDataAdapter2 reads and writes the range's own fields.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationVouchersQuery
import r4.JsonReader
import r4.JsonWriter

object RangeAdapter8 : Resolver<LocationVouchersQuery.Vouchers> {
  private val RANGE_KEYS = listOf("range")

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): LocationVouchersQuery.Vouchers {
    var range: LocationVouchersQuery.Range? = null
    while (true) {
      when (reader.selectName(RANGE_KEYS)) {
        // The delegated adapter consumes the whole nested range object before selectName is asked
        // for the next key.
        0 -> range = Adapters.obj(BeforeDataAdapter2).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A vouchers object with no range key is reported under the name range before construction.
    if (range == null) CoroutineFailures.fail(reader, "range")
    return LocationVouchersQuery.Vouchers(range = range)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationVouchersQuery.Vouchers
  ) = write(writer, customScalarAdapters, value as LocationVouchersQuery.Vouchers)

  /**
   * Writing mirrors reading: it emits one range key whose value comes from the same
   * BeforeDataAdapter2 wrapper used in resolve.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationVouchersQuery.Vouchers) {
    writer.name("range")
    Adapters.obj(BeforeDataAdapter2).accept(writer, customScalarAdapters, value.range)
  }
}
