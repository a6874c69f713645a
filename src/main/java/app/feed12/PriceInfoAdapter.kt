/*
 * Converts a coupon's product pricing object between JSON and
 * CouponFragment.Coupon_product_pricing. fromJson reads the id string and three doubles by their
 * index in RESPONSE_NAMES, then rejects the object if any of them is absent; toJson writes all
 * four pairs in the list's order into an object the caller has opened.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object PriceInfoAdapter: Adapter<CouponFragment.Coupon_product_pricing> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "price_before_discount",
    "discount_percent",
    "price")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponFragment.Coupon_product_pricing {
    var id: String? = null
    var price_before_discount: Double? = null
    var discount_percent: Double? = null
    var price: Double? = null


    // The loop stops once selectName returns an index outside 0..3; a key seen twice keeps its
    // last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> price_before_discount = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> discount_percent = DoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> price = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }


    // The checks run in list order and missingField throws, so only the first gap is reported: for
    // {"id":"a","price":9.0} the error names price_before_discount, not discount_percent.
    if (id == null) {
      missingField(reader, "id")
    }

    if (price_before_discount == null) {
      missingField(reader, "price_before_discount")
    }

    if (discount_percent == null) {
      missingField(reader, "discount_percent")
    }

    if (price == null) {
      missingField(reader, "price")
    }

    return CouponFragment.Coupon_product_pricing(
      id = id,
      price_before_discount = price_before_discount,
      discount_percent = discount_percent,
      price = price
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CouponFragment.Coupon_product_pricing) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("price_before_discount")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.price_before_discount)
    writer.name("discount_percent")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.discount_percent)
    writer.name("price")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.price)
  }
}
