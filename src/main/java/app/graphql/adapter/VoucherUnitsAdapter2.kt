/*
 * Converts the voucher units query data, whose single field, voucher_units, is a required object
 * handled by CountRangeAdapter11. fromJson records the object when its name comes up and refuses
 * to build Data without it. toJson writes the one field back through the same unbuffered adapter.
 */
package app.graphql.adapter

import app.graphql3.VoucherUnitsQuery.Voucher_units
import app.graphql3.VoucherUnitsQuery.Data
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object VoucherUnitsAdapter2 : Adapter<Data> {
  private val RESPONSE_NAMES = listOf(
      "voucher_units",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var _voucherUnits: Voucher_units? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _voucherUnits = CountRangeAdapter11.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing voucher_units key throws through missingField; there is no empty default.
    val voucherUnits = _voucherUnits ?: missingField(reader, "voucher_units")
    return Data(
        voucher_units = voucherUnits,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("voucher_units")
    CountRangeAdapter11.obj().toJson(writer, customScalarAdapters, value.voucher_units)
  }
}
