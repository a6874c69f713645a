/*
 * Builds the selection tree for a query that previews a voucher invoice from an "items" variable.
 * The static initializer assembles it from the innermost level outward. It starts with a voucher
 * seen through a Voucher fragment, then one cart item with its price, quantity and voucher. Next
 * comes the cart with its amount and item list, and finally the root "voucher_invoice_preview"
 * field that holds the cart. getSelections returns the root list, and every field on the path is
 * declared non-null.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PropertiesFragment;
import app.schema.FieldKeys;
import app.schema.FloatScalarType;
import app.schema.IntScalarType;
import app.schema.StringType;
import app.schema.VoucherCartItemQuery;
import app.schema.VoucherCartQuery;
import app.schema.VoucherInvoiceType;
import app.schema.VoucherType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class VoucherInvoicePreviewQuery {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final VoucherInvoicePreviewQuery instance = new VoucherInvoicePreviewQuery();

  /**
   * Root list holding "voucher_invoice_preview".
   */
  private static final List rootSelections;

  /**
   * Invoice-level selections: only the non-null "cart".
   */
  private static final List cartSelections;

  /**
   * Cart-level selections: the float "amount" and the "items" list.
   */
  private static final List amountSelections;

  /**
   * Per-item selections: float "price", integer "quantity" and the non-null "voucher".
   */
  private static final List itemSelections;

  /**
   * __typename plus Voucher fragment, whose fields come from
   * PropertiesFragment.getPropertiesWrapperFields.
   */
  private static final List voucherTypeSelections;

  private VoucherInvoicePreviewQuery() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("Voucher", AbstractQueueBase.listOf("Voucher"))).selections(PropertiesFragment.INSTANCE.getPropertiesWrapperFields()).build() });
    voucherTypeSelections = __typenameSelections;
    // Price is a float and quantity an integer. For example, an item with price 2.5 and quantity 4
    // arrives as those two numbers; any product of them is left to the caller or the cart's
    // amount.
    List selections = AbstractQueueBase.listOf(new ResponseField[] { new ResponseField.ResponseFieldBuilder("price", GraphqlTypes.nonNull(FloatScalarType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("quantity", GraphqlTypes.nonNull(IntScalarType.companion.getIntScalarType())).build(), (new ResponseField.ResponseFieldBuilder("voucher", GraphqlTypes.nonNull(VoucherType.Companion.getVoucher()))).selections(voucherTypeSelections).build() });
    itemSelections = selections;
    // The items list and each item are non-null, so an empty cart shows up as an empty list and
    // never as null.
    selections = AbstractQueueBase.listOf(new ResponseField[] { new ResponseField.ResponseFieldBuilder("amount", GraphqlTypes.nonNull(FloatScalarType.Companion.getType())).build(),
            (new ResponseField.ResponseFieldBuilder("items", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(VoucherCartItemQuery.Companion.getOperation()))))).selections(itemSelections).build() });
    amountSelections = selections;
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("cart", GraphqlTypes.nonNull(VoucherCartQuery.Companion.getOperation()))).selections(amountSelections).build());
    cartSelections = selections;
    // The whole item input is passed as the one "items" variable under the FieldKeys.getItems
    // argument key.
    selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("voucher_invoice_preview", GraphqlTypes.nonNull(VoucherInvoiceType.Companion.getType()))).arguments(AbstractQueueBase.listOf((new Argument.ArgumentBuilder(FieldKeys.Companion.getItems())).value(new VariableArgument("items")).build())).selections(cartSelections).build());
    rootSelections = selections;
  }
}
