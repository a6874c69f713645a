/*
 * Reads and writes VoucherUnitQuery.Data, whose single required field, voucher_unit, is handled by
 * TypenameAndVoucherUnitFragmentAdapter wrapped with Adapters.wrap and true. The JSON name is
 * "voucher_unit" while the Kotlin property is voucherUnit. RESPONSE_NAMES, write and the fail
 * message all use the JSON spelling.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql2.VoucherUnitQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VoucherUnitAdapter : Resolver<VoucherUnitQuery.Data> {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherUnitQuery.Data
  ) = write(writer, customScalarAdapters, value)

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): VoucherUnitQuery.Data {
    // Stays null if the object has no voucher_unit. In that case the result's value comes from
    // CoroutineFailures.fail with "voucher_unit".
    var _voucherUnit: VoucherUnitQuery.Voucher_unit? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read and write both use the same wrapped TypenameAndVoucherUnitFragmentAdapter, which keeps the
        // two shapes alike.
        0 -> _voucherUnit = Adapters.wrap(TypenameAndVoucherUnitFragmentAdapter, true).resolve(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    return VoucherUnitQuery.Data(
      voucherUnit = _voucherUnit ?: CoroutineFailures.fail(reader, "voucher_unit")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherUnitQuery.Data
  ) {
    writer.name("voucher_unit")
    Adapters.wrap(TypenameAndVoucherUnitFragmentAdapter, true).accept(writer, customScalarAdapters,
        value.voucherUnit)
  }

  /**
   * Holds the JSON spelling; index 0 here is what the when branch in resolve matches.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.single("voucher_unit")
}
