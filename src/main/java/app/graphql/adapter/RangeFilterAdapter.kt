/*
 * Converts ZalveRenSecurityQuery.ZalveRenSecurityField to and from a JSON object whose one field,
 * range, is required. resolve collects range through CursorDataAdapter2 and checks for it after
 * the loop. accept goes through writeRange, which emits the key with the same adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ZalveRenSecurityQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Same shape as RangeInputAdapter, but for ZalveRenSecurityField, with CursorDataAdapter2
 * handling the nested range.
 */
object RangeFilterAdapter : Resolver<ZalveRenSecurityQuery.ZalveRenSecurityField> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ZalveRenSecurityQuery.ZalveRenSecurityField,
  ): Unit {
    writeRange(writer, customScalarAdapters,
        value as ZalveRenSecurityQuery.ZalveRenSecurityField)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ZalveRenSecurityQuery.ZalveRenSecurityField {
    // Remains null when the range key is absent, which the check after the loop then reports.
    var range: ZalveRenSecurityQuery.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = Adapters.obj(CursorDataAdapter2).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // range is not wrapped in Adapters.nullable, and a missing key is passed to
    // CoroutineFailures.fail with the field name.
    if (range == null) {
      CoroutineFailures.fail(reader, "range")
    }
    return ZalveRenSecurityQuery.ZalveRenSecurityField(
      range = range
    )
  }

  fun writeRange(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ZalveRenSecurityQuery.ZalveRenSecurityField,
  ): Unit {
    writer.name("range")
    Adapters.obj(CursorDataAdapter2).accept(writer, customScalarAdapters, value.range)
  }
}
