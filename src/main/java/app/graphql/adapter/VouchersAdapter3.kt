/*
 * Converts a location in the location vouchers query: a required id string and an optional
 * vouchers object. RangeAdapter8 handles vouchers, wrapped with obj() and nullable() so that a
 * JSON null is accepted.
 */
package app.graphql.adapter

import app.graphql3.LocationVouchersQuery
import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.nullable
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object VouchersAdapter3 : Adapter<LocationVouchersQuery.Location> {
  private val RESPONSE_NAMES = listOf("id", "vouchers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocationVouchersQuery.Location {
    var id: String? = null
    var vouchers: LocationVouchersQuery.Vouchers? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() lets a JSON null here become a null vouchers instead of a parse failure.
        1 -> vouchers = RangeAdapter8.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Only id is checked; vouchers stays null both when it was null in the JSON and when it was
    // absent.
    id ?: missingField(reader, "id")
    return LocationVouchersQuery.Location(
        id = id,
        vouchers = vouchers
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocationVouchersQuery.Location
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("vouchers")
    // The vouchers name is written even when the value is null, with the null passed to the
    // nullable wrapper.
    RangeAdapter8.obj().nullable().toJson(writer, customScalarAdapters, value.vouchers)
  }
}
