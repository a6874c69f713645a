/*
 * Defines a query for the list of coupon products with a given status. Each product is read as
 * __typename plus a CouponProduct fragment whose fields come from PricingSelections. The static
 * initializer builds that list first and then nests it under the root "coupon_products" field,
 * which getSelections returns.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PricingSelections;
import app.schema.CouponProductQuery;
import app.schema.FieldKeys;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CouponProductsQuery {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final CouponProductsQuery instance = new CouponProductsQuery();

  private static final List rootSelections;

  /**
   * Per-product selections, also used directly as the selections of the root field.
   */
  private static final List couponTypeSelections;

  private CouponProductsQuery() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("CouponProduct", AbstractQueueBase.listOf("CouponProduct"))).selections(PricingSelections.INSTANCE.getSelections()).build() });
    couponTypeSelections = __typenameSelections;
    // The result type is a non-null list of non-null products, so an empty list is a valid answer
    // but a null element is not. The status argument is bound to the "status" variable.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("coupon_products", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(CouponProductQuery.Companion.getOperation()))))).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(FieldKeys.Companion.getStatus())).value(new VariableArgument("status")).build())).selections(__typenameSelections).build());
    rootSelections = selections;
  }
}
