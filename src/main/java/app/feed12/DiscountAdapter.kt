/*
 * Turns one JSON object of pricing fields into a CouponProductFragment.Pricing and writes such a
 * value back out. fromJson accepts the names in whatever order they arrive and keeps the last
 * value seen for each. Only after the loop does it check that all four are present. toJson always
 * writes the four names in a fixed order. Neither method opens or closes the object itself, so the
 * reader or writer must already be positioned inside it.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object DiscountAdapter : Adapter<CouponProductFragment.Pricing> {
  private val FIELD_NAMES: List<String> = listOf("id","price","price_before_discount","discount_percent")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): CouponProductFragment.Pricing {
    var id: String? = null
    var price: Double? = null
    var price_before_discount: Double? = null
    var discount_percent: Double? = null
    // The loop stops as soon as selectName gives a result outside 0..3. A repeated key simply
    // overwrites the value read earlier.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> price_before_discount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> discount_percent = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so a Pricing is never built with a null field. The checks run in this
    // order, so JSON holding only id and price fails on price_before_discount, not on
    // discount_percent.
    if (id == null) {
      missingField(reader, "id")
    }
    if (price == null) {
      missingField(reader, "price")
    }
    if (price_before_discount == null) {
      missingField(reader, "price_before_discount")
    }
    if (discount_percent == null) {
      missingField(reader, "discount_percent")
    }
    return CouponProductFragment.Pricing(
        id = id,
        price = price,
        price_before_discount = price_before_discount,
        discount_percent = discount_percent
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CouponProductFragment.Pricing
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("price")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.price)

    writer.name("price_before_discount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.price_before_discount)

    writer.name("discount_percent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.discount_percent)
  }
}
