/*
 * Describes a payment_cancel mutation that passes the id variable and reads back the payment's id
 * and status. Both lists are inline static initializers, with idStatusFields first because
 * selections nests it under payment_cancel.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.schema.Columns;
import app.schema.IdScalarType;
import app.schema.PaymentStatus;
import app.schema.PaymentType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class PaymentCancelMutation {
    public static final PaymentCancelMutation INSTANCE = new PaymentCancelMutation();
    private static final List<Selection> idStatusFields = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.b(IdScalarType.companion.getIdScalarType())).c(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.b(PaymentStatus.Companion.getType())).c()});
    private static final List<Selection> selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("payment_cancel", GraphqlTypes.b(PaymentType.companion.getPaymentType())).b(AbstractQueueBase.e(new Argument.ArgumentBuilder(Columns.accessors.getContentId()).b(new VariableArgument("id")).a())).e(idStatusFields).c());

    private PaymentCancelMutation() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }
}
