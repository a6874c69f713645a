package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.DiamondPurchasesQuery
import r4.JsonReader
import r4.JsonWriter

internal object DiamondPurchasesAdapter : Resolver<DiamondPurchasesQuery.DiamondPurchasesData> {
  private val RESPONSE_NAMES = listOf("diamond_purchases")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondPurchasesQuery.DiamondPurchasesData {
    var diamondPurchases: DiamondPurchasesQuery.DiamondPurchasesField? = null
    while (true) {
      // Index 0 works only because "diamond_purchases" is the sole entry in RESPONSE_NAMES. Any
      // other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> diamondPurchases = Adapters.list(RangeAdapter48).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // diamond_purchases is required, so if it was never read, missingType is called with its name
    // instead of building the data.
    return DiamondPurchasesQuery.DiamondPurchasesData(
        diamondPurchases = diamondPurchases ?: CoroutineFailures.missingType(reader, "diamond_purchases")
    )
  }

  /**
   * Writes with the same key and list adapter that resolve reads.
   */
  override fun writeType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiamondPurchasesQuery.DiamondPurchasesData) {
    writer.name("diamond_purchases")
    Adapters.list(RangeAdapter48).writeType(writer, customScalarAdapters, value.diamondPurchases)
  }
}
