/*
 * Converts an object with required "id" and "properties" fields to VoucherPropertiesFragment and
 * back. "properties" goes through VoucherAdapter4 wrapped by obj() when both reading and writing.
 */
package app.feed12

import app.coroutine.context.Adapter
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.missingField
import app.coroutine.context.obj
import r4.JsonReader
import r4.JsonWriter

object VoucherPropertiesAdapter : Adapter<VoucherPropertiesFragment> {
  private val FIELD_NAMES: List<String> = listOf("id","properties")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      VoucherPropertiesFragment {
    var __id: String? = null
    var __properties: VoucherPropertiesFragment.Properties? = null
    // Fields are matched by name, so their input order does not matter. The loop stops at the
    // first result that is not an index into FIELD_NAMES.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> __properties = VoucherAdapter4.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required. Each null one is passed to missingField, with "id" checked before
    // "properties".
    if (__id == null) {
      missingField(reader, "id")
    }
    if (__properties == null) {
      missingField(reader, "properties")
    }
    return VoucherPropertiesFragment(
      id = __id,
      properties = __properties
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherPropertiesFragment,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherPropertiesFragment,
  ) {
    // Fields are written in FIELD_NAMES order into an object the caller has opened. This adapter
    // never opens or closes one itself.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("properties")
    VoucherAdapter4.obj().toJson(writer, customScalarAdapters, value.properties)
  }
}
