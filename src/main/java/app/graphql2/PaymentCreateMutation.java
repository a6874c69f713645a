/*
 * Defines a mutation that creates a payment and reads back its transaction fields. The static
 * initializer builds a __typename plus Payment fragment from PaymentTransactionFields. It then
 * nests that list under the root "payment_create" field, which takes three variable-bound
 * arguments. getSelections returns the root list.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PaymentTransactionFields;
import app.schema.Columns;
import app.schema.PaymentType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class PaymentCreateMutation {
  /**
   * Single shared instance behind a private constructor.
   */
  public static final PaymentCreateMutation instance = new PaymentCreateMutation();

  private static final List rootSelections;

  /**
   * Selections applied to the created payment.
   */
  private static final List paymentTypeSelections;

  private PaymentCreateMutation() {
  }

  public final List getSelections() {
    return rootSelections;
  }

  static {
    List __typenameSelections = AbstractQueueBase.listOf(new Selection[] { new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), (new InlineFragment.InlineFragmentBuilder("Payment", AbstractQueueBase.listOf("Payment"))).selections(PaymentTransactionFields.INSTANCE.getSelections()).build() });
    paymentTypeSelections = __typenameSelections;
    // The three arguments map fund to "fundId", payment to "payment" and the use-coupon key to
    // "use_coupon". Every value is a variable, so all three must be supplied under these exact
    // names. The result is non-null.
    List selections = AbstractQueueBase.listOf((new ResponseField.ResponseFieldBuilder("payment_create", GraphqlTypes.nonNull(PaymentType.companion.getPaymentType()))).arguments(AbstractQueueBase.listOf(new Argument[] { (new Argument.ArgumentBuilder(Columns.ACCESSORS.getFund())).value(new VariableArgument("fundId")).build(),
            (new Argument.ArgumentBuilder(Columns.ACCESSORS.getPayment())).value(new VariableArgument("payment")).build(), (new Argument.ArgumentBuilder(Columns.ACCESSORS.getUseCoupon())).value(new VariableArgument("use_coupon")).build() })).selections(__typenameSelections).build());
    rootSelections = selections;
  }
}
