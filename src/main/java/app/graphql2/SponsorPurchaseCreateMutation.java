/*
 * Builds the "sponsor_purchase_create" selection with three arguments, a prototype id, a purchase
 * and a target, each paired with its own name. It also holds a nested list with "__typename" and
 * the SponsorPurchaseFragment selections under "SponsorPurchase". The static block builds the
 * nested list first and then the top-level entry around it.
 */
package app.graphql2;

import java.util.List;

import app.graphql.selections.SponsorPurchaseFragment;
import app.schema.Columns;
import app.schema.SponsorPurchaseType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

/** Selection set of the "sponsor_purchase_create" mutation. */
public final class SponsorPurchaseCreateMutation {
    public static final SponsorPurchaseCreateMutation INSTANCE = new SponsorPurchaseCreateMutation();
    private static final List sponsorPurchaseTypeSelections;
    private static final List querySelections;

    private SponsorPurchaseCreateMutation() {
    }

    static {
        List typeList = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(), new n4.s_2.a_2("SponsorPurchase", CollectionsKt.listOf("SponsorPurchase")).b(SponsorPurchaseFragment.instance.getSponsorPurchaseTypes()).a()});
        sponsorPurchaseTypeSelections = typeList;
        // The argument names are "prototypeId", "purchaseInput" and "sponsorTargetInput", and all
        // three keys come from Columns accessors rather than FieldKeys.
        querySelections = CollectionsKt.listOf(new n4.r_2.a_2("sponsor_purchase_create", n4.t_2.b(SponsorPurchaseType.companion.getSponsorPurchaseType())).b(CollectionsKt.listOf(new n4.n_2[]{new n4.n_2.a_2(Columns.accessors.getPrototypeId()).b(new n4.z_2("prototypeId")).a(), new n4.n_2.a_2(Columns.accessors.getPurchase()).b(new n4.z_2("purchaseInput")).a(), new n4.n_2.a_2(Columns.accessors.getTarget()).b(new n4.z_2("sponsorTargetInput")).a()})).e(typeList).c());
    }

    /**
     * Returns the same shared list.
     */
    public final List getSelections() {
        return querySelections;
    }
}
