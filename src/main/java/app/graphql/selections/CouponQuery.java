/*
 * Defines, once at class load, the GraphQL selection for a coupon: its id, status and amount plus
 * a nested pricing object. The inner pricing list is built first and the result is shared through
 * INSTANCE.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.schema.CouponProductPricingType;
import app.schema.CouponStatus;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import app.util.AbstractQueueBase;
import java.util.List;

// Selections of a coupon and the product pricing it applies to.
public final class CouponQuery {
    public static final CouponQuery INSTANCE = new CouponQuery();

    /**
     * Pricing fields, all non-null floats apart from the id: price_before_discount,
     * discount_percent and price.
     */
    private static final List couponPricingFields;

    private static final List selections;

    private CouponQuery() {
    }

    /**
     * Returns the list built in the static block, the same object on each call.
     */
    public final List getSelections() {
        return selections;
    }

    static {
        List listP = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("price_before_discount", GraphqlTypes.notNull(FloatScalarType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("discount_percent", GraphqlTypes.notNull(FloatScalarType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("price", GraphqlTypes.notNull(FloatScalarType.Companion.getType())).build()});
        couponPricingFields = listP;

        // coupon_product_pricing is nullable, so a coupon without pricing comes back with null
        // there and none of the pricing fields.
        List listP2 = AbstractQueueBase.listOf(new app.coroutine.context.ResponseField[]{new app.coroutine.context.ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(CouponStatus.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("amount", GraphqlTypes.notNull(FloatScalarType.Companion.getType())).build(), new app.coroutine.context.ResponseField.ResponseFieldBuilder("coupon_product_pricing", CouponProductPricingType.Companion.getType()).selections(listP).build()});
        selections = listP2;
    }
}
