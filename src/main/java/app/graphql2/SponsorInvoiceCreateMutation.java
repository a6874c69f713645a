/*
 * Builds a static selection tree for the p_sponsor_invoice_create root. It selects an id and a
 * payment, and for the payment its own id and status.
 */
package app.graphql2;

import app.schema.IdScalarType;
import app.schema.PaymentStatus;
import app.schema.PaymentType;
import app.schema.SponsorInvoiceType;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SponsorInvoiceCreateMutation {
    public static final SponsorInvoiceCreateMutation instance = new SponsorInvoiceCreateMutation();
    private static final List invoiceFields;
    private static final List invoiceSelections;
    private static final List sponsorInvoiceSelections;

    static {
        IdScalarType.Companion idScalarType = IdScalarType.companion;
        // Holds the payment's own id and status. It is kept separate from the outer id entry built
        // on the next line.
        invoiceFields = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(idScalarType.getIdScalarType())).c(), new n4.r_2.a_2("status", n4.t_2.b(PaymentStatus.Companion.getType())).c()});
        invoiceSelections = CollectionsKt.listOf(new n4.r_2[]{new n4.r_2.a_2("id", n4.t_2.b(idScalarType.getIdScalarType())).c(), new n4.r_2.a_2("payment", PaymentType.companion.getPaymentType()).e(invoiceFields).c()});
        // The only root here built with a second name string, sponsor_invoice_create, besides its
        // own. It takes no key-value pairings.
        sponsorInvoiceSelections = CollectionsKt.listOf(new n4.r_2.a_2("p_sponsor_invoice_create", SponsorInvoiceType.Companion.getType()).a("sponsor_invoice_create").e(invoiceSelections).c());
    }

    private SponsorInvoiceCreateMutation() {
    }

    public final List getSponsorInvoiceSelections() {
        return sponsorInvoiceSelections;
    }
}
