/*
 * Reads and writes CouponProduct, an object whose only field of its own is __typename; its other
 * fields belong to a fragment parsed by PricingItemAdapter. resolve reads the object twice: first
 * it scans for __typename, then, after rewind, it hands the same object to PricingItemAdapter.
 * Writing puts __typename and the fragment's fields side by side in one object, with no key
 * wrapping the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.PricingItemAdapter
import app.graphql3.CouponProductsQuery.CouponProduct
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ObjectWithTypenameAdapter : Resolver<CouponProduct> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponProduct {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    val couponProductFragment = PricingItemAdapter.resolve(reader, customScalarAdapters)
    // This check runs after the fragment has been parsed, so a response without __typename still
    // goes through PricingItemAdapter before fail is called.
    if (typename == null) {
      fail(reader, "__typename")
    }
    return CouponProduct(
        __typename = typename,
        couponProductFragment = couponProductFragment
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponProduct) = writeValue(writer, customScalarAdapters, value)
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponProduct) {
    writer.name("__typename")
    StringAdapter.writeValue(writer, customScalarAdapters, value.__typename)
    PricingItemAdapter.toJson(writer, customScalarAdapters, value.couponProductFragment)
  }
}
