/*
 * Defines the selection tree for fetching one sponsor invoice by the invoiceId variable, passed
 * under the argument key from FieldKeys.getDealId, with fields from PaymentFields behind a
 * SponsorInvoice type check. The static block builds the fragment before the root field that
 * embeds it.
 */
package app.graphql2;

import java.util.List;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.PaymentFields;
import app.schema.FieldKeys;
import app.schema.SponsorInvoiceType;
import app.schema.StringType;
import app.util.AbstractQueueBase;

public final class SponsorInvoiceSelections {
    public static final SponsorInvoiceSelections INSTANCE = new SponsorInvoiceSelections();
    private static final List fragmentSelections;
    public static final List querySelections;

    static {
        var companion = StringType.Companion;
        // __typename is requested with the inline fragment so the payment fields apply only to
        // SponsorInvoice results.
        fragmentSelections = AbstractQueueBase.listOf(new Selection[]{
                new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(companion.getType())).build(),
                new InlineFragment.InlineFragmentBuilder("SponsorInvoice", AbstractQueueBase.singletonList("SponsorInvoice")).selections(PaymentFields.INSTANCE.getPaymentFields()).build()});
        // The sponsor_invoice field is nullable, so the response may hold null for it.
        querySelections = AbstractQueueBase.singletonList(
                new ResponseField.ResponseFieldBuilder("sponsor_invoice", SponsorInvoiceType.Companion.getType()).arguments(AbstractQueueBase.singletonList(
                        new Argument.ArgumentBuilder(FieldKeys.companion.getDealId()).value(new VariableArgument("invoiceId")).build())).selections(fragmentSelections).build());
    }

    private SponsorInvoiceSelections() {
    }

    public final List getQuerySelections() {
        return querySelections;
    }
}
