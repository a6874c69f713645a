/*
 * Builds the selection tree for a voucher_invoice_create mutation that sends the items and note
 * variables and reads back the invoice's id plus its payment's id and status. The static block
 * builds the lists innermost first, idStatusFields, then paymentFields, then selections, since
 * each is embedded in the next. The id type companion is held in a local because both inner lists
 * use it.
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
import app.schema.VoucherInvoiceType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class VoucherInvoiceCreateMutation {
    public static final VoucherInvoiceCreateMutation INSTANCE = new VoucherInvoiceCreateMutation();
    private static final List<Selection> idStatusFields;
    private static final List<Selection> paymentFields;
    public static final List<Selection> selections;

    private VoucherInvoiceCreateMutation() {
    }

    public final List<Selection> getSelections() {
        return selections;
    }

    static {
        IdScalarType.Companion idScalarType = IdScalarType.companion;
        // The same id and status pair that PaymentCancelMutation reads, built here as a separate
        // list and nested under payment.
        idStatusFields = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.b(idScalarType.getIdScalarType())).c(), new ResponseField.ResponseFieldBuilder("status", GraphqlTypes.b(PaymentStatus.Companion.getType())).c()});
        paymentFields = AbstractQueueBase.p(new ResponseField[]{new ResponseField.ResponseFieldBuilder("id", GraphqlTypes.b(idScalarType.getIdScalarType())).c(), new ResponseField.ResponseFieldBuilder("payment", PaymentType.companion.getPaymentType()).e(idStatusFields).c()});
        selections = AbstractQueueBase.e(new ResponseField.ResponseFieldBuilder("voucher_invoice_create", GraphqlTypes.b(VoucherInvoiceType.Companion.getType())).b(AbstractQueueBase.p(new Argument[]{new Argument.ArgumentBuilder(Columns.accessors.getItems()).b(new VariableArgument("items")).a(), new Argument.ArgumentBuilder(Columns.accessors.getNote()).b(new VariableArgument("note")).a()})).e(paymentFields).c());
    }
}
