/*
 * Parses and writes the single Double of IapProductMeldeTraOneTimeFragment.Pricing, using
 * DoubleAdapter in both directions. RESPONSE_NAMES holds the only key the read loop recognizes.
 * resolve and accept are the Resolver entry points and only forward to read and write.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps an object with one required "price" number to
 * IapProductMeldeTraOneTimeFragment.Pricing.
 */
object PriceAdapter2 : Resolver<IapProductMeldeTraOneTimeFragment.Pricing> {
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapProductMeldeTraOneTimeFragment.Pricing {
    var price: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If "price" appears more than once, the last value read is kept. If it never appears,
        // price stays null and the check below calls CoroutineFailures.fail.
        0 -> price = Adapters.DoubleAdapter.resolve(reader, customScalarAdapters) as Double?
        else -> break
      }
    }
    if (price == null) {
      CoroutineFailures.fail(reader, "price")
    }
    return IapProductMeldeTraOneTimeFragment.Pricing(
      price
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IapProductMeldeTraOneTimeFragment.Pricing
  ) {
    // The key is written before its value, the order JsonWriter needs inside an object.
    writer.name("price")
    Adapters.DoubleAdapter.accept(writer, customScalarAdapters, value.price)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapProductMeldeTraOneTimeFragment.Pricing = read(reader, customScalarAdapters)

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: IapProductMeldeTraOneTimeFragment.Pricing) =
      write(writer, customScalarAdapters, value as
      IapProductMeldeTraOneTimeFragment.Pricing)

  private val RESPONSE_NAMES: List<String> = listOf<String>("price")
}
