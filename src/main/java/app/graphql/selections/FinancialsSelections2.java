/*
 * Selects when financial data was last updated and the financials object itself, whose content
 * comes from FinancialsSelections through an inline fragment.
 */
package app.graphql.selections;

import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.schema.DateType;
import app.schema.FinancialsType;
import app.schema.StringType;
import app.util.AbstractQueueBase;
import java.util.List;

public final class FinancialsSelections2 {

    public static final FinancialsSelections2 INSTANCE = new FinancialsSelections2();

    private FinancialsSelections2() {
    }

    /**
     * The Financials fragment lists FinancialsStock and FinancialsETF as its possible types, so
     * the shared selections apply when __typename is either one; for any other type only
     * __typename comes back.
     */
    private static final List financialsTypeFields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.nonNull(StringType.Companion.getType())).build(),
            new InlineFragment.InlineFragmentBuilder("Financials", AbstractQueueBase.listOf("FinancialsStock", "FinancialsETF"))
                    .selections(FinancialsSelections.INSTANCE.getFinancialsSelections())
                    .build()
    );

    /**
     * financials_updated_time and financials are both nullable, so either one may be null
     * independently of the other.
     */
    private static final List fields = AbstractQueueBase.listOf(
            new ResponseField.ResponseFieldBuilder("financials_updated_time", DateType.Companion.getType()).build(),
            new ResponseField.ResponseFieldBuilder("financials", FinancialsType.Companion.getFinancials())
                    .selections(financialsTypeFields)
                    .build()
    );

    public final List getFields() {
        return fields;
    }
}
