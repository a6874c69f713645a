/*
 * Defines a mutation that saves a coupon and reads the coupon back. The static initializer builds
 * a __typename plus Coupon fragment, taking its fields from app.graphql.selections.CouponQuery. It
 * then nests that list under the root "coupon_save" field, which getSelections returns.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.Columns;
import app.schema.CouponQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class CouponSaveMutation {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final CouponSaveMutation instance = new CouponSaveMutation();

  private static final List rootSelections;

  /**
   * Selections applied to the returned coupon.
   */
  private static final List couponTypeSelections;

  private CouponSaveMutation() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    // The fully qualified name is needed because app.schema.CouponQuery is imported under the same
    // simple name and is used below for the field type.
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("Coupon", AbstractQueueBase.listOf("Coupon"))).selections(app.graphql.selections.CouponQuery.INSTANCE.getSelections()).build() });
    couponTypeSelections = __typenameSelections;
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("coupon_save", GraphqlTypes.nonNull(CouponQuery.Companion.getOperation())))
            .arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(Columns.ACCESSORS.getCouponPricing())).value(new VariableArgument("couponProducPricingId")).build()))
            .selections(__typenameSelections)
            .build());
    rootSelections = selections;
  }
}
