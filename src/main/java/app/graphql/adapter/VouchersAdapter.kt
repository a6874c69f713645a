/*
 * Handles the Data object of VouchersQuery, a JSON object with one field, vouchers, whose nested
 * object RangeAdapter39 reads and writes through Adapters.obj. resolve stores the nested result
 * when selectName returns 0 and stops at any other result. It then reports a missing vouchers
 * field through CoroutineFailures.fail. writeValue emits the key and the nested object in that
 * order.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.VouchersQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object VouchersAdapter : Resolver<VouchersQuery.Data> {
  /**
   * Index 0 of this list is the vouchers branch in resolve.
   */
  private val VOUCHERS_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("vouchers")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VouchersQuery.Data) {
    writeValue(writer,
        customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): VouchersQuery.Data {
    var vouchers: VouchersQuery.VouchersField? = null

    while (true) {
      when (reader.selectName(VOUCHERS_FIELD_NAMES)) {
        0 -> vouchers = Adapters.obj(RangeAdapter39).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Null means no vouchers key was matched before the loop ended.
    if (vouchers == null) {
      CoroutineFailures.fail(reader, "vouchers")
    }
    return VouchersQuery.Data(vouchers)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VouchersQuery.Data
  ) {
    writer.name("vouchers")
    // Uses the same RangeAdapter39 wrapping as resolve, so what is written here has the shape
    // resolve reads.
    Adapters.obj(RangeAdapter39).accept(writer, customScalarAdapters, value.vouchers)
  }
}
