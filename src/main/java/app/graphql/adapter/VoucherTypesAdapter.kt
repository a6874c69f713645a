/*
 * Reads and writes VoucherTypesQuery.Data, whose one field is voucher_types. RangeAdapter51
 * handles the nested object. This adapter matches the voucher_types key, reports its absence
 * through CoroutineFailures.fail, and writes it back under the same name.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VoucherTypesQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoucherTypesAdapter : Resolver<VoucherTypesQuery.Data> {
  private val responseNames = listOf("voucher_types")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherTypesQuery.Data {
    var voucherTypes: VoucherTypesQuery.Voucher_types? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        // Any selectName result other than 0 ends the loop. If voucher_types was never matched, it
        // is still null and is reported below.
        0 -> voucherTypes = Adapters.obj(RangeAdapter51).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    if (voucherTypes == null) {
      CoroutineFailures.fail(reader, "voucher_types")
    }

    return VoucherTypesQuery.Data(
        voucher_types = voucherTypes
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherTypesQuery.Data) {
    writer.name("voucher_types")
    Adapters.obj(RangeAdapter51).accept(writer, customScalarAdapters, value.voucher_types)
  }
}
