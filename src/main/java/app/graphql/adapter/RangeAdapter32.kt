/*
 * Converts VoucherTypeQuery.Merchants, an object with a single required range field, between JSON
 * and Kotlin. resolve reads range through obj(ReferencedListAdapter), reports it through fail if
 * the key never appeared, and wraps it in Merchants. writeValue writes the key with the same
 * adapter, and accept delegates to writeValue.
 */
package app.graphql.adapter

import app.graphql3.VoucherTypeQuery
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter32 : Resolver<VoucherTypeQuery.Merchants> {
  private val RESPONSE_NAMES = listOf(
    "range"
  )

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VoucherTypeQuery.Merchants
  ) {

    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VoucherTypeQuery.Merchants {
    var range: VoucherTypeQuery.Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> range = obj(ReferencedListAdapter).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // A merchants object that lacks range reaches this branch with range still null.
    if (range == null) {
      fail(reader, "range")
    }
    return VoucherTypeQuery.Merchants(
      range = range
    )
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VoucherTypeQuery.Merchants) {
    writer.name("range")
    obj(ReferencedListAdapter).accept(writer, customScalarAdapters, value.range)
  }
}
