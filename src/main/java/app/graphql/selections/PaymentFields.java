/*
 * Builds the selection for a record with an id, a SponsorInvoiceStatus status, an amount and a
 * created time. It also asks for an optional payment, whose fields come from
 * PaymentTransactionFields through a Payment fragment.
 */
package app.graphql.selections;

import java.util.List;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.schema.DateType;
import app.schema.FloatScalarType;
import app.schema.IdScalarType;
import app.schema.PaymentType;
import app.schema.SponsorInvoiceStatus;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class PaymentFields {
   public static final PaymentFields INSTANCE = new PaymentFields();

   /**
    * Set in its declaration, so it is ready when the static block nests it under payment.
    */
   private static final List paymentTypeFields = AbstractQueueBase.listOf(new Selection[]{new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType())).build(), new InlineFragment.InlineFragmentBuilder("Payment", AbstractQueueBase.singletonList("Payment")).selections(PaymentTransactionFields.INSTANCE.getSelections()).build()});
   private static final List paymentFields;

   private PaymentFields() {}

   public final List getPaymentFields() {
      return paymentFields;
   }

   static {
      // Four non-null scalars plus payment, the only nullable field here. amount uses the float
      // scalar, so fractional values arrive as floating-point numbers.
      paymentFields = AbstractQueueBase.listOf(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.notNull(IdScalarType.companion.getIdScalarType())).build(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.notNull(SponsorInvoiceStatus.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("amount", GraphqlTypes.notNull(FloatScalarType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("created_time", GraphqlTypes.notNull(DateType.Companion.getType())).build(), new ResponseField.ResponseFieldBuilder("payment", PaymentType.companion.getPaymentType()).selections(paymentTypeFields).build()});
   }
}
