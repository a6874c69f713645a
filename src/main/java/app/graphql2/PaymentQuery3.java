/*
 * Reads one payment by the id variable, selecting __typename and the PaymentTransactionFields
 * fields under a Payment inline fragment. The tree is built once at class load.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PaymentTransactionFields;
import app.schema.FieldKeys;
import app.schema.PaymentType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class PaymentQuery3 {
  public static final PaymentQuery3 INSTANCE = new PaymentQuery3();
  /**
   * Matches the type selections of the payment_pay mutation, so both return the same payment
   * fields.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Payment", AbstractQueueBase.e("Payment"))).b(PaymentTransactionFields.INSTANCE.getSelections()).a()});
  private static final List paymentSelections;

  private PaymentQuery3() {
  }

  public final List getOperation() {
    return paymentSelections;
  }

  static {
    // Uses FieldKeys.getRowId for the argument key and passes the payment type as is, without the
    // GraphqlTypes.b wrapper that the payment_pay mutation applies.
    paymentSelections = AbstractQueueBase.e((new ResponseFieldBuilder("payment", PaymentType.companion.getPaymentType())).b(AbstractQueueBase.e((new ArgumentBuilder(FieldKeys.Companion.getRowId())).b(new VariableArgument("id")).a())).e(typeSelections).c());
  }
}
