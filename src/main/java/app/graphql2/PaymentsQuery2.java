/*
 * Builds once at class load the selection for a paged "payments" field, filtered by the
 * paymentPayForInput and wallet variables and a fixed status of "paid". Inside it, a range with
 * beforeId and limit variables returns a before value and a list of payments read through a
 * Payment fragment with PaymentSelections fields. The static block builds the lists from the
 * payment fragment outward, each assigned before the field that nests it.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PaymentSelections;
import app.schema.FieldKeys;
import app.schema.IdScalarType;
import app.schema.PaymentListQuery;
import app.schema.PaymentRangeType;
import app.schema.PaymentType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class PaymentsQuery2 {
   public static final PaymentsQuery2 INSTANCE;
   private static final List paymentFragmentSelections;
   private static final List paginationSelections;
   private static final List rangeSelections;
   private static final List paymentsSelections;

   private PaymentsQuery2() {
   }

   public final List selections() {
      return paymentsSelections;
   }

   static {
      PaymentsQuery2 instance = new PaymentsQuery2();
      INSTANCE = instance;
      // Innermost part of the tree; every payment in data is read through this fragment.
      List list = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), (new InlineFragment.InlineFragmentBuilder("Payment", AbstractQueueBase.singletonList("Payment"))).selections(PaymentSelections.INSTANCE.getSelections()).build()});
      paymentFragmentSelections = list;
      // data is a not-null list of not-null payments, and the nullable before value is read beside
      // it.
      list = AbstractQueueBase.listOf(new ResponseField[]{(new ResponseField.ResponseFieldBuilder("before", IdScalarType.companion.getIdScalarType())).build(), (new ResponseField.ResponseFieldBuilder("data", GraphqlTypes.notNull(GraphqlTypes.list(GraphqlTypes.notNull(PaymentType.companion.getPaymentType()))))).selections(paymentFragmentSelections).build()});
      paginationSelections = list;
      // The variable for the before argument is named beforeId, not before, so callers must supply
      // it under that name.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("range", GraphqlTypes.notNull(PaymentRangeType.Companion.getPaymentRange()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(PaymentListQuery.Companion.getBeforeParam())).value(new VariableArgument("beforeId")).build(), (new Argument.ArgumentBuilder(PaymentListQuery.Companion.getLimitParam())).value(new VariableArgument("limit")).build()})).selections(paginationSelections).build());
      rangeSelections = list;
      // status is the literal "paid", so that filter value is always sent; the other two arguments
      // come from variables.
      list = AbstractQueueBase.singletonList((new ResponseField.ResponseFieldBuilder("payments", GraphqlTypes.notNull(PaymentListQuery.Companion.getKey()))).arguments(AbstractQueueBase.listOf(new Argument[]{(new Argument.ArgumentBuilder(FieldKeys.companion.getPayFor())).value(new VariableArgument("paymentPayForInput")).build(), (new Argument.ArgumentBuilder(FieldKeys.companion.getStatusFilter())).value("paid").build(), (new Argument.ArgumentBuilder(FieldKeys.companion.getWalletId())).value(new VariableArgument("wallet")).build()})).selections(rangeSelections).build());
      paymentsSelections = list;
   }
}
