/*
 * Converts a DiamondPurchaseSaveMutation item between JSON and DiamondPurchaseSaveItem. Both
 * fields are required: "id" is read with StringAdapter and "quantity" with IntAdapter, and accept
 * writes them back in that same order.
 */
package app.graphql.adapter

import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.IntAdapter
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.graphql3.DiamondPurchaseSaveMutation.DiamondPurchaseSaveItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdQuantityAdapter : Resolver<DiamondPurchaseSaveItem> {
  private val RESPONSE_NAMES: List<String> = listOf("id", "quantity")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DiamondPurchaseSaveItem {
    var id: String? = null
    var quantity: Int? = null
    // Example: {"quantity":3,"id":"a"} makes selectName return 1 and then 0, so JSON key order
    // does not matter, and the result is id "a" with quantity 3.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> quantity = IntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each required field has its own check. A missing "quantity" is reported under "quantity"
    // even when "id" is present.
    if (id == null) CoroutineFailures.fail(reader, "id")
    if (quantity == null) CoroutineFailures.fail(reader, "quantity")
    return DiamondPurchaseSaveItem(
      id = id,
      quantity = quantity
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DiamondPurchaseSaveItem,
  ) {
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, `value`.id)
    writer.name("quantity")
    IntAdapter.accept(writer, customScalarAdapters, `value`.quantity)
  }
}
