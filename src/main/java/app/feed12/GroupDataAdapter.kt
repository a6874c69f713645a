/*
 * Reads and writes VoucherPropertiesFragment.Range, whose only field, "data", is a required list.
 * SizeCoverAdapter converts each element of that list through obj.
 */
package app.feed12

import app.coroutine.context.Adapters.list
import app.coroutine.context.Adapters.obj
import app.coroutine.context.CoroutineFailures.fail
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GroupDataAdapter : Resolver<VoucherPropertiesFragment.Range> {
  private val RESPONSE_NAMES = listOf("data")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherPropertiesFragment.Range {
    var data: List<VoucherPropertiesFragment.CoverDataM>? = null
    // A repeated "data" key replaces the earlier list rather than adding to it, and the loop ends
    // at the first selectName result other than 0.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      data = list(obj(SizeCoverAdapter)).resolve(reader, customScalarAdapters)
    }

    // The check tests only for null, so any list that was read passes, whatever its length.
    if (data == null) {
      fail(reader, "data")
    }

    return VoucherPropertiesFragment.Range(
      data = data
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherPropertiesFragment.Range) = writeValue(writer, customScalarAdapters, value)

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherPropertiesFragment.Range) {
    writer.name("data")
    list(obj(SizeCoverAdapter)).writeValue(writer, customScalarAdapters, value.data)
  }
}
