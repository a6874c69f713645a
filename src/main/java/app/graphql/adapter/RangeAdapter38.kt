/*
 * Sits between the DiamondTransfersDiamondUsageQuery response and BeforeDataPageAdapter7: resolve
 * collects one object into Diamond_transfers, and accept writes it back under the same key.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.obj
import app.graphql3.DiamondTransfersDiamondUsageQuery.Diamond_transfers
import app.graphql3.DiamondTransfersDiamondUsageQuery.Range
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Diamond_transfers holds one required field, "range", handled by BeforeDataPageAdapter7 wrapped in
 * obj.
 */
object RangeAdapter38 : Resolver<Diamond_transfers> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Diamond_transfers {
    var range: Range? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A new obj(...) wrapper is built on each match, and another is built in accept. Both must
        // wrap the same adapter so that the written and read shapes stay the same.
        0 -> range = obj(BeforeDataPageAdapter7).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object without "range", such as {}, leaves range null, and that is reported here under
    // "range".
    if (range == null) CoroutineFailures.fail(reader, "range")
    return Diamond_transfers(
      range = range
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Diamond_transfers,
  ) {
    writer.name("range")
    obj(BeforeDataPageAdapter7).accept(writer, customScalarAdapters, `value`.range)
  }
}
