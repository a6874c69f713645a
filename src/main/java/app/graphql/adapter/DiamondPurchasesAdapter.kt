/*
 * Serializes the top-level data of DiamondPurchasesQuery, whose only field, "diamond_purchases",
 * is a required object that RangeAdapter48 reads and writes.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondPurchasesQuery
import r4.JsonReader
import r4.JsonWriter

internal object DiamondPurchasesAdapter : Resolver<DiamondPurchasesQuery.Data> {
  /**
   * The order of this list gives selectName its indexes, so index 0 in resolve stands for
   * "diamond_purchases".
   */
  private val RESPONSE_NAMES = listOf("diamond_purchases")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondPurchasesQuery.Data {
    var diamondPurchases: DiamondPurchasesQuery.Diamond_purchases? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> diamondPurchases = Adapters.obj(RangeAdapter48).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response that lacks "diamond_purchases" reaches CoroutineFailures.missingType with that
    // name instead of building Data with a null.
    return DiamondPurchasesQuery.Data(
        diamond_purchases = diamondPurchases ?: CoroutineFailures.missingType(reader, "diamond_purchases")
    )
  }

  /**
   * Writes with the same key and adapter that resolve reads.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondPurchasesQuery.Data) {
    writer.name("diamond_purchases")
    Adapters.obj(RangeAdapter48).accept(writer, customScalarAdapters, value.diamond_purchases)
  }
}
