/*
 * Builds the selection list for a "payment" field picked by the "id" variable. The static
 * initializer first makes __typename plus an inline fragment on "Payment", then wraps that list in
 * the root field. getSelections returns the root list.
 */
package app.graphql2;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.Argument;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.WalletSelections;
import app.schema.FieldKeys;
import app.schema.PaymentType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import org.jetbrains.annotations.NotNull;

import java.util.List;

// Selection set for a single "payment" by id.
public final class PaymentQuery2 {
   @NotNull
   public static final PaymentQuery2 INSTANCE = new PaymentQuery2();
   @NotNull
   private static final List<Selection> paymentTypeSelections;
   @NotNull
   private static final List<ResponseField> paymentSelections;

   private PaymentQuery2() {
   }

   @NotNull
   public final List getSelections() {
      return paymentSelections;
   }

   static {
      // The "Payment" fragment reads the fields of WalletSelections, so changes there change what
      // this query asks for.
      List selections = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Payment", AbstractQueueBase.singletonList("Payment")).selections(WalletSelections.INSTANCE.getSelections()).build()});
      paymentTypeSelections = selections;
      // "payment" is nullable, and its single argument maps the row id to the "id" variable.
      List root = AbstractQueueBase.singletonList(new ResponseField.ResponseFieldBuilder("payment", PaymentType.companion.getPaymentType()).arguments(AbstractQueueBase.singletonList(new Argument.ArgumentBuilder(FieldKeys.companion.getRowId()).value(new VariableArgument("id")).build())).selections(selections).build());
      paymentSelections = root;
   }
}
