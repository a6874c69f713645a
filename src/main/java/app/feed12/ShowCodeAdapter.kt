/*
 * Reads and writes VoucherUnitFragment.Properties, which carries the single required
 * show_code_after_redeem flag.
 */
package app.feed12

import app.coroutine.context.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.missingField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ShowCodeAdapter: Resolver<VoucherUnitFragment.Properties> {
  private val FIELD_NAMES = listOf("show_code_after_redeem")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherUnitFragment.Properties {
    var showCodeAfterRedeem: Boolean? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> showCodeAfterRedeem = BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The check is on null, not on false: {"show_code_after_redeem": false} gives
    // Properties(false), and only an object without the key reaches missingField.
    if (showCodeAfterRedeem == null) missingField(reader, "show_code_after_redeem")

    return VoucherUnitFragment.Properties(showCodeAfterRedeem)
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherUnitFragment.Properties) {
    // The key matches the one resolve looks up, so output from accept can be read back by resolve.
    writer.name("show_code_after_redeem")
    BooleanAdapter.accept(writer, customScalarAdapters, value.showCodeAfterRedeem)
  }
}
