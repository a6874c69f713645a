/*
 * Reads and writes the Pricing part of IapProductFragment2, which holds one required price.
 * resolve keeps the last value read for the price key. If the key never appears, it reports the
 * key through CoroutineFailures.fail. accept writes the price with the same double adapter.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object PriceAdapter3 : Resolver<IapProductFragment2.Pricing> {
  private val RESPONSE_NAMES = AbstractQueueBase.listOf("price")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IapProductFragment2.Pricing {
    var price: Double? = null
    loop@	while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> price = Adapters.DoubleAdapter.resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A price of 0.0 passes this check. Only an absent key reaches fail.
    if (price == null) {
      CoroutineFailures.fail(reader, "price")
    }
    return IapProductFragment2.Pricing(price)
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: IapProductFragment2.Pricing,
  ) {
    writer.name("price")
    Adapters.DoubleAdapter.accept(writer, customScalarAdapters, value.price)
  }
}
