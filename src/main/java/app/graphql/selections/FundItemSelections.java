/*
 * Builds a fixed selection list for a value that may be a FundItemCard or a FundItemPromptpay. The
 * list has shared __typename, id and default fields plus one branch per type name. Each branch
 * nests its own list, which repeats __typename and reuses another class's list. The static block
 * must fill the two branch lists before rootSelections, because Java runs it top to bottom and a
 * static not yet assigned is read as null.
 */
package app.graphql.selections;

import java.util.List;

import app.schema.BooleanType;
import app.schema.IdScalarType;
import app.schema.StringType;
import kotlin.collections.CollectionsKt;

public final class FundItemSelections {
    public static final FundItemSelections INSTANCE = new FundItemSelections();

    private static final List itemCardSelections;

    private static final List promptpaySelections;

    private static final List rootSelections;

    static {
        // The card branch reuses CreditCardFields' list. Reading its INSTANCE here first
        // initializes that class if it has not been initialized yet.
        itemCardSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("FundItemCard", CollectionsKt.listOf("FundItemCard")).b(CreditCardFields.INSTANCE.getSelections()).a()});
        promptpaySelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.s_2.a_2("FundItemPromptpay", CollectionsKt.listOf("FundItemPromptpay")).b(DefaultSelections.INSTANCE.getSelections()).a()});
        rootSelections = CollectionsKt.listOf(new n4.x_2[]{new n4.r_2.a_2("__typename", n4.t_2.b(StringType.Companion.getType())).c(),
                new n4.r_2.a_2("id", n4.t_2.b(IdScalarType.companion.getIdScalarType())).c(),
                new n4.r_2.a_2("default", n4.t_2.b(BooleanType.Companion.getType())).c(),
                new n4.s_2.a_2("FundItemCard", CollectionsKt.listOf("FundItemCard")).b(itemCardSelections).a(),
                new n4.s_2.a_2("FundItemPromptpay", CollectionsKt.listOf("FundItemPromptpay")).b(promptpaySelections).a()});
    }

    private FundItemSelections() {
    }

    public final List getSelections() {
        return rootSelections;
    }

}
