/*
 * Sends payment_pay for the id variable and reads back __typename plus the
 * PaymentTransactionFields selections under a Payment inline fragment. The tree is built once at
 * class load and returned by getOperation.
 */
package app.graphql2;

import app.coroutine.context.Argument.ArgumentBuilder;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment.InlineFragmentBuilder;
import app.coroutine.context.ResponseField.ResponseFieldBuilder;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PaymentTransactionFields;
import app.schema.Columns;
import app.schema.PaymentType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class PaymentPayMutation {
  public static final PaymentPayMutation INSTANCE = new PaymentPayMutation();
  /**
   * Matches the type selections of the payment query, so both operations read a payment with the
   * same fields.
   */
  private static final List typeSelections = AbstractQueueBase.p(new Selection[]{(new ResponseFieldBuilder("__typename", GraphqlTypes.b(StringType.Companion.getType()))).c(), (new InlineFragmentBuilder("Payment", AbstractQueueBase.e("Payment"))).b(PaymentTransactionFields.INSTANCE.getSelections()).a()});
  private static final List paymentPaySelections;

  private PaymentPayMutation() {
  }

  public final List getOperation() {
    return paymentPaySelections;
  }

  static {
    // The payment type passes through GraphqlTypes.b here, while the payment query uses it
    // directly. The argument key comes from Columns.accessors.getPaymentId.
    paymentPaySelections = AbstractQueueBase.e((new ResponseFieldBuilder("payment_pay", GraphqlTypes.b(PaymentType.companion.getPaymentType()))).b(AbstractQueueBase.e((new ArgumentBuilder(Columns.accessors.getPaymentId())).b(new VariableArgument("id")).a())).e(typeSelections).c());
  }
}
