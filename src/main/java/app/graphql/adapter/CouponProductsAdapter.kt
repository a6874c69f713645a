/*
 * Converts the data root of CouponProductsQuery between JSON and the model. That root is a
 * required list of coupon products whose entries may each be null, and ObjectWithTypenameAdapter
 * handles each non-null entry.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CouponProductsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CouponProductsAdapter : Resolver<CouponProductsQuery.Data> {
    public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CouponProductsQuery.Data {
      var couponProducts: List<CouponProductsQuery.CouponProduct?>? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        // The list adapter wraps a nullable element adapter, so single entries may be null while
        // the list itself may not.
        couponProducts =
            Adapters.list(Adapters.nullable(ObjectWithTypenameAdapter, true)).resolve(reader,
            customScalarAdapters)
      }

      // Only the whole list is checked here, so an empty list passes and builds Data with no
      // products.
      if (couponProducts == null) CoroutineFailures.fail(reader, "coupon_products")
      return CouponProductsQuery.Data(couponProducts = couponProducts)
    }

    public override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: CouponProductsQuery.Data,
    ) {
      writer.name("coupon_products")
      Adapters.list(Adapters.nullable(ObjectWithTypenameAdapter, true)).accept(writer,
          customScalarAdapters, value.couponProducts)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "coupon_products",
    )
  }
