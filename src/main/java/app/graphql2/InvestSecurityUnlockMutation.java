/*
 * Builds the static selection tree for the invest_security_unlock mutation field. The field takes
 * its target from the "id" variable, bound to the share-id key in Columns.accessors, and reads the
 * security back through a fragment that names InvestSecurityStock and InvestSecurityETF and uses
 * SecuritySelections' fields.
 */
package app.graphql2;

import app.coroutine.context.Argument;
import app.coroutine.context.GraphqlTypes;
import app.coroutine.context.InlineFragment;
import app.coroutine.context.ResponseField;
import app.coroutine.context.Selection;
import app.coroutine.context.VariableArgument;
import app.graphql.selections.SecuritySelections;
import app.schema.Columns;
import app.schema.InvestSecurityQuery;
import app.schema.StringType;
import app.util.AbstractQueueBase;

import java.util.List;

public final class InvestSecurityUnlockMutation {

    public static final InvestSecurityUnlockMutation INSTANCE = new InvestSecurityUnlockMutation();
    private static final List investSecurityFragment;
    /**
     * This field is private, unlike the public selections of the other query classes, so
     * getSelections on INSTANCE is the only way to read the tree.
     */
    private static final List selections;

    static {
        InlineFragment.InlineFragmentBuilder inlineFragmentBuilder = (new InlineFragment.InlineFragmentBuilder("InvestSecurity", AbstractQueueBase.listOf(new String[]{"InvestSecurityStock", "InvestSecurityETF"})))
                .selections(SecuritySelections.INSTANCE.getSecuritySelections());

        investSecurityFragment = AbstractQueueBase.listOf(new Selection[]{(new ResponseField.ResponseFieldBuilder("__typename", GraphqlTypes.notNull(StringType.Companion.getType()))).build(), inlineFragmentBuilder.build()});
        // The result type is not wrapped in notNull, so the mutation's response may carry null for
        // this field.
        ResponseField.ResponseFieldBuilder responseFieldBuilder = (new ResponseField.ResponseFieldBuilder("invest_security_unlock", InvestSecurityQuery.Companion.getKey()))
                .arguments(AbstractQueueBase.singleList((new Argument.ArgumentBuilder(Columns.accessors.getShareId()).value(new VariableArgument("id")).build())))
                .selections(investSecurityFragment);

        selections = AbstractQueueBase.singleList(responseFieldBuilder.build());
    }

    private InvestSecurityUnlockMutation() {
    }

    public final List getSelections() {
        return selections;
    }
}
